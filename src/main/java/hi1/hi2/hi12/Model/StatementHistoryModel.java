/*
 * Holds one statement entry as strings: customer, credit, debit, date-time, remark and clear
 * balance, kept as received with no arithmetic or parsing. The subclasses StatementHistoryModelm
 * and StatementHistoryModels build on it.
 */
package hi1.hi2.hi12.Model;

public class StatementHistoryModel
{
    /**
     * Written through setId only; no getter reads it back.
     */
    private String id;
    private String customer_id;
    private String credit;
    private String debit;
    private String datetime;
    private String remark;
    /**
     * Stored as given, not derived from credit and debit: a debit of "50" beside a balance of
     * "950" stays two unrelated strings.
     */
    private String clear_balance;

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getClear_balance() {
        return clear_balance;
    }

    public void setClear_balance(String clear_balance) {
        this.clear_balance = clear_balance;
    }
}

/*
 * Holds one entry of customer, amount, phone, upi_type, upi, status, date-time and remark as
 * strings, each with a getter and setter. It does not extend StatementHistoryModel and shares none
 * of its code.
 */
package hi1.hi2.hi12.Model;

public class StatementwHistoryModel
{
    /**
     * Written through setId only; no getter reads it back.
     */
    private String id;
    private String customer_id;
    /**
     * Kept as a string; nothing here parses or checks it, so a blank or non-numeric value is
     * stored as is.
     */
    private String amount;
    private String phone;
    private String upi_type;
    private String upi;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String status;
    private String datetime;
    private String remark;

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUpi_type() {
        return upi_type;
    }

    public void setUpi_type(String upi_type) {
        this.upi_type = upi_type;
    }

    public String getUpi() {
        return upi;
    }

    public void setUpi(String upi) {
        this.upi = upi;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
}

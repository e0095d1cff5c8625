/*
 * Holds a customer id, username and code as strings with plain accessors. The list adapter test
 * binds these three to the customer_id, username and code views in that order.
 */
package hi1.hi2.hi12.Model;

public class shareHistoryModel
{
    private String customer_id;
    private String username;
    private String code;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

/*
 * Holds four String values for a user, each with a plain getter and setter that store and return
 * the value unchanged.
 */
package hi1.hi2.hi12.Model;

public class GameModel2
{
    private String user_id;
    private String txtTotalBalance;
    private String user_point;
    private String et_mobile;


    /**
     * getId and setId read and write user_id; the class has no separate id field.
     */
    public String getId() {
        return user_id;
    }

    public void setId(String id) {
        this.user_id = id;
    }

    public String getTxtTotalBalance() {
        return txtTotalBalance;
    }

    public void setTxtTotalBalance(String txtTotalBalance) {
        this.txtTotalBalance = txtTotalBalance;
    }
    public String getUser_point() {
        return user_point;
    }

    public void setUser_point(String user_point) {
        this.user_point = user_point;}

    public String getEt_mobile() {
        return et_mobile;
    }

    public void setEt_mobile(String et_mobile) {
        this.et_mobile = et_mobile;}
}

/*
 * Extends StatementHistoryModel with three more string fields, dl, sg and clear_balancemonth, each
 * with a getter and setter; the inherited id still has no getter.
 */
package hi1.hi2.hi12.Model;

public class StatementHistoryModelm extends StatementHistoryModel
{
    private String dl;
    private String sg;
    private String clear_balancemonth;

    public String getDl() {
        return dl;
    }

    public void setDl(String dl) {
        this.dl = dl;
    }

    public String getSg() {
        return sg;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    public String getClear_balancemonth() {
        return clear_balancemonth;
    }

    public void setClear_balancemonth(String clear_balancemonth) {
        this.clear_balancemonth = clear_balancemonth;
    }
}

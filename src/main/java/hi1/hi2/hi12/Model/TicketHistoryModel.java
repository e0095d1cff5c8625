/*
 * Carries one ticket history entry as seven Strings, filled through setters and read by
 * TicketHistoryAdapter, which displays every field except id.
 */
package hi1.hi2.hi12.Model;

public class TicketHistoryModel
{
    private String game_a;
    private String game_a_p;
    private String game_b;
    private String game_b_p;
    private String game_j;
    private String game_j_p;
    /**
     * Not shown by TicketHistoryAdapter; it is reachable only through getId and setId.
     */
    private String id;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Setters store the value as given with no checks, so null or empty strings pass straight
     * through to the row's text views.
     */
    public void setgame_a(String game_a)
    {
        this.game_a = game_a;
    }

    public String getgame_a()
    {
        return this.game_a;
    }
    public void setgame_a_p(String game_a_p)
    {
        this.game_a_p = game_a_p;
    }

    public String getgame_a_p()
    {
        return this.game_a_p;
    }

    public void setgame_b(String game_b)
    {
        this.game_b = game_b;
    }

    public String getgame_b()
    {
        return this.game_b;
    }
    public void setgame_b_p(String game_b_p)
    {
        this.game_b_p = game_b_p;
    }

    public String getgame_b_p()
    {
        return this.game_b_p;
    }

    public void setgame_j(String game_j)
    {
        this.game_j = game_j;
    }

    public String getgame_j()
    {
        return this.game_j;
    }
    public void setgame_j_p(String game_j_p)
    {
        this.game_j_p = game_j_p;
    }

    public String getgame_j_p()
    {
        return this.game_j_p;
    }
}

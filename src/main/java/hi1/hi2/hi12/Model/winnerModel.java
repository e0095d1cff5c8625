/*
 * Carries one winner entry as four Strings; twinnerAdapter displays the game type, winning number
 * and winning amount but not id.
 */
package hi1.hi2.hi12.Model;

public class winnerModel
{
    private String gametype;
    private String winning_number;
    private String winning_amount;
    private String id;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setgametype(String gametype)
    {
        this.gametype = gametype;
    }

    public String getgametype()
    {
        return this.gametype;
    }

    /**
     * Number and amount are kept as text, so any arithmetic needs the caller to parse them first.
     */
    public void setwinning_number(String winning_number)
    {
        this.winning_number = winning_number;
    }

    public String getwinning_number()
    {
        return this.winning_number;
    }

    public void setwinning_amount(String winning_amount)
    {
        this.winning_amount = winning_amount;
    }

    public String getwinning_amount()
    {
        return this.winning_amount;
    }
}

/*
 * Holds process-wide settings as static fields. Fixed Paytm values match the form fields that Api
 * posts. The mutable fields hold server URLs, links and background strings. The mutable fields are
 * shared global state with no synchronization. Any value built from ServerURL by concatenation
 * keeps whatever ServerURL held when it was built.
 */
package hi1.hi2.hi12;

public class Config {
    public static final String M_ID = "YOUR_MERCHANT_ID";
    public static final String CHANNEL_ID = "WAP";
    public static final String INDUSTRY_TYPE_ID = "Retail";
    public static final String WEBSITE = "APPSTAGING";
    public static final String CALLBACK_URL = "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp";
    /**
     * Starts as null and nothing here assigns it, so it must be set before Api or ServerPaytmURL
     * read it.
     */
    public static  String ServerURL;
    /**
     * Evaluated once while Config initializes, before ServerURL is assigned, so App sets it again
     * once it has assigned ServerURL.
     */
    public static String ServerPaytmURL = ServerURL+"paytm/generateChecksum.php";
    /**
     * These strings start as null, and no code here assigns them.
     */
    public static  String bgColor;
    public static  String bgImage;
    public static  String whatsappLink;
    public static  String whatsappLink3;
    public static  String bg_play_jodi;
    public static  String bg_play_notice;
    public static  String bg_play_share;
    public static  String bg_play_crosing;
    public static  String bg_play_harup;
    public static  String bg_play_between;
    public static  String set_image_bg;
    public static  String bg_play_result;
    public static  String bg_play_ticket;
    public static  String bg_play_winner;
    public static  String bg_play_statement;
    public static  String bg_play_statementm;
    public static  String bg_play_pass;
    public static  String bg_play_paymenta;
    public static  String bg_play_paymentw;
    public static  String bg_play_commi;
    public static  String bg_play_oddeven;
    public static  String bg_play_status;
    /**
     * The only mutable field with a non-null default, so concatenating it never adds the text
     * "null".
     */
    public static String ImageURL = "";


}

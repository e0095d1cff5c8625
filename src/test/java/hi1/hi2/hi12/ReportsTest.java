/*
 * Opens each list screen from home and compares one bound row, read through row, with what the
 * backend holds after a direct post, while pickDate drives a screen's date picker. It also checks
 * the header each play screen shows, the current game kept by SessionManager, and that list
 * screens come up empty when every reply is a JSON object instead of an array.
 */
package hi1.hi2.hi12;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.AdapterView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Results, statements, withdraw status, what every play screen shows. */
public class ReportsTest extends AppTest {

    /** Waits for a screen's list to hold rows, and returns the texts of one row as its adapter binds it. */
    static String row(Activity screen, int rows, int position, int... ids) throws Exception {
        // Waits for both an adapter and the exact row count, so a list still loading or holding
        // extra rows keeps the wait going. getView with a null convertView builds a fresh row, and
        // the asserts expect its texts joined by spaces.
        AdapterView<?> list = (AdapterView<?>) view(screen, R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return texts(list.getAdapter().getView(position, null, list), ids);
    }

    static void pickDate(Activity screen, int year, int month, int day) {
        click(screen, R.id.buttonChange);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so month 11 is December: 2026, 11, 13 shows as
        // 13/12/2026.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button queued on the main looper, so it has finished before
        // the caller checks the screen.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void resultsShowThePickedDate() throws Exception {
        Result_chart results = open(R.id.btnResultChart);
        pickDate(results, 2026, 11, 13);
        assertEquals("13/12/2026", text(results, R.id.txtDate));
        // Four results are expected for that date; position 1 is the second.
        assertEquals("Noon 13:00 84", row(results, 4, 1, R.id.txtGameName, R.id.txtGameTime, R.id.txtGamePoint));
    }

    @Test
    public void secondChartShowsItsOwnResults() throws Exception {
        Result_chartcresult results = open(R.id.btnResultChartcresult);
        pickDate(results, 2026, 11, 14);
        assertEquals("14/12/2026", text(results, R.id.txtDate));
        assertEquals("Morning 10:00 44", row(results, 2, 0, R.id.txtGameName, R.id.txtGameTime, R.id.txtGamePoint));
    }

    @Test
    public void reportsShowNoRowsForAReplyThatIsNoList() throws Exception {
        MainActivity home = login();
        // The server is replaced on the same port, so the app's configured address now reaches one
        // that answers {} to every path, with status 200 and a two-byte body.
        server.stop(0);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write("{}".getBytes());
            }
        });
        server.start();
        // Each list screen must end up with an adapter of zero rows, not a missing adapter, when
        // the reply is an object.
        for (int button : new int[]{R.id.btnResultChart, R.id.btnResultChartcresult, R.id.btnStatement, R.id.btnStatementm, R.id.btnStatementw}) {
            click(home, button);
            AdapterView<?> list = (AdapterView<?>) view(next(home), R.id.list);
            waitFor(() -> list.getAdapter() != null);
            assertEquals(0, list.getAdapter().getCount());
        }
    }

    @Test
    public void statementListsTheLedger() throws Exception {
        // The backend writes an opening-balance row for each user when it loads, so this play of
        // 60 is row 1 of two, leaving 1000 - 60 = 940.
        post("playjodi.php", "customer_id", "1", "total_point", "60", "game_id", "2", "txt_j_point_5", "60", "txt_jodi_5", "5");
        Staement_history statement = open(R.id.btnStatement);
        assertEquals("1 60 940", row(statement, 2, 1, R.id.customer_id, R.id.debit, R.id.clear_balance));
    }

    @Test
    public void monthlyStatementShowsPlaysSharesAndTheMonth() throws Exception {
        // The share is a debit of 100 counted in sg, not dl. clear_balancemonth sums credit minus
        // debit over the calendar month: the 1000 opening minus 100 gives 900, equal to the
        // balance while both rows fall in the same month.
        post("share_points.php", "customer_id", "1", "total_point", "100", "share_points", "100", "share_to", "9123456780");
        Staement_historym statement = open(R.id.btnStatementm);
        assertEquals("0 100 100 900 900", row(statement, 2, 1, R.id.dl, R.id.sg, R.id.debit, R.id.clear_balance, R.id.clear_balancemonth));
    }

    @Test
    public void withdrawStatusListsRequests() throws Exception {
        // With no earlier request, redeem_points.php leaves one pending row.
        post("redeem_points.php", "user_id", "1", "phone", MOBILE, "redeem_point", "250", "upi_type", "Paytm", "upi", "ravi@okbank");
        Staementw_history status = open(R.id.btnStatementw);
        assertEquals("250 Paytm ravi@okbank pending", row(status, 1, 0, R.id.amount, R.id.upi_type, R.id.upi, R.id.status));
    }

    @Test
    public void playScreensShowCurrentGameFreshBalanceAndSupport() throws Exception {
        // After 100 is spent directly, the screen must show 900 and write it into the session.
        post("playcross.php", "customer_id", "1", "total_point", "100", "game_id", "1", "txt_andar", "12", "txt_bahar", "34", "txt_bet", "25");
        CrossPlay cross = open(R.id.btnCrossPlay);
        waitForText(cross, R.id.txtBalance, "900");
        assertEquals("900", new SessionManager(cross).getUser().get(SessionManager.SATTAPAGAL_KEY_USER_POINT));
        // The expected values come from whatever gamelist_current.php answers at test time,
        // because the current game depends on the time of day.
        JSONObject current = new org.json.JSONArray(post("gamelist_current.php")).getJSONObject(0);
        waitForText(cross, R.id.txtCurrentGame, "Current Game :  " + current.getString("currentgame"));
        assertEquals(current.getString("nextgame"), text(cross, R.id.txtNextGame));
        assertEquals(current.getString("nextgametime"), text(cross, R.id.txtCloseTime));
        assertEquals("Support", text(cross, R.id.textView4));
        assertEquals("9000000000", text(cross, R.id.textView3));
    }

    @Test
    public void sessionKeepsTheCurrentGame() {
        // A second SessionManager reads back what the first wrote, so the game is kept outside the
        // instance; the fourth argument comes back as the game's end.
        new SessionManager(RuntimeEnvironment.getApplication()).createCurrentGame("3", "Evening", "13:00", "17:00");
        HashMap<String, String> game = new SessionManager(RuntimeEnvironment.getApplication()).getCurrentGame();
        assertEquals("Evening", game.get(SessionManager.SATTAPAGAL_KEY_GAME_NAME));
        assertEquals("17:00", game.get(SessionManager.SATTAPAGAL_KEY_GAME_END));
    }
}

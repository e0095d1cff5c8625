/*
 * Exercises the share screen and the two withdraw screens through AppTest's helpers, checking
 * refusals by the latest toast or a field error and successes by the balances and withdraw
 * requests the backend then reports. openShare gives a share screen whose spinner has filled. The
 * final balance checks rely on every test starting with user 1 at 1000 points, user 2 at 500 and
 * no withdraw request.
 */
package hi1.hi2.hi12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sharing points and the two withdraw screens, with their own checks. */
public class PointsTest extends AppTest {

    /**
     * Returns only after the spinner holds more than one entry, so tests type into a screen whose
     * list has arrived.
     */
    static Sendp openShare() throws Exception {
        Sendp share = open(R.id.btnSendp);
        Spinner spinner = (Spinner) view(share, R.id.spinner);
        waitFor(() -> spinner.getCount() > 1);
        return share;
    }

    @Test
    public void shareMovesPointsToAnotherMobile() throws Exception {
        Sendp share = openShare();
        // The total shown is the typed amount to share.
        type(share, R.id.points_to_share, "200");
        assertEquals("200", text(share, R.id.txtTotalBalance));
        type(share, R.id.et_mobile, "9123456780");
        // Until a radio button is chosen the share is refused.
        click(share, R.id.buttonSubmit);
        assertEquals("Please fill checkbox", ShadowToast.getTextOfLatestToast());

        click(share, R.id.rbPhonePe);
        clickWithServerDown(share, R.id.buttonSubmit);
        click(share, R.id.buttonSubmit);
        waitForToast("odd even jodi play done");
        // 200 leaves user 1 with 1000 - 200 = 800 and brings user 2 from 500 to 700.
        assertEquals(800, balance("1"));
        assertEquals(700, balance("2"));
    }

    @Test
    public void shareRefusesUnderHundredAndAnUnknownMobile() throws Exception {
        Sendp share = openShare();
        // 99 is under the screen's minimum of 100.
        type(share, R.id.points_to_share, "99");
        click(share, R.id.buttonSubmit);
        assertEquals("You can not share point less than 100 !", ShadowToast.getTextOfLatestToast());

        type(share, R.id.points_to_share, "100");
        // 100 sent to a mobile that no user has is refused by the backend, so the refusal arrives
        // as a toast after the request, and the balance stays 1000.
        type(share, R.id.et_mobile, "9000000001");
        click(share, R.id.rbPaytm);
        click(share, R.id.buttonSubmit);
        waitForToast("Amount kam ya zyada play kre");
        assertEquals(1000, balance("1"));
    }

    @Test
    public void withdrawKeepsAPendingRequestAndRefusesASecond() throws Exception {
        WithdrawBalance withdraw = open(R.id.btnWithdrawBalance);
        // No UPI type is chosen on this screen, yet the request is stored as Google Pay.
        type(withdraw, R.id.txtAddBalance, "300");
        type(withdraw, R.id.txtupinumber, "ravi@okbank");
        click(withdraw, R.id.buttonSubmit);
        waitForToast("Request submitted successfully pendingg for approval.");
        JSONObject request = new JSONArray(post("panding.php", "user_id", "1")).getJSONObject(0);
        assertEquals("300", request.getString("amount"));
        assertEquals("Google Pay", request.getString("upi_type"));
        assertEquals("pending", request.getString("status"));
        // The amount is taken off when the request is made, not when it is approved: 1000 - 300 =
        // 700.
        assertEquals(700, balance("1"));

        // A second request made through the other withdraw screen is refused while the first is
        // still pending, and it costs nothing.
        MainActivity home = next(withdraw);
        click(home, R.id.btnWithdrawBalance1);
        WithdrawBalance1 again = next(home);
        type(again, R.id.txtAddBalance, "200");
        type(again, R.id.txtupinumber, "ravi@okbank");
        click(again, R.id.buttonSubmit);
        waitForToast("Request submit failed/Unable to process.");
        assertEquals(700, balance("1"));
    }

    @Test
    public void withdrawChecksAmountBalanceMinimumThenUpi() throws Exception {
        WithdrawBalance withdraw = open(R.id.btnWithdrawBalance);
        // Each step sets both fields, submits and expects one message, so the order of the steps
        // shows which check fires first. 12345678901 is past the int range yet gets the same
        // balance message as 1001.
        String[][] steps = {{"", "", "Please enter amount to redeem"},
                {"1001", "", "Toatal Input point is greather then your current balance !"},
                {"12345678901", "", "Toatal Input point is greather then your current balance !"},
                {"99", "", "You can not withdraw less than 100 !"},
                {"150", "", "Please enter 10 Digit UPI"}};
        for (String[] step : steps) {
            type(withdraw, R.id.txtAddBalance, step[0]);
            type(withdraw, R.id.txtupinumber, step[1]);
            click(withdraw, R.id.buttonSubmit);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // A UPI of fewer than ten characters, with or without its spaces, gets an error on the
        // field rather than a toast.
        type(withdraw, R.id.txtupinumber, " ravi@ok ");
        click(withdraw, R.id.buttonSubmit);
        assertEquals("Please enter min 10 digit", ((EditText) view(withdraw, R.id.txtupinumber)).getError().toString());
        // None of the steps may have sent a request.
        assertTrue(new JSONArray(post("panding.php", "user_id", "1")).length() == 0);
    }

    @Test
    public void otherWithdrawSendsARequest() throws Exception {
        WithdrawBalance1 withdraw = open(R.id.btnWithdrawBalance1);
        Spinner upiType = (Spinner) view(withdraw, R.id.upi_type);
        // Position 1 of the UPI type spinner is sent as PhonePe.
        upiType.setSelection(1);
        type(withdraw, R.id.txtAddBalance, "100");
        type(withdraw, R.id.txtupinumber, "9876543210");
        click(withdraw, R.id.buttonSubmit);
        waitForToast("Request submitted successfully pendingg for approval.");
        assertEquals("PhonePe", new JSONArray(post("panding.php", "user_id", "1")).getJSONObject(0).getString("upi_type"));
        // 100 taken off 1000 leaves 900.
        assertEquals(900, balance("1"));
    }

    @Test
    public void otherWithdrawChecksBalanceThenUpiThenAmount() throws Exception {
        WithdrawBalance1 withdraw = open(R.id.btnWithdrawBalance1);
        // These are the first messages for each input: an over-balance amount with no number is
        // answered about the number, a short number comes before a missing amount, and a missing
        // amount comes before the minimum.
        String[][] steps = {{"1001", "", "Please Enter  Mobile Number 10 digit."},
                {"", "98765", "Please Enter Mobile Number ."},
                {"", "9876543210", "Please Enter Withdraw Amount Less then 100."},
                {"99", "9876543210", "You can not withdraw less than 100 !"}};
        for (String[] step : steps) {
            type(withdraw, R.id.txtAddBalance, step[0]);
            type(withdraw, R.id.txtupinumber, step[1]);
            click(withdraw, R.id.buttonSubmit);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the refusals touched the balance.
        assertEquals(1000, balance("1"));
    }
}

/*
 * Drives each play screen through AppTest's helpers: open it from home, pick a game, type points
 * into its fields, read the total it shows, then submit and check either the toast it raises or
 * the balance and ledger the backend reports afterwards. Success paths share one pattern: a submit
 * under clickWithServerDown, then a normal click, then assertPlayed. Refusal paths read the latest
 * toast straight after the click instead of waiting for one. The openAfterSpending helper spends
 * points directly on the backend so that a screen's checks must rely on the balance it fetches
 * itself.
 */
package hi1.hi2.hi12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The five plays, their totals, and the checks before a play is sent. */
public class PlayTest extends AppTest {

    /** Plays and checks that the stand-in took the total off the balance and wrote it down. */
    static void assertPlayed(int total) throws Exception {
        // 1000 is the balance user 1 is expected to start every test with; a play of 50 must leave
        // 950.
        assertEquals(1000 - total, balance("1"));
        // statement.php lists the user's ledger in the order it was written, so the last row is
        // the newest and must carry the whole total as its debit.
        JSONArray rows = new JSONArray(post("statement.php", "user_id", "1"));
        assertEquals(String.valueOf(total), rows.getJSONObject(rows.length() - 1).getString("debit"));
    }

    @Test
    public void jodiSumsItsEntriesAndDebitsTheBalance() throws Exception {
        PlayJodi jodi = open(R.id.btnPlayJodi);
        pickGame(jodi);
        // editText00 and editText57 are two jodi entries, and the shown total is their sum: 20 +
        // 30 = 50.
        type(jodi, R.id.editText00, "20");
        type(jodi, R.id.editText57, "30");
        assertEquals("50", text(jodi, R.id.txtTotalBalance));
        // If this submit had been debited as well, assertPlayed would find 900 rather than 950.
        clickWithServerDown(jodi, R.id.buttonSubmit);
        click(jodi, R.id.buttonSubmit);
        waitForToast("jodi play done");
        assertPlayed(50);
    }

    @Test
    public void jodiRefusesNoGameZeroTotalOverTheBalanceAndUnderOne() throws Exception {
        PlayJodi jodi = open(R.id.btnPlayJodi);
        Spinner spinner = (Spinner) view(jodi, R.id.spinner);
        // Waits until the spinner holds more than one entry, so the no-game check below is reached
        // with the list present but nothing picked.
        waitFor(() -> spinner.getCount() > 1);
        // A valid point with no game picked is refused first.
        type(jodi, R.id.editText1, "10");
        click(jodi, R.id.buttonSubmit);
        assertEquals("Please Select Any Game", ShadowToast.getTextOfLatestToast());

        pickGame(jodi);
        // With the game picked and its only entry cleared, the total is 0.
        type(jodi, R.id.editText1, "");
        click(jodi, R.id.buttonSubmit);
        assertEquals("Total must be grather than 0", ShadowToast.getTextOfLatestToast());

        // 1001 is one point over the expected balance of 1000, and the refusal must leave that
        // balance untouched.
        type(jodi, R.id.editText1, "1001");
        click(jodi, R.id.buttonSubmit);
        assertEquals("Toatal Input point is greather then your current balance !", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, balance("1"));

        // An entry of 0 is refused even though the other entry makes the total 10, so each filled
        // entry is checked on its own.
        type(jodi, R.id.editText1, "0");
        type(jodi, R.id.editText2, "10");
        click(jodi, R.id.buttonSubmit);
        assertEquals("Less than 1 is not allowed", ShadowToast.getTextOfLatestToast());
        // With the 0 cleared only editText2 remains; an empty entry is skipped rather than
        // refused, so 10 is played.
        type(jodi, R.id.editText1, "");
        click(jodi, R.id.buttonSubmit);
        waitForToast("jodi play done");
        assertPlayed(10);
    }

    @Test
    public void harupSendsAndarAndBaharAndRefusesUnderTen() throws Exception {
        PlayHarup harup = open(R.id.btnPlayHarup);
        pickGame(harup);
        // A lone andar entry of 5 is under this screen's minimum of 10.
        type(harup, R.id.txt_andar_3, "5");
        click(harup, R.id.buttonSubmit);
        assertEquals("Less than 10 is not allowed", ShadowToast.getTextOfLatestToast());

        // With the 5 cleared, andar 4 and bahar 7 add up to 15 + 25 = 40.
        type(harup, R.id.txt_andar_3, "");
        type(harup, R.id.txt_andar_4, "15");
        type(harup, R.id.txt_bahar_7, "25");
        assertEquals("40", text(harup, R.id.txtTotalBalance));
        clickWithServerDown(harup, R.id.buttonSubmit);
        click(harup, R.id.buttonSubmit);
        waitForToast("harup play done");
        assertPlayed(40);
    }

    @Test
    public void harupJodiCountsTenfoldAndRefusesUnderTen() throws Exception {
        HarupJodi harupJodi = open(R.id.btnHarupJodi);
        pickGame(harupJodi);
        // An entry of 9 next to a valid 12 gets the whole play refused.
        type(harupJodi, R.id.txt_andar_1, "9");
        type(harupJodi, R.id.txt_bahar_2, "12");
        click(harupJodi, R.id.buttonSubmit);
        assertEquals("Please enter valid point", ShadowToast.getTextOfLatestToast());

        // Once the 9 is cleared only bahar 2 counts, and each point counts ten times: 12 × 10 =
        // 120.
        type(harupJodi, R.id.txt_andar_1, "");
        assertEquals("120", text(harupJodi, R.id.txtTotalBalance));
        clickWithServerDown(harupJodi, R.id.buttonSubmit);
        click(harupJodi, R.id.buttonSubmit);
        // This screen reports success by returning home rather than with a toast, so the next
        // started activity is checked.
        assertTrue(next(harupJodi) instanceof MainActivity);
        assertPlayed(120);
    }

    @Test
    public void crossingMultipliesDigitsByBetAndNeedsTwoDigits() throws Exception {
        CrossPlay cross = open(R.id.btnCrossPlay);
        pickGame(cross);
        // An andar of one digit is refused with an error on that field, not a toast.
        type(cross, R.id.txt_andar, "1");
        type(cross, R.id.txt_bahar, "345");
        type(cross, R.id.txt_bet, "5");
        click(cross, R.id.buttonSubmit);
        assertEquals("Please enter min 2 digit", ((EditText) view(cross, R.id.txt_andar)).getError().toString());

        // Two andar digits by three bahar digits make 2 × 3 = 6 crossings at a bet of 5 each: 30.
        type(cross, R.id.txt_andar, "12");
        assertEquals("30", text(cross, R.id.txtTotalBalance));
        clickWithServerDown(cross, R.id.buttonSubmit);
        click(cross, R.id.buttonSubmit);
        waitForToast("crossing play  done");
        assertPlayed(30);
    }

    @Test
    public void oddEvenCountsFiftyAPointAndRefusesUnderOne() throws Exception {
        PlayOE oddEven = open(R.id.btnPlayOE);
        pickGame(oddEven);
        // Each odd or even point counts as 50: (2 + 1) × 50 = 150.
        type(oddEven, R.id.txt_odd_value, "2");
        type(oddEven, R.id.txt_even_value, "1");
        assertEquals("150", text(oddEven, R.id.txtTotalBalance));
        // A 0 in one field is refused even while the other field holds 1.
        type(oddEven, R.id.txt_odd_value, "0");
        click(oddEven, R.id.buttonSubmit);
        assertEquals("Less than 1 is not allowed", ShadowToast.getTextOfLatestToast());

        // Even 3 alone again comes to 3 × 50 = 150, the amount assertPlayed expects.
        type(oddEven, R.id.txt_odd_value, "");
        type(oddEven, R.id.txt_even_value, "3");
        clickWithServerDown(oddEven, R.id.buttonSubmit);
        click(oddEven, R.id.buttonSubmit);
        waitForToast("odd even jodi play done");
        assertPlayed(150);
    }

    @Test
    public void playsOpenedBeforeTheGameListLoadsAskForAGame() throws Exception {
        // Screens opened while the server is down get no game list, so submit must still stop at
        // the no-game check; HarupJodi is not in this set.
        for (Activity play : openWithServerDown(R.id.btnPlayJodi, R.id.btnPlayHarup, R.id.btnCrossPlay, R.id.btnPlayOE)) {
            click(play, R.id.buttonSubmit);
            assertEquals("Please Select Any Game", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Spends points behind the app's back, then opens a play screen once it shows what is left. */
    static <T extends Activity> T openAfterSpending(MainActivity home, int button, String points, String left) throws Exception {
        // Posting straight to playodd_even.php debits user 1 on the backend without the app
        // knowing, so the session still holds the balance from login.
        post("playodd_even.php", "customer_id", "1", "total_point", points, "game_id", "1", "txt_andar_odd", "1");
        click(home, button);
        T play = next(home);
        // Waiting until txtBalance shows what is left proves the screen fetched the balance itself
        // before pickGame runs.
        waitForText(play, R.id.txtBalance, left);
        pickGame(play);
        return play;
    }

    /** Each play screen refreshes the balance when it opens; its checks go by that, not the login's. */
    @Test
    public void playsCheckTheBalanceTheServerGives() throws Exception {
        String over = "Toatal Input point is greather then your current balance !";
        // After 900 is spent, 100 is left, and 3 odd points cost 150: the session's 1000 would
        // allow that, but the fresh balance does not.
        MainActivity home = login();
        PlayOE oddEven = openAfterSpending(home, R.id.btnPlayOE, "900", "100");
        type(oddEven, R.id.txt_odd_value, "3");
        click(oddEven, R.id.buttonSubmit);
        assertEquals(over, ShadowToast.getTextOfLatestToast());

        // 50 more leaves 50; two digits by two at a bet of 20 is 2 × 2 × 20 = 80, which is over
        // it.
        CrossPlay cross = openAfterSpending(home, R.id.btnCrossPlay, "50", "50");
        type(cross, R.id.txt_andar, "12");
        type(cross, R.id.txt_bahar, "34");
        type(cross, R.id.txt_bet, "20");
        click(cross, R.id.buttonSubmit);
        assertEquals(over, ShadowToast.getTextOfLatestToast());

        // 30 more leaves 20, below the single harup entry of 40.
        PlayHarup harup = openAfterSpending(home, R.id.btnPlayHarup, "30", "20");
        type(harup, R.id.txt_andar_0, "40");
        click(harup, R.id.buttonSubmit);
        assertEquals(over, ShadowToast.getTextOfLatestToast());
    }
}

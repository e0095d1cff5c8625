/*
 * Covers how the app starts: Login with and without a stored session, logging in through the form,
 * opening a home button, logging out, and every screen opened while the server is down.
 */
package hi1.hi2.hi12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start: launcher, log in, home, log out. */
public class StartTest extends AppTest {

    @Test
    public void launchLoggedOutShowsLoginAndLoggedInGoesHome() throws Exception {
        // The Paytm address must be built on the main server address.
        assertEquals(Config.ServerURL + "paytm/generateChecksum.php", Config.ServerPaytmURL);
        Login login = start(Login.class);
        assertNotNull(view(login, R.id.buttonLogin));
        assertNull(shadowOf(login).getNextStartedActivity());

        // With a session already stored, Login finishes at once and starts MainActivity.
        new SessionManager(RuntimeEnvironment.getApplication()).createUserLoginSession("1", "Ravi Kumar", MOBILE, "1000");
        Login again = start(Login.class);
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rightPairLogsInWithTheBalanceInTheSession() throws Exception {
        login();
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(session.isUserLoggedIn());
        assertEquals("1000", session.getUser().get(SessionManager.SATTAPAGAL_KEY_USER_POINT));
    }

    @Test
    public void wrongPairOrEmptyFieldMakesNoSession() throws Exception {
        Login login = start(Login.class);
        // Empty fields get the mobile length message.
        click(login, R.id.buttonLogin);
        waitForToast("Please enter min 10 digit.");
        type(login, R.id.editMobile, MOBILE);
        type(login, R.id.editPassword, "wrong");
        click(login, R.id.buttonLogin);
        waitForToast("Wrong mobile or password");
        // A failed login stores no session and opens no screen.
        assertFalse(new SessionManager(login).isUserLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void homeOpensAScreenAndLogsOut() throws Exception {
        MainActivity home = login();
        click(home, R.id.btnResultChart);
        assertTrue(next(home) instanceof Result_chart);

        // Logout returns to Login and clears the session.
        click(home, R.id.btnLogout);
        assertTrue(next(home) instanceof Login);
        assertFalse(new SessionManager(home).isUserLoggedIn());
    }

    @Test
    public void screensOpenedWithTheServerDownLetGoOfTheirWait() throws Exception {
        // This test has no assert of its own; it passes if openWithServerDown returns for all
        // twelve buttons.
        openWithServerDown(R.id.btnPlayJodi, R.id.btnPlayHarup, R.id.btnHarupJodi, R.id.btnCrossPlay, R.id.btnPlayOE,
                R.id.btnSendp, R.id.btnWithdrawBalance, R.id.btnResultChart, R.id.btnResultChartcresult,
                R.id.btnStatement, R.id.btnStatementm, R.id.btnStatementw);
    }
}

/*
 * Gives the app tests a shared harness: before each test it starts an HTTP server on the port in
 * Config.ServerURL and sets a device id, and after each test it stops the server. Helpers drive
 * screens as a user would and wait by idling the main looper between short sleeps until a
 * condition holds, so replies from network threads get delivered. post and balance talk to the
 * server directly to set up or check its state without the UI.
 */
package hi1.hi2.hi12;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Runs the app under Robolectric against a fresh backend stand-in on the app's server setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * DOWN is the toast text waitForServerNotReachable expects a screen to show when its request
     * fails.
     */
    static final String MOBILE = "9876543210", PASSWORD = "pass123", DOWN = "Server not reachable";
    /**
     * Reassigned whenever a test restarts the server, so stopBackend always stops the latest one.
     */
    HttpServer server;

    @Before
    public void startBackend() throws Exception {
        server = Backend.start(port());
        // A device has an id; Robolectric's has none until it is given one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    static int port() {
        // URI.getPort returns -1 when the URL names no port, so the server setting must carry an
        // explicit one.
        return URI.create(Config.ServerURL).getPort();
    }

    /** Clicks with the server down, as on a lost network; then a fresh server is up again. */
    void clickWithServerDown(Activity screen, int id) throws Exception {
        server.stop(0);
        click(screen, id);
        waitForServerNotReachable();
        // A stopped HttpServer cannot be started again, so a new instance takes its place on the
        // same port.
        server = Backend.start(port());
    }

    /** Logs in, stops the server, then opens each screen from home: each lets go of its wait. */
    List<Activity> openWithServerDown(int... buttons) throws Exception {
        // Home stays open and every button is clicked on it; next consumes each started intent, so
        // the following loop turn sees only the next screen.
        MainActivity home = login();
        server.stop(0);
        List<Activity> screens = new ArrayList<>();
        for (int button : buttons) {
            click(home, button);
            screens.add(next(home));
            waitForServerNotReachable();
        }
        return screens;
    }

    /** Waits until the screen's progress dialog is gone, and checks that it said why. */
    static void waitForServerNotReachable() throws InterruptedException {
        // Expects the screen to have shown a dialog: with none shown, getLatestDialog returns null
        // and this throws.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(DOWN, ShadowToast.getTextOfLatestToast());
    }

    /** Lets the main looper deliver replies until done holds, for five seconds at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each turn runs the main-thread work queued so far, such as replies the network threads
        // have posted, then sleeps 20 ms so those threads can progress.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that became true on the last turn still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until the activity has started another one, and opens that one. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // peek leaves the intent in place while waiting; getNextStartedActivity then takes it, so
        // a second call on the same activity waits for a newer start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component and the intent itself is passed on, so
        // extras such as the mobile and password for OTPActivity reach the new screen; a caller
        // expecting a different T gets a ClassCastException where it assigns the result.
        Class<T> screen = (Class<T>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Logs in through the launcher as a user would, and returns home. */
    static MainActivity login() throws Exception {
        // No session exists at first, so Login shows its form instead of forwarding home.
        Login login = start(Login.class);
        type(login, R.id.editMobile, MOBILE);
        type(login, R.id.editPassword, PASSWORD);
        click(login, R.id.buttonLogin);
        return next(login);
    }

    /** Logs in, then opens a screen from home. */
    static <T extends Activity> T open(int button) throws Exception {
        MainActivity home = login();
        click(home, button);
        return next(home);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs work the click posted, such as starting the next activity or showing a
        // toast.
        shadowOf(getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitForText(Activity screen, int id, String text) throws InterruptedException {
        waitFor(() -> text.equals(text(screen, id)));
    }

    static View view(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** The texts of a row's views, as shown, one space apart. */
    static String texts(View row, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            // A space goes only between texts, so the ids title and datetime give "Closed" and the
            // date joined by one space.
            texts.append(texts.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
        }
        return texts.toString();
    }

    /** Waits for a screen's game list, then picks its first game. */
    static void pickGame(Activity screen) throws Exception {
        Spinner spinner = (Spinner) view(screen, R.id.spinner);
        // Position 1 is picked, not 0; the wait ensures the list has grown past its first entry
        // before that.
        waitFor(() -> spinner.getCount() > 1);
        spinner.setSelection(1);
        shadowOf(getMainLooper()).idle();
    }

    /** Asks the backend stand-in directly, as the app does: a form POST. */
    static String post(String endpoint, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        // fields alternate name and value, and only values are URL-encoded: ("user_id", "1") gives
        // "user_id=1". An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(Config.ServerURL + endpoint).openConnection();
        // Enabling output makes HttpURLConnection send a POST.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // \A as delimiter makes next return the whole body as one token; an empty body gives "".
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /** The points the stand-in holds for a user. */
    static int balance(String userId) throws Exception {
        // Posts only user_id to the login endpoint and reads totalpoints from the first object of
        // the reply array.
        return new JSONArray(post("customer_login.php", "user_id", userId)).getJSONObject(0).getInt("totalpoints");
    }
}

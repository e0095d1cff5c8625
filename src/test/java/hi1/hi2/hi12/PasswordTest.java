/*
 * Tests both password resets end to end: ForgetPassword using the device id set in AppTest, and
 * OTPActivity with a code sent by SMS and read back through SmsReceiver. Helpers open each screen
 * from Login, read the last SMS from the SmsManager shadow, build a received-SMS broadcast, and
 * check a password by posting a login directly.
 */
package hi1.hi2.hi12;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsManager;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A new password by the device's id, and by a code sent in an SMS. */
public class PasswordTest extends AppTest {

    static boolean canLogIn(String password) throws Exception {
        // A one-object array means the mobile and password match, the same reading Login.parse
        // gives a reply.
        return new JSONArray(post("customer_login.php", "mobile", MOBILE, "password", password)).length() == 1;
    }

    /** Lets replies already on their way arrive. */
    static void settle() throws InterruptedException {
        // Unlike waitFor this has no condition: it idles for about half a second, for checks where
        // the expected result is that nothing happens.
        for (int i = 0; i < 25; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static ForgetPassword openForget() throws Exception {
        Login login = start(Login.class);
        click(login, R.id.buttonForget);
        return next(login);
    }

    static OTPActivity openOtp(String password) throws Exception {
        Login login = start(Login.class);
        type(login, R.id.editMobile, MOBILE);
        type(login, R.id.editPassword, password);
        // The OTP button passes the typed mobile and password as extras, so this password is the
        // one the test later logs in with.
        click(login, R.id.buttonOtp);
        return next(login);
    }

    static String lastSms() {
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText();
    }

    /** An incoming SMS as the radio hands it on: a GSM deliver PDU in 7-bit text. */
    static Intent incomingSms(String text) {
        byte[] head = {0x00, 0x04, 0x04, (byte) 0x91, 0x19, 0x00, 0x00, 0x00, 0x62, 0x21, 0x51, 0x00, 0x00, 0x00, 0x00, (byte) text.length()};
        // Seven bits per character, rounded up to whole bytes: 18 characters need (126 + 7) / 8 =
        // 16.
        byte[] pdu = new byte[head.length + (text.length() * 7 + 7) / 8];
        System.arraycopy(head, 0, pdu, 0, head.length);
        for (int i = 0; i < text.length(); i++) {
            // Character i starts at bit 7i. For i = 2 that is bit 14, so byte 1 of the text with
            // shift 6: the character's low two bits fill that byte's top, and its other five go
            // into the next byte.
            int bit = i * 7, at = head.length + bit / 8, shift = bit % 8;
            pdu[at] |= (byte) (text.charAt(i) << shift);
            // At shift 0 or 1 all seven bits fit in the current byte.
            if (shift > 1) {
                pdu[at + 1] |= (byte) (text.charAt(i) >> (8 - shift));
            }
        }
        // getMessagesFromIntent reads the PDUs from the "pdus" extra and decodes them by the
        // "format" extra.
        return new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp");
    }

    @Test
    public void deviceIdResetsThePassword() throws Exception {
        ForgetPassword forget = openForget();
        type(forget, R.id.editMobile, MOBILE);
        type(forget, R.id.editTextReNew, "newpass");
        // The first attempt meets a stopped server and must only report it; the same filled form
        // is then sent again to the fresh server.
        clickWithServerDown(forget, R.id.buttonChange);
        click(forget, R.id.buttonChange);
        assertTrue(next(forget) instanceof Login);
        assertEquals("Password Reset Sucessfully", ShadowToast.getTextOfLatestToast());
        assertTrue(canLogIn("newpass"));
    }

    @Test
    public void shortOrUnknownMobileOrShortPasswordChangesNothing() throws Exception {
        ForgetPassword forget = openForget();
        type(forget, R.id.editMobile, "98765");
        type(forget, R.id.editTextReNew, "newpass");
        click(forget, R.id.buttonChange);
        assertEquals("Please enter min 10 digit.", ShadowToast.getTextOfLatestToast());
        // No dialog means the length check stopped the click before any request.
        assertNull(ShadowDialog.getLatestDialog());

        type(forget, R.id.editMobile, "9000000001");
        type(forget, R.id.editTextReNew, "ab");
        click(forget, R.id.buttonChange);
        assertEquals("Please enter min 3 digit.", ShadowToast.getTextOfLatestToast());

        // An unknown ten-digit mobile reaches the server; after settling, no screen has opened and
        // the old password still works.
        type(forget, R.id.editTextReNew, "newpass");
        click(forget, R.id.buttonChange);
        settle();
        assertNull(shadowOf(forget).getNextStartedActivity());
        assertTrue(canLogIn(PASSWORD));
    }

    @Test
    public void smsCodeFillsTheFieldAndResetsThePassword() throws Exception {
        OTPActivity otp = openOtp("otppass");
        String sent = lastSms();
        // The sent text is the assertion message, so a failure shows what was sent.
        assertTrue(sent, sent.matches("Your OTP Code:\\d{4}"));
        // The sent text comes back as an incoming SMS through SmsReceiver, which fills et_otp, as
        // the next check shows.
        RuntimeEnvironment.getApplication().sendBroadcast(incomingSms(sent));
        settle();
        // substring(14) drops "Your OTP Code:", which is 14 characters long, leaving the digits.
        assertEquals(sent.substring(14), text(otp, R.id.et_otp));

        click(otp, R.id.buttonVerify);
        assertTrue(next(otp) instanceof Login);
        // After a match, a second SMS carries the mobile and new password in exactly this wording.
        assertEquals("Your username: " + MOBILE + "and password is:otppass", lastSms());
        assertTrue(canLogIn("otppass"));
    }

    @Test
    public void wrongCodeGoesBackToForgetPassword() throws Exception {
        OTPActivity otp = openOtp("otppass");
        settle();
        type(otp, R.id.et_otp, "0000");
        click(otp, R.id.buttonVerify);
        assertTrue(next(otp) instanceof ForgetPassword);
        assertTrue(canLogIn(PASSWORD));
    }
}

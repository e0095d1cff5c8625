/*
 * Scans each message of an SMS broadcast and passes the matched digits to the listener set by
 * bindListener; a match arriving with no listener bound is dropped.
 */
package hi1.hi2.hi12;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Hands the bound listener the code of each incoming SMS that carries one, as OTPActivity
 * writes it: "Your OTP Code:" followed by the digits.
 */
public class SmsReceiver extends BroadcastReceiver {

    /**
     * find searches anywhere in the body and \s* allows spaces after the colon, so "Your OTP Code:
     * 4821" yields "4821"; a code of any digit count matches.
     */
    private static final Pattern OTP = Pattern.compile("Your OTP Code:\\s*(\\d+)");
    /**
     * Static, so one listener serves every receiver instance; binding again replaces it, and
     * binding null stops delivery.
     */
    private static SmsListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast may carry several messages; each is matched separately and can call the
        // listener once.
        for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            Matcher matcher = OTP.matcher(sms.getMessageBody());
            if (matcher.find() && mListener != null) {
                mListener.messageReceived(matcher.group(1));
            }
        }
    }

    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }
}

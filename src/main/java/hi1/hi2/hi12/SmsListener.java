/*
 * Callback that SmsReceiver calls with the digits it finds in an incoming SMS.
 */
package hi1.hi2.hi12;

public interface SmsListener {
    void messageReceived(String messageText);
}

/*
 * Fills Config's static fields from string resources when the process starts, before any activity
 * runs, so Login, the Retrofit client and every screen find the server address and background
 * settings already set.
 */
package hi1.hi2.hi12;

import android.app.Application;

/**
 * Sets the server and the screens' colours from the shipped settings when the app starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Config.ServerURL = getString(R.string.server_url);
        // Plain concatenation, so server_url must end with a slash for this to form a path under
        // it.
        Config.ServerPaytmURL = Config.ServerURL + "paytm/generateChecksum.php";
        Config.bg_play_jodi = getString(R.string.bg_play_jodi);
        Config.bg_play_harup = getString(R.string.bg_play_harup);
        Config.bg_play_crosing = getString(R.string.bg_play_crosing);
        Config.bg_play_oddeven = getString(R.string.bg_play_oddeven);
        Config.bg_play_paymentw = getString(R.string.bg_play_paymentw);
        Config.bg_play_result = getString(R.string.bg_play_result);
        Config.bg_play_statement = getString(R.string.bg_play_statement);
        Config.bg_play_statementm = getString(R.string.bg_play_statementm);
        Config.bg_play_status = getString(R.string.bg_play_status);
    }
}

/*
 * Builds the home screen by wiring each button in BUTTONS to open the activity at the same index
 * of SCREENS, plus a logout button that clears the session through SessionManager and returns to
 * Login.
 */
package hi1.hi2.hi12;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home: a button for each screen, and log out.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * BUTTONS and SCREENS are parallel: the loop indexes SCREENS by a BUTTONS position, so an
     * entry added to one needs its partner at the same place, and a shorter SCREENS throws
     * ArrayIndexOutOfBoundsException in onCreate.
     */
    static final int[] BUTTONS = {R.id.btnPlayJodi, R.id.btnPlayHarup, R.id.btnHarupJodi, R.id.btnCrossPlay,
            R.id.btnPlayOE, R.id.btnSendp, R.id.btnWithdrawBalance, R.id.btnWithdrawBalance1, R.id.btnResultChart,
            R.id.btnResultChartcresult, R.id.btnStatement, R.id.btnStatementm, R.id.btnStatementw};
    static final Class<?>[] SCREENS = {PlayJodi.class, PlayHarup.class, HarupJodi.class, CrossPlay.class,
            PlayOE.class, Sendp.class, WithdrawBalance.class, WithdrawBalance1.class, Result_chart.class,
            Result_chartcresult.class, Staement_history.class, Staement_historym.class, Staementw_history.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < BUTTONS.length; i++) {
            // Copied into a final local so each listener captures its own screen rather than the
            // loop index.
            final Class<?> screen = SCREENS[i];
            findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
        }
        findViewById(R.id.btnLogout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SessionManager(MainActivity.this).logoutUser();
                startActivity(new Intent(MainActivity.this, Login.class));
                // finish keeps Back from returning to home after logout.
                finish();
            }
        });
    }
}

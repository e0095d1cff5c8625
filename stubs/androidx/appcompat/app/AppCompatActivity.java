/*
 * Stand-in for androidx.appcompat's AppCompatActivity, which no registry reached here serves.
 * The screens call only what android.app.Activity already has, so it is a plain Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Lacks AppCompatActivity's own members, such as getSupportActionBar.
 */
public class AppCompatActivity extends Activity {
}

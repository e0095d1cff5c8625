/*
 * Launches Login and walks its window's view tree depth first, printing one line per text view
 * with its class name and its text, or its hint while the text is empty.
 */
package hi1.hi2.hi12;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app as its users run it here: the backend stand-in, then the launcher activity under
 * Robolectric; prints what the login screen shows. Run by the README's start command.
 */
public class Start extends AppTest {

    @Test
    public void launch() {
        show(start(Login.class).getWindow().getDecorView());
    }

    static void show(View view) {
        // ViewGroups are only walked, never printed; EditText and Button print too, since both are
        // TextViews.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.getClass().getSimpleName() + ": " + (text.length() > 0 ? text.getText() : text.getHint()));
        }
    }
}

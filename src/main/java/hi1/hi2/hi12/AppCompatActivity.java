/*
 * Base activity class whose onCreate hook does nothing, for subclasses to override.
 */
package hi1.hi2.hi12;

import android.os.Bundle;

public class AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
    }
}

/*
 * Adds nothing to EditText; only the XML-inflation constructor exists, so code cannot create it
 * from a Context alone.
 */
package hi1.hi2.hi12;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class OtpEditText extends EditText {

    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

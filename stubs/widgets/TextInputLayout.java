// Stands in for the one member of Material's TextInputLayout (com.google.android.material 1.4.0)
// that app.textinput.starticon.StartIconLayout reaches but the served class keeps private:
// updateDummyDrawables, which re-fits the edit text's compound drawables to the start and
// end icons.
package widgets;

import android.content.Context;
import android.util.AttributeSet;

public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    public TextInputLayout(Context context) {
        super(context);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The served layout runs updateDummyDrawables on every measure pass, so asking for a new
     * layout gets the edit text's dummy drawables updated.
     */
    public void updateDummyDrawables() {
        requestLayout();
    }
}

/*
 * Abstract base for the end icon modes. Each subclass supplies clearEndIcon, and the constructor
 * fixes the layout and icon resource for the delegate's whole life.
 */
package app.textinput.starticon;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Sets up the end icon of a TextInputLayout for one end icon mode. A delegate holds the layout
 * it serves and the custom icon resource it was given (0 for none).
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final int customEndIcon;

    public EndIconDelegate(TextInputLayout textInputLayout, int customEndIcon) {
        this.textInputLayout = textInputLayout;
        this.customEndIcon = customEndIcon;
    }

    /** Puts the end icon of this mode in place on the layout. */
    public abstract void clearEndIcon();
}

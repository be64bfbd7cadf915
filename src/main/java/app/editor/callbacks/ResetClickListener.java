/*
 * A click listener that casts its stored target to EraserActivity and opens the reset
 * confirmation.
 */
package app.editor.callbacks;

import android.view.View;

import com.rs.newphotosuiteditor.activity.EraserActivity;

/**
 * Type 1: the eraser's reset button, which asks before anything is cleared. Target must be an
 * EraserActivity.
 */
public final class ResetClickListener
        implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ResetClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // As with redo, a target of another class fails this cast with ClassCastException.
        EraserActivity activity = (EraserActivity) target;

        activity.showResetDialog();
    }
}

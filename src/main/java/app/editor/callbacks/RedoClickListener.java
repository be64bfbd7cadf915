/*
 * A click listener holding an untyped target and a type code. Each click goes straight to the
 * eraser's redo.
 */
package app.editor.callbacks;

import android.view.View;

import com.rs.newphotosuiteditor.activity.EraserActivity;

/**
 * Type 1: the eraser's redo button. Target must be an EraserActivity.
 */
public final class RedoClickListener
        implements View.OnClickListener {

    public final int type;
    public final Object target;

    public RedoClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // A target of another class makes this cast throw ClassCastException on click.
        EraserActivity activity = (EraserActivity) target;

        activity.redo();
    }
}

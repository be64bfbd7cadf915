/*
 * Forwards a click to the eraser activity's undo method after the Kotlin null check on the held
 * reference; the listener keeps no state of its own.
 */
package app.activity.listeners;

import android.view.View;

import com.rs.newphotosuiteditor.activity.EraserActivity;

public final class EraserRedoClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public EraserRedoClickListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public final void onClick(View view) {
        EraserActivity eraserActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eraserActivity, "this$0");
        eraserActivity.undo();
    }
}

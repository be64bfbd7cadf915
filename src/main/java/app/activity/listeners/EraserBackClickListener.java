/*
 * Routes a click on the bound view to the eraser activity's onBackPressed, so a tap here takes the
 * same path as the system back key.
 */
package app.activity.listeners;

import android.view.View;

import com.rs.newphotosuiteditor.activity.EraserActivity;

public final class EraserBackClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public EraserBackClickListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public final void onClick(View view) {
        EraserActivity eraserActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eraserActivity, "this$0");
        eraserActivity.onBackPressed();
    }
}

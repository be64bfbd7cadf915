/*
 * Switches the eraser screen into mode 4 with brush mode 2: it hides the width controls, shows the
 * threshold controls, turns panning off and redraws the brush overlay.
 */
package app.activity.listeners;

import android.view.View;

import com.rs.newphotosuiteditor.activity.EraserActivity;
import com.rs.newphotosuiteditor.utils.BrushView;
import com.rs.newphotosuiteditor.utils.TouchImageView;

public final class EraserModeClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public EraserModeClickListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public final void onClick(View view) {
        EraserActivity eraserActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eraserActivity, "this$0");
        // hasChanges is cleared only when entering from another mode; a repeat click while already
        // in mode 4 keeps its value.
        if (eraserActivity.mode != 4) {
            eraserActivity.hasChanges = false;
        }
        View view2 = eraserActivity.widthContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view2);
        view2.setVisibility(View.GONE);
        View view3 = eraserActivity.thresholdContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view3);
        view3.setVisibility(View.VISIBLE);
        // Coming from mode 2, mode is set to 4 before redrawPaths(false) runs, so the redraw sees
        // the new mode. Coming from any other mode, no redraw happens.
        if (eraserActivity.mode == 2) {
            eraserActivity.mode = 4;
            eraserActivity.redrawPaths(false);
        }
        BrushView brushView = eraserActivity.brushView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(brushView);
        brushView.setMode(2);
        eraserActivity.mode = 4;
        TouchImageView touchImageView = eraserActivity.drawingImageView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(touchImageView);
        touchImageView.setPan(false);
        // panMode is kept in step with the image view's pan flag set just above.
        eraserActivity.panMode = false;
        View brushView2 = eraserActivity.brushView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(brushView2);
        brushView2.invalidate();
    }
}

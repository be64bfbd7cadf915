/*
 * Switches the eraser screen into mode 2 with brush mode 1, showing the width controls in place of
 * the threshold controls and turning panning off. When arriving from another mode, it first
 * repaints the mask canvas in three layers: the scaled source image, a translucent green wash, and
 * the previous mask pixels on top.
 */
package app.activity.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.rs.newphotosuiteditor.activity.EraserActivity;
import com.rs.newphotosuiteditor.utils.BrushView;
import com.rs.newphotosuiteditor.utils.TouchImageView;

public final class EraserPanModeClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public EraserPanModeClickListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public final void onClick(View view) {
        EraserActivity eraserActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eraserActivity, "this$0");
        if (eraserActivity.mode != 2) {
            Bitmap bitmap = eraserActivity.maskBitmap;
            kotlin.jvm.internal.Intrinsics.checkNotNull(bitmap);
            Bitmap bitmap2 = eraserActivity.maskBitmap;
            kotlin.jvm.internal.Intrinsics.checkNotNull(bitmap2);
            // The copy is taken before any drawing in this click, so it holds the mask as it stood
            // on entry; false makes the copy immutable, since it is only read.
            Bitmap copy = bitmap.copy(bitmap2.getConfig(), false);
            Canvas canvas = eraserActivity.maskCanvas;
            kotlin.jvm.internal.Intrinsics.checkNotNull(canvas);
            Bitmap bitmap3 = eraserActivity.scaledBitmap;
            kotlin.jvm.internal.Intrinsics.checkNotNull(bitmap3);
            canvas.drawBitmap(bitmap3, 0.0f, 0.0f, null);
            Canvas canvas2 = eraserActivity.maskCanvas;
            kotlin.jvm.internal.Intrinsics.checkNotNull(canvas2);
            // Alpha 150 out of 255 tints the image about 59 percent green while the source still
            // shows through.
            canvas2.drawColor(Color.argb(150, 0, 255, 20));
            Canvas canvas3 = eraserActivity.maskCanvas;
            kotlin.jvm.internal.Intrinsics.checkNotNull(canvas3);
            // Drawing the saved mask last keeps its pixels above the tint.
            canvas3.drawBitmap(copy, 0.0f, 0.0f, null);
        }
        View view2 = eraserActivity.widthContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view2);
        view2.setVisibility(View.VISIBLE);
        View view3 = eraserActivity.thresholdContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view3);
        view3.setVisibility(View.GONE);
        TouchImageView touchImageView = eraserActivity.drawingImageView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(touchImageView);
        touchImageView.setPan(false);
        eraserActivity.panMode = false;
        // mode is set to 2 after the repaint, so a second click in this mode skips the repaint
        // block.
        eraserActivity.mode = 2;
        BrushView brushView = eraserActivity.brushView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(brushView);
        brushView.setMode(1);
        View brushView2 = eraserActivity.brushView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(brushView2);
        // invalidate makes the brush view redraw with the new brush mode.
        brushView2.invalidate();
    }
}

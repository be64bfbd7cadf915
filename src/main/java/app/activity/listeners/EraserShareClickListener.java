/*
 * Starts saving the erased image. It returns early while the activity's busy value is non-zero,
 * then builds the mask and launches a SaveImageTask.
 */
package app.activity.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.rs.newphotosuiteditor.activity.EraserActivity;

public final class EraserShareClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public EraserShareClickListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public final void onClick(View view) {
        EraserActivity eraserActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eraserActivity, "this$0");
        // Any non-zero busy value blocks the save, so taps made while work is running are dropped
        // after a log line.
        if (eraserActivity.busy != 0) {
            System.out.println("bangladesh: shareBtnClicked return");
            return;
        }
        // In mode 2 the paths are redrawn with true and the mask is created. The mask canvas is
        // then repainted with the same layers used when entering mode 2: source, green tint, saved
        // mask. Other modes only create the mask.
        if (eraserActivity.mode == 2) {
            eraserActivity.redrawPaths(true);
            eraserActivity.createMask();
            Bitmap bitmap = eraserActivity.maskBitmap;
            kotlin.jvm.internal.Intrinsics.checkNotNull(bitmap);
            Bitmap bitmap2 = eraserActivity.maskBitmap;
            kotlin.jvm.internal.Intrinsics.checkNotNull(bitmap2);
            Bitmap copy = bitmap.copy(bitmap2.getConfig(), false);
            Canvas canvas = eraserActivity.maskCanvas;
            kotlin.jvm.internal.Intrinsics.checkNotNull(canvas);
            Bitmap bitmap3 = eraserActivity.scaledBitmap;
            kotlin.jvm.internal.Intrinsics.checkNotNull(bitmap3);
            canvas.drawBitmap(bitmap3, 0.0f, 0.0f, null);
            Canvas canvas2 = eraserActivity.maskCanvas;
            kotlin.jvm.internal.Intrinsics.checkNotNull(canvas2);
            canvas2.drawColor(Color.argb(150, 0, 255, 20));
            Canvas canvas3 = eraserActivity.maskCanvas;
            kotlin.jvm.internal.Intrinsics.checkNotNull(canvas3);
            canvas3.drawBitmap(copy, 0.0f, 0.0f, null);
        } else {
            eraserActivity.createMask();
        }
        // SaveImageTask is an inner class, so it is created through the activity instance; it
        // receives an empty argument array.
        eraserActivity.new SaveImageTask().execute(new String[0]);
    }
}

/*
 * A Runnable kept with its target and type. run casts the target and undoes the eraser's busy
 * state.
 */
package app.editor.tasks;

import android.view.View;
import android.view.WindowManager;

import com.rs.newphotosuiteditor.activity.EraserActivity;

/**
 * Type 2 runs after the eraser's fill: the progress goes, touches come back and the threshold
 * bar is shown and usable again. Target must be an EraserActivity.
 */
public final class DelayedRunnable implements Runnable {

    public final int type;
    public final Object target;

    public DelayedRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        EraserActivity activity = (EraserActivity) target;

        activity.progressBar.setVisibility(View.GONE);
        // Clearing FLAG_NOT_TOUCHABLE lets the window receive touches again.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.thresholdSeekBar.setEnabled(true);
        activity.thresholdContainer.setVisibility(View.VISIBLE);
        // The drawing view is invalidated last, so it redraws once the controls are back.
        activity.drawingImageView.invalidate();
    }
}

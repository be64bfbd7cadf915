package app.editor.callbacks;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.rs.newphotosuiteditor.activity.EraserActivity;
import com.rs.newphotosuiteditor.utils.BrushView;
import com.rs.newphotosuiteditor.utils.TouchImageView;

/**
 * Type 0 handles a click on a settings row; any other type switches
 * the eraser activity to brush-erase mode.
 */
public final class ToolClickListener
        implements View.OnClickListener {

    /**
     * Selects the branch in onClick; target must be of the class that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int type;
    public final Object target;
    public ToolClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (type) {

            case 0: {
                StyledPlayerControlView.SettingViewHolder holder = (StyledPlayerControlView.SettingViewHolder) target;
                StyledPlayerControlView outer = holder.this$0;

                // -1 unless the holder is bound to the recycler's current adapter, so a stale
                // holder falls through to dismiss.
                int pos = holder.getAdapterPosition();

                // Row 0 and row 1 each show their own list; any other position, including -1, only
                // dismisses.
                if (pos == 0) {
                    outer.displaySettingsWindow(outer.playbackSpeedAdapter);
                } else if (pos == 1) {
                    outer.displaySettingsWindow(outer.audioTrackSelectionAdapter);
                } else {
                    outer.settingsWindow.dismiss();
                }
                break;
            }

            // Switches to brush-erase mode

            default: {
                EraserActivity activity = (EraserActivity) target;

                View bSize = activity.widthContainer;
                bSize.setVisibility(View.VISIBLE);

                View tolerance = activity.thresholdContainer;
                tolerance.setVisibility(View.GONE);

                // Leaving mode 2 sets mode 7 before redrawPaths runs; mode ends as 7 on every
                // path.
                if (activity.mode == 2) {
                    activity.mode = 7;
                    activity.redrawPaths(false);
                }
                TouchImageView touchImageView = activity.drawingImageView;
                // Panning is turned off on both the image view and the activity flag so they stay
                // in step.
                touchImageView.setPan(false);
                activity.panMode = false;
                activity.mode = 7;

                BrushView brushView = activity.brushView;
                brushView.setMode(3);

                View brushView2 = activity.brushView;
                brushView2.invalidate();
                break;
            }
        }
    }
}

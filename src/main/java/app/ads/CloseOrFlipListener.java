/*
 * Handles a click in one of two ways, chosen by the action code. Action 0 finishes the ad screen,
 * then notifies and clears its close listener. Any other value mirrors the editor's suit image
 * about its vertical axis. The host must be the activity type that the chosen action casts to.
 */
package app.ads;

import android.view.View;

import com.pesonal.adsdk.qureka.CustomiseinterActivity;
import com.rs.newphotosuiteditor.activity.EditorActivity;

import androidx.appcompat.app.AppCompatActivity;
import databinding.EditorBinding;

public final class CloseOrFlipListener implements View.OnClickListener {

    // selects which screen's click handling this instance performs
    public final int action;
    public final AppCompatActivity host;

    public CloseOrFlipListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CustomiseinterActivity activity = (CustomiseinterActivity) host;
                // Here finish is requested before the close callback runs, the reverse of the
                // order in ActionClickListener.
                activity.finish();
                if (activity.closeListener != null) {
                    activity.closeListener.onAdClosed();
                }
                activity.closeListener = null;

                break;
            default:
                EditorActivity editorActivity = (EditorActivity) host;

                EditorBinding editorBinding = editorActivity.binding;

                // Toggles between 0 and -180 degrees: exactly -180 goes to 0, and any other angle
                // goes to -180.
                boolean flipped = editorBinding.suitImage.getRotationY() == -180.0f;
                editorBinding.suitImage.setRotationY(flipped ? 0.0f : -180.0f);
                EditorBinding editorBinding3 = editorActivity.binding;
                editorBinding3.suitImage.invalidate();
                break;

        }
    }
}

/*
 * Handles a click in one of three ways, chosen by the action code given at construction, and casts
 * the host activity to the type that way needs. Action 0 notifies and clears the ad screen's close
 * listener, then finishes that screen. Action 1 mirrors the editor's photo image about its
 * vertical axis. Any other value sets a result on the share screen and finishes it.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.pesonal.adsdk.qureka.CustomiseinterActivity;
import com.rs.newphotosuiteditor.activity.EditorActivity;
import com.rs.newphotosuiteditor.activity.ShareActivity;

import androidx.appcompat.app.AppCompatActivity;
import databinding.EditorBinding;

public final class ActionClickListener implements View.OnClickListener {

    // selects which screen's click handling this instance performs
    public final int action;
    public final AppCompatActivity host;

    public ActionClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The cast throws ClassCastException if the host is another activity type, so the
                // action code must match the host passed in.
                CustomiseinterActivity activity = (CustomiseinterActivity) host;
                Log.e("TAG", "onClick: "+(activity.closeListener));
                if (activity.closeListener != null) {
                    activity.closeListener.onAdClosed();
                }

                // The listener is cleared after the call so that this path cannot invoke the same
                // listener a second time.
                activity.closeListener = null;

                activity.finish();
                break;
            case 1:
                EditorActivity editorActivity = (EditorActivity) host;

                EditorBinding editorBinding = editorActivity.binding;

                // Exact float comparison: only a rotation of exactly -180 counts as mirrored and
                // goes back to 0, while 0 or any other angle goes to -180.
                boolean flipped = editorBinding.photoImage.getRotationY() == -180.0f;
                editorBinding.photoImage.setRotationY(flipped ? 0.0f : -180.0f);
                EditorBinding editorBinding3 = editorActivity.binding;
                editorBinding3.photoImage.invalidate();
                break;

            default:
                ShareActivity shareActivity = (ShareActivity) host;
                shareActivity.setResult(-1);
                shareActivity.finish();
                break;
        }
    }
}

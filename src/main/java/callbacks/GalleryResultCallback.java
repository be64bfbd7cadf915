/*
 * Calls refreshGrid on the CollectionActivity it holds each time the launched screen returns.
 * Neither the result code nor the returned intent is checked, so a cancelled return reloads the
 * grid as well.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.rs.newphotosuiteditor.activity.CollectionActivity;

/**
 * Runs when the pager started through CollectionActivity's galleryLauncher returns: pictures may
 * have been deleted there, so the grid is reloaded.
 */
public final class GalleryResultCallback implements ActivityResultCallback<ActivityResult> {
    public final CollectionActivity activity;
    public final int mode;

    public GalleryResultCallback(CollectionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.refreshGrid();
    }
}

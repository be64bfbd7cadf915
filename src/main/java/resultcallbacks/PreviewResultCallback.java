/*
 * Holds no state of its own and passes the result unchanged to DeleteRequest.onResult. That method
 * finds the callback through its static slot, so this serves whichever delete the activity
 * launched last.
 */
package resultcallbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.rs.newphotosuiteditor.activity.DisplayActivity;

import media.DeleteRequest;

/**
 * Result of the delete request for the shown picture, launched through DisplayActivity's
 * storageLauncher.
 */
public final class PreviewResultCallback implements ActivityResultCallback<ActivityResult> {
    public final DisplayActivity activity;

    public PreviewResultCallback(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        DeleteRequest.onResult(result);
    }
}

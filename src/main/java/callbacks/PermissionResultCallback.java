/*
 * Passes the delete request's whole ActivityResult, code and data, straight to the static
 * DeleteRequest.onResult, which alone decides what a granted or refused request leads to. The held
 * CollectionActivity is not used here.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.rs.newphotosuiteditor.activity.CollectionActivity;

import media.DeleteRequest;

/**
 * Result of the delete-all request launched through CollectionActivity's permissionLauncher.
 */
public final class PermissionResultCallback implements ActivityResultCallback<ActivityResult> {
    public final CollectionActivity activity;

    public PermissionResultCallback(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        DeleteRequest.onResult(result);
    }
}

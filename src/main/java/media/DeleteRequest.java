/*
 * launch builds the system delete dialog for a list of URIs, keeps the callback in a static slot
 * and starts the dialog through the given launcher. The launcher's result callback later passes
 * the outcome to the static onResult, which empties the slot and calls onDeleteConfirmed only on
 * RESULT_OK. activity must be set before launch, because the request is made with its content
 * resolver. Of the Callback methods, only onDeleteConfirmed is called here.
 */
package media;

import android.app.Activity;
import android.app.PendingIntent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.util.List;

/**
 * Asks the system (Android 11 and up) to delete media the app may not delete itself: a
 * MediaStore delete request is launched through the activity's launcher, and the launcher's result
 * callback hands the user's answer to {@link #onResult}, which tells the stored callback.
 */
public class DeleteRequest {
    /**
     * Must be assigned before launch, which takes its content resolver from this activity.
     */
    public Activity activity;

    // The request waiting for the user's answer; one delete dialog is open at a time.
    private static Callback pending;

    public void launch(ActivityResultLauncher<IntentSenderRequest> launcher, List<Uri> uris, Callback callback) {
        PendingIntent pendingIntent = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
        // Stored before launching so the result, which arrives later, can find it. A second launch
        // before that result replaces the first callback.
        pending = callback;
        launcher.launch(new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build());
    }

    /** Called by the launcher's result callback; a confirmed request reaches the stored callback. */
    public static void onResult(ActivityResult result) {
        Callback callback = pending;
        // Cleared first, so a repeated or stale result never reaches the same callback twice.
        pending = null;
        // A cancel or any other result code drops the callback without telling it anything.
        if (callback != null && result.getResultCode() == Activity.RESULT_OK) {
            callback.onDeleteConfirmed();
        }
    }

    public interface Callback {
        void onDeleteConfirmed();

        void onItemSelected(Uri media);

        void onItemDeselected(Uri media);
    }
}

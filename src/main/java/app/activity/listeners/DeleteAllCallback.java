/*
 * Finishes a delete-all after the system delete request used from Android 11 on. Once the user
 * confirms, it deletes any collection files still on disk, closes the confirmation bottom sheet
 * and refreshes the grid. Selection changes are ignored.
 */
package app.activity.listeners;

import android.net.Uri;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rs.newphotosuiteditor.activity.CollectionActivity;

import media.DeleteRequest;

import java.io.File;

public final class DeleteAllCallback implements DeleteRequest.Callback {
    public final CollectionActivity activity;

    public DeleteAllCallback(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeleteConfirmed() {
        CollectionActivity context = activity;
        if (context.fileList.size() > 0) {
            for (File file : context.fileList) {
                // Null entries and files that no longer exist are skipped, so only leftovers are
                // deleted.
                if (file != null && file.exists()) {
                    file.delete();
                }
            }
        }

        BottomSheetDialog bottomSheetDialog = context.bottomSheetDialog;
        bottomSheetDialog.dismiss();
        context.refreshGrid();
    }

    @Override
    public final void onItemSelected(Uri media) {
        // No per-item handling needed.
    }

    @Override
    public final void onItemDeselected(Uri media) {
        // No per-item handling needed.
    }
}

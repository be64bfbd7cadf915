package app.activity.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rs.newphotosuiteditor.activity.CollectionActivity;

import media.DeleteRequest;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the URI of every scanned collection file and deletes them all when the last scan
 * reports.
 */
public final class CollectionScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ObjectRef scanHolder;
    public final CollectionActivity activity;

    public CollectionScanListener(ObjectRef scanHolder, CollectionActivity activity) {
        this.scanHolder = scanHolder;
        this.activity = activity;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        ObjectRef aa = scanHolder;
        CollectionActivity collectionActivity = activity;

        Log.e("ExternalStorage", "Scanned " + path + ":");
        Log.e("ExternalStorage", "-> uri=" + uri);
        ((ArrayList<Uri>) aa.element).add(uri);

        // Delete only once every file of the collection has been scanned.
        if (((ArrayList<Uri>) aa.element).size() == collectionActivity.fileList.size()) {
            // The count check uses equality, so the delete starts once and any later callback only
            // appends. From Android 11 the collected URIs go to a system delete request, and
            // DeleteAllCallback finishes the cleanup. Older versions delete each file itself and then
            // close the dialog here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                CollectionActivity context = collectionActivity;
                DeleteRequest request = new DeleteRequest();
                request.activity = context;
                request.launch(context.permissionLauncher,
                        (List<Uri>) aa.element,
                        new DeleteAllCallback(context));

            } else {
                for (File f : collectionActivity.fileList) {
                    f.delete();
                }
                BottomSheetDialog bottomSheetDialog = collectionActivity.bottomSheetDialog;
                bottomSheetDialog.dismiss();
                collectionActivity.refreshGrid();
            }
        }
    }
}

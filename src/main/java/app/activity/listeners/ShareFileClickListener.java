/*
 * Builds two Kotlin ObjectRef holders, one holding a list with the current file and one holding an
 * empty list. It passes both, with the activity, to DisplayScanListener when requesting a scan of
 * that file's path.
 */
package app.activity.listeners;

import android.media.MediaScannerConnection;
import android.view.View;

import com.rs.newphotosuiteditor.activity.DisplayActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The delete sheet's "Delete Permanently" button: asks the media scanner for the current image's
 * URI, and DisplayScanListener deletes it when the scan completes.
 */
public final class ShareFileClickListener implements View.OnClickListener {
    public final DisplayActivity activity;

    public ShareFileClickListener(DisplayActivity displayActivity) {
        this.activity = displayActivity;
    }

    @Override
    public final void onClick(View view) {
        DisplayActivity displayActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayActivity, "this$0");
        kotlin.jvm.internal.Ref.ObjectRef fileHolder = new kotlin.jvm.internal.Ref.ObjectRef();
        fileHolder.element = new ArrayList();
        ArrayList<File> arrayList = displayActivity.imageFiles;
        kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
        ((ArrayList) fileHolder.element).add(arrayList.get(displayActivity.currentPosition));
        kotlin.jvm.internal.Ref.ObjectRef scanHolder = new kotlin.jvm.internal.Ref.ObjectRef();
        scanHolder.element = new ArrayList();
        ArrayList<File> arrayList2 = displayActivity.imageFiles;
        kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList2);
        // Null MIME types leave type detection to the scanner. The call returns at once, and the
        // listener is called when scanning ends.
        MediaScannerConnection.scanFile(displayActivity, new String[]{arrayList2.get(displayActivity.currentPosition).getPath()}, (String[]) null, new DisplayScanListener(scanHolder, displayActivity, fileHolder));
    }
}

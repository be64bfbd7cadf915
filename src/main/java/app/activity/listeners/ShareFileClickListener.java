package app.activity.listeners;

import android.media.MediaScannerConnection;
import android.view.View;

import com.rs.newphotosuiteditor.activity.DisplayActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Prepares the current image for sharing by first asking the media scanner to index its path.
 */
public final class ShareFileClickListener implements View.OnClickListener {
    public final DisplayActivity activity;

    public ShareFileClickListener(DisplayActivity displayActivity) {
        this.activity = displayActivity;
    }

    @Override
    public final void onClick(View view) {
        DisplayActivity displayActivity = this.activity;
        int i = DisplayActivity.DEFAULT_VALUE;
        ka.a_2.e(displayActivity, "this$0");
        ka.c_2 fileHolder = new ka.c_2();
        fileHolder.h = new ArrayList();
        ArrayList<File> arrayList = displayActivity.imageFiles;
        ka.a_2.c(arrayList);
        ((ArrayList) fileHolder.h).add(arrayList.get(displayActivity.currentPosition));
        ka.c_2 scanHolder = new ka.c_2();
        scanHolder.h = new ArrayList();
        ArrayList<File> arrayList2 = displayActivity.imageFiles;
        ka.a_2.c(arrayList2);
        // A null MIME array lets the scanner infer the type. DisplayScanListener gets both holders
        // and continues when the scan completes.
        MediaScannerConnection.scanFile(displayActivity, new String[]{arrayList2.get(displayActivity.currentPosition).getPath()}, (String[]) null, new DisplayScanListener(scanHolder, displayActivity, fileHolder));
    }
}

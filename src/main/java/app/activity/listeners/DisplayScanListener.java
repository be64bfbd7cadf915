/*
 * Deletes the viewed image once the media scanner reports its URI. Each scanned URI is appended to
 * the Uri list held in scanHolder. From Android 11 that list goes to a system delete request, with
 * DeleteImageCallback receiving the file holder and the activity. Older versions delete the files
 * in fileHolder directly and update the pager here. The casts require scanHolder to hold an
 * ArrayList of Uri and fileHolder an ArrayList of File.
 */
package app.activity.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.rs.newphotosuiteditor.activity.DisplayActivity;

import androidx.appcompat.app.AppCompatDialog;

import media.DeleteRequest;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DisplayScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ObjectRef scanHolder;
    public final DisplayActivity activity;
    public final ObjectRef fileHolder;

    public DisplayScanListener(ObjectRef scanHolder, DisplayActivity activity, ObjectRef fileHolder) {
        this.scanHolder = scanHolder;
        this.activity = activity;
        this.fileHolder = fileHolder;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        ObjectRef aa = scanHolder;
        DisplayActivity displayActivity = activity;
        ObjectRef arrayList = fileHolder;

        Log.e("ExternalStorage", "Scanned " + path + ":");
        Log.e("ExternalStorage", "-> uri=" + uri);
        ((ArrayList<Uri>) aa.element).add(uri);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DeleteRequest requestHelper = new DeleteRequest();
            requestHelper.activity = displayActivity;
            requestHelper.launch(displayActivity.storageLauncher, (List<Uri>) aa.element, new DeleteImageCallback(arrayList, displayActivity));
        } else {
            for (File file : (ArrayList<File>) arrayList.element) {
                file.delete();
            }
            ArrayList<File> imageFiles = displayActivity.imageFiles;
            // The current entry is removed from imageFiles. The adapter is then notified and set
            // on the pager again, so the pager rebuilds its pages without that entry.
            imageFiles.remove(displayActivity.currentPosition);
            PagerAdapter pagerAdapter = displayActivity.pagerAdapter;
            pagerAdapter.notifyDataSetChanged();
            ViewPager viewPager = displayActivity.viewPager;
            viewPager.setAdapter(displayActivity.pagerAdapter);
            AppCompatDialog deleteDialog = displayActivity.deleteDialog;
            deleteDialog.dismiss();
            ViewPager pager = displayActivity.viewPager;
            // The file that followed the deleted one now stands at currentPosition; after the last
            // one, the pager clamps to the new last page.
            pager.setCurrentItem(displayActivity.currentPosition);

            ArrayList<File> remainingFiles = displayActivity.imageFiles;
            // With no images left, the viewer closes through onBackPressed.
            if (remainingFiles.size() == 0) {
                displayActivity.onBackPressed();
            }
        }
    }
}

package app.activity.listeners;

import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.rs.newphotosuiteditor.activity.DisplayActivity;

import app.tools.MediaStoreHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Runs after a delete request finishes and brings the pager back in step with the files on disk.
 */
public final class DeleteImageCallback implements MediaStoreHelper.Callback {
    public final ka.c_2<ArrayList<File>> files;
    public final DisplayActivity activity;

    public DeleteImageCallback(ka.c_2<ArrayList<File>> ref, DisplayActivity displayActivity) {
        this.files = ref;
        this.activity = displayActivity;
    }

    @Override
    public final void onDeleteFinished() {
        // Null entries and files already gone are skipped. The return value of delete is ignored.
        for (File next : this.files.h) {
            if (next != null && next.exists()) {
                next.delete();
            }
        }
        ArrayList<File> arrayList = this.activity.imageFiles;
        ka.a_2.c(arrayList);
        // This removes the entry at currentPosition, which must still be the file just deleted.
        arrayList.remove(this.activity.currentPosition);
        m1.a_2 adapter = this.activity.pagerAdapter;
        ka.a_2.c(adapter);
        adapter.h();
        ViewPager viewPager = this.activity.viewPager;
        ka.a_2.c(viewPager);
        // Setting the adapter again makes the pager rebuild its pages from the shortened list.
        viewPager.setAdapter(this.activity.pagerAdapter);
        f.p_2 progressDialog = this.activity.deleteDialog;
        ka.a_2.c(progressDialog);
        progressDialog.dismiss();
        ViewPager viewPager2 = this.activity.viewPager;
        ka.a_2.c(viewPager2);
        // Deleting position 2 of 5 leaves 4 files and asks for page 3, which now holds the former
        // position 4.
        viewPager2.setCurrentItem(this.activity.currentPosition + 1);
        ArrayList<File> arrayList2 = this.activity.imageFiles;
        ka.a_2.c(arrayList2);
        // Once the last image is gone, the screen is left.
        if (arrayList2.size() == 0) {
            this.activity.onBackPressed();
        }
    }

    @Override
    public final void onMediaSaved(Uri media) {
        ka.a_2.e(media, "media");
    }

    @Override
    public final void onMediaShared(Uri media) {
        ka.a_2.e(media, "media");
    }
}

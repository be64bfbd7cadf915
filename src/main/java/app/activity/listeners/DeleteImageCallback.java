/*
 * Reacts to a confirmed delete request for the image shown in DisplayActivity. It deletes the
 * files held in the shared ObjectRef, drops the current entry from the activity's list and
 * rebuilds the pager around the shortened list. The activity's imageFiles, pagerAdapter, viewPager
 * and deleteDialog must all be set before confirmation arrives, and currentPosition must index the
 * deleted entry. The selection callbacks do nothing beyond a null check.
 */
package app.activity.listeners;

import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.rs.newphotosuiteditor.activity.DisplayActivity;

import media.DeleteRequest;

import java.io.File;
import java.util.ArrayList;

public final class DeleteImageCallback implements DeleteRequest.Callback {
    public final kotlin.jvm.internal.Ref.ObjectRef<ArrayList<File>> files;
    public final DisplayActivity activity;

    public DeleteImageCallback(kotlin.jvm.internal.Ref.ObjectRef<ArrayList<File>> ref, DisplayActivity displayActivity) {
        this.files = ref;
        this.activity = displayActivity;
    }

    @Override
    public final void onDeleteConfirmed() {
        // Null entries and files that no longer exist are skipped; each remaining entry is passed
        // to delete.
        for (File next : this.files.element) {
            if (next != null && next.exists()) {
                next.delete();
            }
        }
        ArrayList<File> arrayList = this.activity.imageFiles;
        kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
        // remove(int) drops by index: with files A, B, C and currentPosition 1, the list becomes
        // A, C.
        arrayList.remove(this.activity.currentPosition);
        androidx.viewpager.widget.PagerAdapter adapter = this.activity.pagerAdapter;
        kotlin.jvm.internal.Intrinsics.checkNotNull(adapter);
        adapter.notifyDataSetChanged();
        ViewPager viewPager = this.activity.viewPager;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewPager);
        // Reattaching the adapter makes the pager rebuild its pages from the shortened list. It
        // comes before setCurrentItem below so that the position applies to the new pages.
        viewPager.setAdapter(this.activity.pagerAdapter);
        androidx.appcompat.app.AppCompatDialog progressDialog = this.activity.deleteDialog;
        kotlin.jvm.internal.Intrinsics.checkNotNull(progressDialog);
        progressDialog.dismiss();
        ViewPager viewPager2 = this.activity.viewPager;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewPager2);
        // The file that followed the deleted one now stands at currentPosition; after the last
        // one, the pager clamps to the new last page.
        viewPager2.setCurrentItem(this.activity.currentPosition);
        ArrayList<File> arrayList2 = this.activity.imageFiles;
        kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList2);
        // When the last image has been removed the list is empty, and the screen closes through
        // the back handler.
        if (arrayList2.size() == 0) {
            this.activity.onBackPressed();
        }
    }

    @Override
    public final void onItemSelected(Uri media) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(media, "media");
    }

    @Override
    public final void onItemDeselected(Uri media) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(media, "media");
    }
}

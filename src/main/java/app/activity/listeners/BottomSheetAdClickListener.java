/*
 * On click, asks the shared AdManager to show a full-screen ad and passes an ExitAdCallback, which
 * closes the given bottom sheet and finishes the editor whatever result the ad flow reports.
 */
package app.activity.listeners;

import android.view.View;

import com.rs.newphotosuiteditor.activity.EditorActivity;

import app.ads2.AdManager;

public final class BottomSheetAdClickListener implements View.OnClickListener {
    public final EditorActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    public BottomSheetAdClickListener(EditorActivity editorActivity, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.activity = editorActivity;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        EditorActivity editorActivity = this.activity;
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = this.bottomSheet;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        // The true flag goes straight to showFullScreenAd; the sheet and activity travel into the
        // callback so both can be closed afterwards.
        AdManager.getInstance(editorActivity).showFullScreenAd(true, new ExitAdCallback(bottomSheetDialog, editorActivity));
    }
}

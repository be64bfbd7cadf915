package app.activity.listeners;

import android.view.View;

import com.rs.newphotosuiteditor.activity.EditorActivity;

import app.ads2.AdManager;

/**
 * Shows a full-screen ad before leaving the editor. ExitAdCallback then closes the sheet and the
 * activity.
 */
public final class BottomSheetAdClickListener implements View.OnClickListener {
    public final EditorActivity activity;
    public final com.google.android.material.bottomsheet.a_2 bottomSheet;

    public BottomSheetAdClickListener(EditorActivity editorActivity, com.google.android.material.bottomsheet.a_2 bottomSheetDialog) {
        this.activity = editorActivity;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        EditorActivity editorActivity = this.activity;
        com.google.android.material.bottomsheet.a_2 bottomSheetDialog = this.bottomSheet;
        int i = EditorActivity.DEFAULT_VALUE;
        ka.a_2.e(editorActivity, "this$0");
        ka.a_2.e(bottomSheetDialog, "$bottomSheetDialog");
        // The true flag goes to showFullScreenAd unchanged. Closing happens only inside the
        // callback, not here.
        AdManager.getInstance(editorActivity).showFullScreenAd(true, new ExitAdCallback(bottomSheetDialog, editorActivity));
    }
}

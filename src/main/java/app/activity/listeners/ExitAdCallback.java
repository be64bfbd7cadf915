package app.activity.listeners;

import android.app.Activity;

import com.rs.newphotosuiteditor.activity.EditorActivity;

import app.ads2.AdEvent;
import app.ads2.NativeAdCallback;

/**
 * Closes the exit sheet and finishes the editor whatever the ad outcome is, including failures.
 */
public final class ExitAdCallback implements NativeAdCallback {
    public final com.google.android.material.bottomsheet.a_2 bottomSheet;
    public final EditorActivity activity;

    public ExitAdCallback(com.google.android.material.bottomsheet.a_2 bottomSheetDialog, EditorActivity editorActivity) {
        this.bottomSheet = bottomSheetDialog;
        this.activity = editorActivity;
    }

    @Override
    public final void onAdResult(AdEvent adEvent) {
        f.p_2 bottomSheetDialog = this.bottomSheet;
        Activity editorActivity = this.activity;
        int i = EditorActivity.DEFAULT_VALUE;
        ka.a_2.e(bottomSheetDialog, "$bottomSheetDialog");
        ka.a_2.e(editorActivity, "this$0");
        // The sheet is dismissed before finish so the dialog does not outlive its activity window.
        bottomSheetDialog.dismiss();
        editorActivity.finish();
    }
}

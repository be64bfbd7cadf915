/*
 * Ad result handler that ignores the reported AdEvent: whatever the outcome, it dismisses the
 * bottom sheet and finishes the editor activity.
 */
package app.activity.listeners;

import android.app.Activity;

import com.rs.newphotosuiteditor.activity.EditorActivity;

import app.ads2.AdEvent;
import app.ads2.NativeAdCallback;

public final class ExitAdCallback implements NativeAdCallback {
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final EditorActivity activity;

    public ExitAdCallback(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog, EditorActivity editorActivity) {
        this.bottomSheet = bottomSheetDialog;
        this.activity = editorActivity;
    }

    @Override
    public final void onAdResult(AdEvent adEvent) {
        androidx.appcompat.app.AppCompatDialog bottomSheetDialog = this.bottomSheet;
        Activity editorActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorActivity, "this$0");
        // The sheet is dismissed before finish so no dialog window is left attached to a closing
        // activity.
        bottomSheetDialog.dismiss();
        editorActivity.finish();
    }
}

/*
 * Closes the activity's deleteDialog when the bound view is clicked.
 */
package app.activity.listeners;

import android.view.View;

import com.rs.newphotosuiteditor.activity.DisplayActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final DisplayActivity activity;

    public DismissDialogClickListener(DisplayActivity displayActivity) {
        this.activity = displayActivity;
    }

    @Override
    public final void onClick(View view) {
        DisplayActivity displayActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayActivity, "this$0");
        // checkNotNull throws if the dialog field is still null, so the dialog must be created
        // before this listener can fire.
        androidx.appcompat.app.AppCompatDialog progressDialog = displayActivity.deleteDialog;
        kotlin.jvm.internal.Intrinsics.checkNotNull(progressDialog);
        progressDialog.dismiss();
    }
}

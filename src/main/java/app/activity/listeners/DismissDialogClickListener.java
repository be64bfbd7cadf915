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
        int i = DisplayActivity.DEFAULT_VALUE;
        ka.a_2.e(displayActivity, "this$0");
        // Dismisses the activity's delete dialog, which must already exist when this click fires.
        f.p_2 progressDialog = displayActivity.deleteDialog;
        ka.a_2.c(progressDialog);
        progressDialog.dismiss();
    }
}

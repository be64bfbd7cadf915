/*
 * Click handler that finishes ShareActivity, closing the share screen and returning to the
 * activity beneath it.
 */
package app.activity.listeners;

import android.view.View;

import com.rs.newphotosuiteditor.activity.ShareActivity;

public final class ShareCloseClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareCloseClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

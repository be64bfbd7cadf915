/*
 * Handles two click actions picked by the int code: code 0 sends the DisplayActivity back, and any
 * other code advances the MenuActivity, either directly or after a full-screen ad.
 */
package app.activity.listeners;

import android.view.View;

import com.rs.newphotosuiteditor.activity.DisplayActivity;
import com.rs.newphotosuiteditor.activity.MenuActivity;

import app.ads2.AdManager;
import app.callbacks.PreviewResultCallback;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final TransparentStatusBarActivity activity;

    public NavigationClickListener(TransparentStatusBarActivity transparentStatusBarActivity, int i) {
        this.action = i;
        this.activity = transparentStatusBarActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DisplayActivity displayActivity = (DisplayActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayActivity, "this$0");
                displayActivity.onBackPressed();
                return;
            default:
                MenuActivity menuActivity = (MenuActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                // When shouldShowAd is false the ad manager is not consulted at all; otherwise
                // showFullScreenAd gets false and a PreviewResultCallback bound to the same menu
                // activity.
                if (!menuActivity.shouldShowAd()) {
                    menuActivity.proceed();
                    return;
                } else {
                    AdManager.getInstance(menuActivity).showFullScreenAd(false, new PreviewResultCallback(menuActivity));
                    return;
                }
        }
    }
}

/*
 * Handles a click in one of two ways, chosen by the action code. Action 0 opens the shared ad URL
 * as a view intent that carries Custom Tabs extras, so a browser that supports them can show the
 * page as a custom tab. Any other value asks the share screen to share to a fixed app package.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pesonal.adsdk.qureka.CustomiseinterActivity;
import com.rs.newphotosuiteditor.activity.ShareActivity;

import app.ads2.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

public final class ShareClickListener implements View.OnClickListener {

    // selects which screen's click handling this instance performs
    public final int action;
    public final AppCompatActivity host;

    public ShareClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CustomiseinterActivity activity = (CustomiseinterActivity) host;
                String url = AdManager.adUrl;
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle extras = new Bundle();
                // Putting the session key, even with a null binder, is what marks the intent as a
                // custom tab request; no session is bound.
                BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setData(Uri.parse(url));
                // No options bundle is passed, so the launch uses default activity transitions.
                ContextCompat.startActivity(activity, intent, null);
                break;

            default:
                ShareActivity shareActivity = (ShareActivity) host;
                // This listener only picks the target package, and shareToApp does the actual
                // sharing.
                shareActivity.shareToApp("com.instagram.android");
                break;
        }
    }
}

/*
 * Handles a click in one of two ways, chosen by the action code. Action 0 opens the shared ad URL
 * as a view intent with Custom Tabs extras, the same request that ShareClickListener builds. Any
 * other value asks the package manager whether a first messaging package is installed and shares
 * to it if so. Otherwise it checks a second package and shares there. If neither package is found,
 * the click does nothing.
 */
package app.ads;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pesonal.adsdk.qureka.CustomiseinterActivity;
import com.rs.newphotosuiteditor.activity.ShareActivity;

import app.ads2.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

public final class WhatsAppShareListener implements View.OnClickListener {

    // selects which screen's click handling this instance performs
    public final int action;
    public final AppCompatActivity host;

    public WhatsAppShareListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // A NameNotFoundException from a package lookup is the only thing that sets this to false,
        // so it must be true before each lookup.
        boolean installed = true;
        switch (action) {
            case 0:
                CustomiseinterActivity activity = (CustomiseinterActivity) host;
                final String url = AdManager.adUrl;
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle extras = new Bundle();
                // The session key with a null binder marks the intent as a custom tab request
                // without binding to a session.
                BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setData(Uri.parse(url));
                ContextCompat.startActivity(activity, intent, null);
                break;

            default:
                ShareActivity shareActivity = (ShareActivity) host;
                PackageManager packageManager = shareActivity.getPackageManager();
                try {
                    // Only whether the lookup succeeds matters: the returned info is discarded,
                    // and the exception is what signals that the package is absent.
                    packageManager.getPackageInfo("com.whatsapp", 1);
                } catch (PackageManager.NameNotFoundException notInstalled) {
                    installed = false;
                }
                if (installed) {
                    shareActivity.shareToApp("com.whatsapp");
                    // Returning here skips the second lookup, so when both packages are installed
                    // the first one is always used.
                    return;
                }
                // fall back to WhatsApp Business
                installed = true;
                PackageManager packageManager2 = shareActivity.getPackageManager();
                try {
                    packageManager2.getPackageInfo("com.whatsapp.w4b", 1);
                } catch (PackageManager.NameNotFoundException notInstalled) {
                    installed = false;
                }
                if (installed) {
                    shareActivity.shareToApp("com.whatsapp.w4b");
                    return;
                }
                // This is reached only when neither package is installed, and no message or other
                // share is attempted.
                break;
        }
    }
}

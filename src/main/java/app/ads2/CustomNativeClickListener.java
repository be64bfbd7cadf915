/*
 * Opens the house ad's target when the large native ad's call-to-action is tapped: a link goes to
 * whatever app handles it, a package name goes to the app store.
 */
package app.ads2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pesonal.adsdk.model.AdvertiseList;

public final class CustomNativeClickListener implements View.OnClickListener {
    public final AdvertiseList ad;

    public CustomNativeClickListener(AdvertiseList ad) {
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        String app_packageName = ad.app_packageName;
        if (app_packageName.contains("http")) {
            Uri web = Uri.parse(app_packageName);
            Intent webIntent = new Intent(Intent.ACTION_VIEW, web);
            AdManager.activity.startActivity(webIntent);
        } else {
            // With no app store installed nothing handles the link, and the tap does nothing.
            try {
                AdManager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_packageName)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}

/*
 * Click handler for an ad view that records the click through AdUtils and, when the link has no
 * "http", also opens the link as a view intent.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenLinkListener implements View.OnClickListener {
    public final AdConfig ad;
    public final Activity activity;

    public OpenLinkListener(AdConfig ad, Activity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A link containing "http" only records the click here, and no intent is started for it.
        if (ad.link.contains("http")) {
            AdUtils.onAdClick(activity);
            return;
        }
        // The intent URI is the prefix from AdUtils followed directly by the configured link.
        StringBuilder sb = AdUtils.newLinkBuilder();
        sb.append(ad.link);
        AdUtils.onAdClick(activity);
        // With no app store installed nothing handles the link, and the tap does nothing.
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}

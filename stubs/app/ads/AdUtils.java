// Stand-in for the ad SDK's house-ad helpers (app.ads.AdUtils). getAdConfig hands back `config`
// (an empty one unless a test sets it); a click is not counted or followed.
package app.ads;

import android.content.Context;

public final class AdUtils {
    public static AdConfig config = new AdConfig();

    public static AdConfig getAdConfig(Context context) {
        return config;
    }

    public static void onAdClick(Context context) {
    }

    /** A link that is not a web address is a package name: it opens in the store. */
    public static StringBuilder newLinkBuilder() {
        return new StringBuilder("market://details?id=");
    }
}

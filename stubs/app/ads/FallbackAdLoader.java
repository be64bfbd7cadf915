// Stand-in for the ad SDK's fallback native ad loader (app.ads.FallbackAdLoader): it shows no ad,
// leaves the container empty and reports to the callback at once.
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads2.AdCallback;
import app.ads2.AdEvent;
import app.ads2.NativeAdCallback;

public final class FallbackAdLoader {
    public static void showNativeBanner(ViewGroup container, Activity activity, NativeAdCallback callback) {
        if (callback != null) {
            callback.onAdResult(AdEvent.AD_TYPE_OFF);
        }
    }

    public static void showNative(ViewGroup container, Activity activity, AdCallback callback) {
        if (callback != null) {
            callback.onFinished();
        }
    }

    public static void showSmallNative(ViewGroup container, Activity activity, AdCallback callback) {
        if (callback != null) {
            callback.onFinished();
        }
    }
}

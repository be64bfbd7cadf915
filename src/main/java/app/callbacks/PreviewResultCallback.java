/*
 * A NativeAdCallback that hands control back to MenuActivity.proceed, whatever the event.
 */
package app.callbacks;

import com.rs.newphotosuiteditor.activity.MenuActivity;

import app.ads2.AdEvent;
import app.ads2.NativeAdCallback;

/**
 * After the full-screen ad, shown or not, the menu goes on to My Creation.
 */
public final class PreviewResultCallback implements NativeAdCallback {
    public final MenuActivity activity;

    public PreviewResultCallback(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdResult(AdEvent adEvent) {
        // The event is not read, so the menu proceeds even when the ad failed.
        activity.proceed();
    }
}

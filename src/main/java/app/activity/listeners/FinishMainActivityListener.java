/*
 * Ad callback that finishes MainActivity when the ad flow reports any result, whichever AdEvent it
 * carries.
 */
package app.activity.listeners;

import app.ads2.AdEvent;
import app.ads2.NativeAdCallback;

import com.rs.newphotosuiteditor.activity.MainActivity;

public final class FinishMainActivityListener implements NativeAdCallback {
    public final MainActivity activity;

    public FinishMainActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdResult(AdEvent adEvent) {
        activity.finish();
    }
}

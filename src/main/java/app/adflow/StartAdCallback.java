/*
 * Keeps the start activity and, on any ad event, moves it on to MenuActivity.
 */
package app.adflow;

import android.content.Intent;

import com.rs.newphotosuiteditor.activity.MenuActivity;
import com.rs.newphotosuiteditor.activity.StartActivity;

import app.ads2.AdEvent;
import app.ads2.NativeAdCallback;

/**
 * After the start screen's ad flow, shown or not, opens the menu and leaves the start screen.
 */
public final class StartAdCallback implements NativeAdCallback {
    public final StartActivity activity;

    public StartAdCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdResult(AdEvent adEvent) {
        activity.startActivity(new Intent(activity, MenuActivity.class));
        // Finishing after the menu has started takes the start screen off the back stack, so Back
        // from the menu does not return to it.
        activity.finish();
    }
}

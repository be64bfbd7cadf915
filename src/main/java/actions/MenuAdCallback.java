/*
 * A NativeAdCallback that keeps the menu activity and starts MainActivity from it in its only
 * method.
 */
package actions;

import android.content.Intent;

import com.rs.newphotosuiteditor.activity.MainActivity;
import com.rs.newphotosuiteditor.activity.MenuActivity;

import app.ads2.AdEvent;
import app.ads2.NativeAdCallback;

/**
 * After the menu's ad flow, shown or not, opens the catalogue.
 */
public final class MenuAdCallback implements NativeAdCallback {
    public final MenuActivity activity;

    public MenuAdCallback(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdResult(AdEvent adEvent) {
        // The event is not read, so a failed ad opens MainActivity too. The menu is not finished
        // here and stays on the back stack.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}

/*
 * Click handler for MenuActivity that checks connectivity first. Offline, it shows the offline
 * dialog and returns without requesting an ad. Online, it asks AdManager for an ad and passes a
 * MenuAdCallback built on the activity.
 */
package app.activity.listeners;

import android.view.View;

import com.rs.newphotosuiteditor.activity.MenuActivity;

import actions.MenuAdCallback;

import app.ads2.AdManager;

public final class MenuUnlockClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public MenuUnlockClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity menuActivity = activity;
        if (!menuActivity.isOnline()) {
            menuActivity.showOfflineDialog();
            return;
        }
        AdManager.getInstance(menuActivity).showAd(false, new MenuAdCallback(menuActivity));
    }
}

/*
 * On click, shows the offline dialog and returns when MenuActivity reports no connection.
 * Otherwise it asks AdManager for an ad and hands it OpenMainCategoryListener, which opens
 * MainActivity with category 2.
 */
package app.activity.listeners;

import android.view.View;

import com.rs.newphotosuiteditor.activity.MenuActivity;

import app.ads2.AdManager;

public final class MenuProClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public MenuProClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity menuActivity = activity;
        if (!menuActivity.isOnline()) {
            menuActivity.showOfflineDialog();
            return;
        }
        AdManager.getInstance(menuActivity).showAd(false, new OpenMainCategoryListener(menuActivity));
    }
}

/*
 * Ad callback that starts MainActivity with the extra "category" set to 2, whatever the AdEvent.
 * The menu activity is not finished here, so it stays below the new one.
 */
package app.activity.listeners;

import android.content.Context;
import android.content.Intent;

import app.ads2.AdEvent;
import app.ads2.NativeAdCallback;

import com.rs.newphotosuiteditor.activity.MainActivity;
import com.rs.newphotosuiteditor.activity.MenuActivity;

public final class OpenMainCategoryListener implements NativeAdCallback {
    public final MenuActivity activity;

    public OpenMainCategoryListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdResult(AdEvent adEvent) {
        Context context = activity;
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("category", 2);
        context.startActivity(intent);
    }
}

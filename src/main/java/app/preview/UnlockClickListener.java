/*
 * Handles the unlock button of an item sheet through the shared AdManager. It first stores an
 * UnlockCallback on the manager, then picks one path from the manager's state: report a result at
 * once, show a loaded interstitial with or without a loader dialog, or show the custom
 * interstitial. The callback's onAdResult is what finally unlocks the item or keeps it locked.
 */
package app.preview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pesonal.adsdk.qureka.CustomiseinterActivity;

import app.ads.AdUtils;
import app.ads2.AdManager;
import ads.CustomAdListener;
import app.ads2.InterstitialCloseListener;
import ads.LoaderTimer;
import ads.MultiListener;
import model.TemplateItem;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class UnlockClickListener implements View.OnClickListener {
    public final TemplateAdapter adapter;

    public final Button downloadButton;

    public final TemplateItem item;

    public final int position;

    public final TextView subtitleView;

    public final TextView titleView;

    public final Button unlockButton;

    public UnlockClickListener(TemplateAdapter templateAdapter, TemplateItem templateItem, Button button, Button button2, TextView textView, TextView textView2, int itemPosition) {
        this.adapter = templateAdapter;
        this.item = templateItem;
        this.unlockButton = button;
        this.downloadButton = button2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.position = itemPosition;
    }

    @Override
    public void onClick(View view) {
        TemplateAdapter templateAdapter = this.adapter;
        TemplateItem templateItem = this.item;
        Button button = this.unlockButton;
        Button button2 = this.downloadButton;
        TextView textView = this.titleView;
        TextView textView2 = this.subtitleView;
        int itemPosition = this.position;
        AdManager adManager = AdManager.getInstance(templateAdapter.activity);
        UnlockCallback callback = new UnlockCallback(templateAdapter, templateItem, button, button2, textView, textView2, itemPosition);
        // This is set before any branch, so the manager holds this item's callback whichever path
        // runs; a later unlock tap replaces it.
        adManager.callback = callback;
        // If ads are off or no ad data is loaded, the item stays locked; a counter of 0 unlocks it
        // without showing any ad.
        if (!adManager.isAdsEnabled()) {
            callback.onAdResult(false);
        } else if (AdManager.store.getAdData() == null) {
            callback.onAdResult(false);
        } else if (AdManager.getAdCounter() == 0) {
            callback.onAdResult(true);
        } else if (!adManager.isCustomAdEnabled()) {
            adManager.progressDialog = new Dialog(AdManager.activity);
            View dialogView = LayoutInflater.from(AdManager.activity).inflate(R.layout.ad_progress_dialog, null);
            adManager.progressDialog.setContentView(dialogView);
            adManager.progressDialog.setCancelable(false);
            // -2 is WRAP_CONTENT for width and height, and the transparent background leaves only
            // the dialog layout visible.
            adManager.progressDialog.getWindow().setLayout(-2, -2);
            adManager.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This path needs a loaded interstitial and no ad already showing. Otherwise the
            // custom interstitial is used if the fallback flag is set, and the item stays locked
            // if it is not.
            if (!AdManager.isShowingAd && AdManager.interstitialAd != null) {
                // With the loader setting "1", the dialog is shown unless the activity is
                // finishing, and a LoaderTimer starts with the manager and 2000 ms. With any other
                // setting, the ad is shown at once with a close listener, and the dialog, never
                // shown on this path, is dismissed.
                if (AdManager.store.getAdData().getShowLoader().equals("1")) {
                    if (!AdManager.activity.isFinishing()) {
                        adManager.progressDialog.show();
                    }
                    new LoaderTimer(adManager, 2000L).start();
                } else {
                    AdManager.interstitialAd.show(AdManager.activity, new InterstitialCloseListener(adManager));
                    adManager.progressDialog.dismiss();
                }
            } else if (AdManager.customAdFallback) {
                Activity activity = AdManager.activity;
                // The fallback wraps both the manager and the callback in one listener, while the
                // custom path below passes only the callback.
                CustomiseinterActivity.showInterstitial(activity, new MultiListener(adManager, callback), AdUtils.getAdConfig(activity));
            } else {
                callback.onAdResult(false);
            }
        } else {
            Activity activity = AdManager.activity;
            CustomiseinterActivity.showInterstitial(activity, new CustomAdListener(callback), AdUtils.getAdConfig(activity));
        }
    }
}

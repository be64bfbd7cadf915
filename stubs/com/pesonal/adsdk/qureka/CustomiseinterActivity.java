// Stand-in for the ad SDK's custom (house) interstitial screen
// (com.pesonal.adsdk.qureka.CustomiseinterActivity). showInterstitial starts no screen: the
// listener hears at once that the ad closed, as when there is no ad to show.
package com.pesonal.adsdk.qureka;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdConfig;

public class CustomiseinterActivity extends AppCompatActivity {
    public CloseListener closeListener;
    public AdConfig adConfig;

    public static void showInterstitial(Activity activity, CloseListener listener, AdConfig adConfig) {
        listener.onAdClosed();
    }

    public void FadeIn(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public interface CloseListener {
        void onAdClosed();
    }
}

// Stand-in for the ad SDK's manager (app.ads2.AdManager): every member the app calls, showing no
// ad. Each show call reports to its callback at once, as when no ad is available; banner and
// native containers stay empty; isAdsEnabled() is false, so an unlock answers not unlocked.
// Only a test may change that, through the public static fields.
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.pesonal.adsdk.model.AdvertiseList;

import app.adflow.AdLoadListener;
import app.ads.InterstitialAd;
import app.ads.dialog.AppOpenDialog;
import app.config.ConfigCallback;

public class AdManager {
    public static boolean debug;
    /** Whether ads are on at all (isAdsEnabled). */
    public static boolean enabled;
    public static boolean admobEnabled;
    public static boolean customAdEnabled;
    public static boolean customAdFallback;
    public static boolean firstTimeAdEnabled;
    public static boolean isShowingAd;
    public static int adStatus;
    public static int adCounter;
    public static int bannerShownCount, nativeShownCount, interstitialShownCount, appOpenShownCount;
    public static String adUrl = "";
    public static Activity activity;
    public static Context context;
    /** A loaded interstitial; none unless a test sets one. */
    public static LoadedAd interstitialAd;
    public static LoadedAd pendingAd;
    public static final Settings settings = new Settings();
    public static final Store store = new Store();
    private static AdManager instance;

    public InterstitialCallback interstitialCallback;
    public InterstitialCallback callback;
    public Dialog dialog;
    public Dialog progressDialog;
    public String placement;

    public AdManager(Activity activity) {
        AdManager.activity = activity;
        AdManager.context = activity;
    }

    public static AdManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdManager(activity);
        }
        AdManager.activity = activity;
        AdManager.context = activity;
        return instance;
    }

    public static int getAdStatus() {
        return adStatus;
    }

    public static int getAdCounter() {
        return adCounter;
    }

    /** No ad config server: the flow goes straight on. */
    public void loadConfig(boolean force, ConfigCallback callback, int versionCode) {
        callback.onFinished();
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void loadAds() {
    }

    public boolean isAdsEnabled() {
        return enabled;
    }

    public boolean isCustomAdEnabled() {
        return customAdEnabled;
    }

    public boolean hasAdResponse() {
        return store.adData != null;
    }

    public boolean isAdLoaded() {
        return interstitialAd != null;
    }

    public boolean canShowAd(boolean fullScreen) {
        return interstitialAd != null && !isShowingAd;
    }

    /** Nothing loads: the listener hears of the failure at once. */
    public void loadAd(Activity activity, AdLoadListener listener) {
        listener.onAdFailedToLoad();
    }

    public void showAd(NativeAdCallback callback) {
        callback.onAdResult(AdEvent.AD_TYPE_OFF);
    }

    public void showAd(boolean fullScreen, NativeAdCallback callback) {
        callback.onAdResult(AdEvent.AD_TYPE_OFF);
    }

    public void showFullScreenAd(boolean fullScreen, NativeAdCallback callback) {
        callback.onAdResult(AdEvent.AD_TYPE_OFF);
    }

    public void showInterstitial(boolean fullScreen, NativeAdCallback callback) {
        callback.onAdResult(AdEvent.AD_TYPE_OFF);
    }

    public void showBanner(ViewGroup container) {
    }

    public void showNativeAd(ViewGroup container) {
    }

    public AdvertiseList getAdvertiseList(String type) {
        return null;
    }

    public String getBackgroundColor() {
        return "#000000";
    }

    public String getTextColor() {
        return "#FFFFFF";
    }

    public String getButtonColor() {
        return "#000000";
    }

    public String getButtonTextColor() {
        return "#FFFFFF";
    }

    /** The interstitial closed: the stored callback hears of it. */
    public void closeAd() {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    public void navigate(String next) {
    }

    public void reset() {
        interstitialCallback = null;
    }

    public void logEvent(AdEvent event) {
        if (debug) {
            Log.d("AdManager", String.valueOf(event));
        }
    }

    /** A loaded interstitial: show(..) tells the listener when it closes. */
    public interface LoadedAd {
        void show(Activity activity, InterstitialAd listener);
    }

    /** Closes the SDK's own app open dialog. */
    public interface AppOpenCloseListener extends AppOpenDialog.CloseListener {
        void onClose();
    }

    public static class Settings {
        public AppSetting appSetting;

        public AppSetting getAppSetting() {
            return appSetting;
        }
    }

    public static class AppSetting {
        public String loadStatus = "";

        public String getLoadStatus() {
            return loadStatus;
        }
    }

    public static class Store {
        public AdData adData;

        public AdData getAdData() {
            return adData;
        }
    }

    public static class AdData {
        public String showLoader = "";

        public String getShowLoader() {
            return showLoader;
        }
    }
}

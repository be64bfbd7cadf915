/*
 * Keeps the app open ad, its load time and a process-wide "ad on screen" flag.
 * AppOpenAdLoadListener fills appOpenAd and loadTime, and AppOpenAdCompletionCallback clears them
 * and toggles isShowingAd. The lifecycle callbacks keep currentActivity pointing at the last
 * started or resumed activity, and set it to null when an activity is destroyed. isAdAvailable
 * combines the stored ad with its age to decide whether the ad can still be shown.
 */
package app.splash;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Holds the application open ad and tracks the current activity.
 */
public  final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Keep track of the application open ad to show.
     */
    public  AppOpenAd appOpenAd = null;
    /**
     * Keep track of the load callback.
     */
    public AppOpenAdLoadListener loadCallback;
    /**
     * Epoch milliseconds of the last successful load. The starting value of 2 has no effect on its
     * own, because isAdAvailable also requires appOpenAd, which starts as null.
     */
    public long loadTime=2;
    /**
     * Static, so one flag is shared by every manager. It is written only by
     * AppOpenAdCompletionCallback.
     */
    public static boolean isShowingAd;
    /**
     * Holds null before the first start and after any destroy, so readers must check for null.
     */
    public Activity currentActivity;

    public AppOpenAdManager(Activity application) {
        // Track the current activity through the lifecycle callbacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Activity gained registerActivityLifecycleCallbacks in API 29. On older versions
            // nothing is registered and currentActivity stays null.
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Check if ad exists and was loaded less than four hours ago.
     */
    public boolean isAdAvailable() {
        // Four hours is 4 × 60 × 60 × 1000 = 14400000 ms. An ad loaded at time t is available at t
        // + 3h59m and unavailable from exactly t + 4h, because the comparison is strict.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity,
            @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPreCreated(@NonNull Activity activity,
            @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPostCreated(@NonNull Activity activity,
            @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Started and resumed both record the activity, so it is up to date however the activity
        // reaches the foreground.
        currentActivity = activity;
    }

    @Override
    public void onActivityPreStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPostStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPreResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPostResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPrePaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPostPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPreStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPostStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity,
            @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityPreSaveInstanceState(@NonNull Activity activity,
            @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityPostSaveInstanceState(@NonNull Activity activity,
            @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Any destroyed activity clears the reference, even one other than the tracked one.
        currentActivity = null;
    }

    @Override
    public void onActivityPreDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPostDestroyed(@NonNull Activity activity) {

    }

}

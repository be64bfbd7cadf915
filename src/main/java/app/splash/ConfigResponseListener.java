package app.splash;

import android.app.Activity;
import android.content.SharedPreferences;

import app.config.ConfigCallback;

import p2.p_2;

/**
 * Holds state for the config response. firstTime is the "firsttime" value read before it was
 * overwritten, so it is "true" only on the first launch. editor writes to "ad_pref".
 */
public final class ConfigResponseListener implements p_2.b_2<String> {
    public final Activity activity;
    public final ConfigCallback callback;
    public final String firstTime;
    public final MainActivity2 mainActivity;
    public final SharedPreferences.Editor editor;
    public final int versionCode;

    public ConfigResponseListener(MainActivity2 mainActivity, SharedPreferences.Editor editor,
                                  Activity activity, ConfigCallback callback,
                                  String firstTime, int versionCode) {
        this.mainActivity = mainActivity;
        this.editor = editor;
        this.activity = activity;
        this.callback = callback;
        this.firstTime = firstTime;
        this.versionCode = versionCode;
    }

}

/*
 * Splash-screen activity that fetches the remote config and keeps the shared state that the splash
 * listeners read and write. fetchConfig records the launch in preferences and picks a launch code.
 * It then sends a Volley request whose success goes to ConfigResponseListener and
 * ConfigCallbackAdapter, and whose failure goes to ConfigErrorListener, which shows the dialog and
 * starts the once-a-second connectivity poll. The poll and UpdateButtonClickListener share
 * connected, updateAvailable, dialog, handler and statusText through the public fields.
 * UpdateDialogCallback.onRetry calls fetchConfig again with the stored callback.
 */
package app.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import handlers.PauseHandler;
import handlers.StartHandler;

import app.ads2.AdManager;
import app.config.ConfigCallback;
import app.config.ConfigSetup;

public class MainActivity2 extends FullscreenActivity {

    /**
     * The last callback given to fetchConfig. UpdateDialogCallback.onRetry passes it back in on a
     * retry.
     */
    public ConfigCallback callback;

    /**
     * fetchConfig reads this field, and onCreate here does not assign it, so it must be set before
     * fetchConfig is called.
     */
    public SharedPreferences prefs;
    public String configUrl = "";

    /**
     * Static, so it survives activity instances. UpdateDialogCallback.onRetry sets it, and
     * RetryCheckRunnable and UpdateButtonClickListener branch on it.
     */
    public static boolean updateAvailable;

    /**
     * Written by the connectivity polls and read by UpdateButtonClickListener.
     */
    public boolean connected;

    public Dialog dialog;
    public Handler handler;
    public Runnable periodicCheck;
    /**
     * Back key events counted by DialogBackKeyListener. It is reset to zero four seconds after
     * each increment.
     */
    public int exitPressCount = 0;
    public TextView statusText;

    public final int getVersionCode() {
        int iVersionCode;
        PackageManager packageManager = getPackageManager();
        try {
            iVersionCode = packageManager.getPackageInfo(getPackageName(), 0 ).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package gives 0 instead of throwing, so callers always get a number.
            iVersionCode = 0;
        }
        return iVersionCode;
    }

    /**
     * Get the SHA1 of signature key
     *
     * @return Application Signature Key SHA1
     */
    public String getAppSignatureHash(Activity activity) {
        try {
            Signature[] signatures =
                    activity.getPackageManager()
                            .getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES)
                            .signatures;

            // Only the first signature is hashed. An empty array falls through to the null return.
            if (signatures.length > 0) {
                Signature signature = signatures[0];

                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // The digest is Base64 encoded without line breaks, and each "+" is then replaced
                // by "*".
                return Base64.encodeToString(md.digest(), Base64.NO_WRAP).replace("+", "*");
            }
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        } catch (Exception ignored) {
        }
        // Null means no signature or a failure, and it is sent as is in the request parameters.
        return null;
    }

    public final void fetchPromoAd(String url) {
        // The URL must be non-null, non-empty and contain "http"; anything else is ignored
        // silently.
        if (url != null &&
                !url.equals("") &&
                url.contains("http")) {
            String cacheDirPath = getCacheDir().getAbsolutePath();
            String fileName = "promoAD.json";

            // The download is saved under the app cache directory as promoAD.json.
            downloader.DownloadRequestBuilder downloadRequest = new downloader.DownloadRequestBuilder(url, cacheDirPath, fileName);
            downloader.DownloadRequest downloadTask = new downloader.DownloadRequest(downloadRequest);
            downloadTask.progressListener = (bytesDownloaded, totalBytes) -> { };
            downloadTask.startListener = StartHandler.INSTANCE;
            downloadTask.pauseListener = PauseHandler.INSTANCE;
            downloadTask.start(new PromoAdListener());
        }
    }

    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // With no active network, the result is false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public final void fetchConfig(final Activity activity, int versionCode, final ConfigCallback callback) {
        this.callback = callback;
        // Mode 0 is private mode. This editor is only handed to ConfigResponseListener.
        SharedPreferences.Editor edit = activity.getSharedPreferences("ad_pref", 0).edit();
        Calendar instance = Calendar.getInstance();
        // Dates are taken in the Asia/Calcutta zone, so the day boundary follows that zone and not
        // the device zone.
        instance.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        final String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(instance.getTime());
        // A missing key defaults to "true", so a fresh install counts as a first launch.
        String string = this.prefs.getString("firsttime", "true");
        SharedPreferences.Editor edit2 = this.prefs.edit();
        // Launch code sent with the config request: first launch, first launch of the day, or repeat launch
        int code;
        if (string.equals("true")) {
            edit2.putString("date", date).apply();
            // The first-launch mark is written before the request is sent, so even a failed first
            // request makes the next launch count as a repeat.
            edit2.putString("firsttime", "false").apply();
            code = 13421;
        } else {
            // The empty default never matches a formatted date, so a missing date also counts as a
            // new day.
            if (!date.equals(this.prefs.getString("date", ""))) {
                edit2.putString("date", date).apply();
                code = 26894;
            } else {
                code = 87332;
            }
            // Only non-first launches start this separate config load, which then loads the
            // "First" placement ads. On a first launch, ConfigCallbackAdapter does the same after
            // the response arrives.
            new AdManager(this).loadConfig(false, new ConfigCallback() {
                @Override
                public void onFinished() {
                    AdManager.getInstance(MainActivity2.this).setPlacement("First");
                    AdManager.getInstance(MainActivity2.this).loadAds();

                }

                @Override
                public void onRetry() {

                }

                @Override
                public void onData(JsonObject jsonObject) {

                }

                @Override
                public void onNewApp(String url) {

                }
            }, versionCode);
        }
        try {
            ConfigSetup.prepare();
            this.configUrl = ConfigSetup.configUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Debuggable builds send the first tag and release builds send the second.
        final String str2 = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "TRSOFTAG12789I" : "TRSOFTAG82382I";
        // A new request queue is created on every call, including retries.
        RequestQueue newRequestQueue = Volley.newRequestQueue(activity);
        // The listener gets the pre-update "firsttime" string, so a first launch is still seen as
        // first after the preference was changed above.
        ConfigResponseListener listener = new ConfigResponseListener(MainActivity2.this, edit, activity, callback, string, versionCode);
        ConfigErrorListener errorListener = new ConfigErrorListener(MainActivity2.this, activity);
        String configUrl = this.configUrl;
        // The launch code, not the app version code, is what the request parameters carry.
        final int finalVersionCode = code;

        // The anonymous subclass supplies four form parameters: the package name, the signature
        // hash, the launch code and the build tag.
        StringRequest stringRequest = new StringRequest(configUrl, listener, errorListener) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("PHSUGSG6783019KG", activity.getPackageName());
                params.put("AFHJNTGDGD563200K", getAppSignatureHash(activity));
                params.put("DTNHGNH7843DFGHBSA", String.valueOf(finalVersionCode));
                params.put("DBMNBXRY4500991G", str2);
                return params;
            }
        };
        // Caching is turned off, so every call goes to the network instead of reusing an earlier
        // Volley response.
        stringRequest.setShouldCache(false);
        newRequestQueue.add(stringRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content extend into the short-edge cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

        // Content is laid out behind the status bar, while the stable flag keeps the layout from
        // shifting when the bars change.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Clearing the window fullscreen flag keeps the status bar visible over the content laid
        // out behind it.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes any pending run of periodicCheck, so it cannot run against the destroyed
        // activity.
        if (handler != null && periodicCheck != null) {
            handler.removeCallbacks(periodicCheck);
        }
    }
}

/*
 * Handles the text body of a successful config request from MainActivity2.fetchConfig and routes
 * it to a ConfigCallback. The body is parsed as a JSON object. A new-app link ends the flow, and
 * otherwise the data object is passed on and ConfigCallbackAdapter runs the finish step using this
 * listener's fields as its state.
 */
package app.splash;

import android.app.Activity;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.config.ConfigCallback;

public final class ConfigResponseListener implements Response.Listener<String> {
    public final Activity activity;
    public final ConfigCallback callback;
    /**
     * The stored "firsttime" value as it was before fetchConfig changed it. ConfigCallbackAdapter
     * compares it with "true".
     */
    public final String firstTime;
    public final MainActivity2 mainActivity;
    /**
     * Editor for the "ad_pref" preferences, kept for holders of this listener.
     */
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

    /**
     * A non-empty "new_app_link" sends the user to the new app and ends here. Otherwise "data" goes
     * to the callback and the flow finishes through ConfigCallbackAdapter.
     */
    @Override
    public void onResponse(String response) {
        // A body that is not a JSON object makes Gson throw here, so neither callback runs.
        JsonObject json = new Gson().fromJson(response, JsonObject.class);
        JsonElement newAppLink = json.get("new_app_link");
        // A present but empty link falls through to normal data handling.
        if (newAppLink != null && !newAppLink.getAsString().isEmpty()) {
            callback.onNewApp(newAppLink.getAsString());
            return;
        }
        // Gson returns null for a missing "data" member, so the callback can receive null.
        callback.onData(json.getAsJsonObject("data"));
        // The adapter reads firstTime and the callback from this instance, which decides whether
        // the finish is delayed.
        new ConfigCallbackAdapter(this).onFinished();
    }
}

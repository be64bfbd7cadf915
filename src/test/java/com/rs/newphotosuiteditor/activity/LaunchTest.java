/*
 * Starts a ConfigServer, points the "config.url" system property at its settings.txt, stops the
 * server again when a test needs the request to fail, and launches SplashActivity. Each test then
 * idles or advances the main looper and checks one path: a catalogue kept in the "ad_pref"
 * preferences followed by StartActivity, an install dialog for a new-app link, or an offline
 * dialog whose status and button follow the network state. tearDown clears the property and stops
 * the server so no test sees another's.
 */
package com.rs.newphotosuiteditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;
import women.men.army.photo.suite.dresses.editor.suit.police.R;

/** The splash fetches the config from the stand-in server and goes on, or offers the new app, or waits offline. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private ConfigServer server;

    private SplashActivity launch(boolean withNewAppLink, boolean serverUp) throws Exception {
        // The server is always started, even when it must be down, so that baseUrl() gives a real
        // address before stop() makes the request fail.
        server = new ConfigServer(withNewAppLink);
        server.start();
        System.setProperty("config.url", server.baseUrl() + "settings.txt");
        if (!serverUp) server.stop();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("config.url");
        if (server != null) server.stop();
    }

    /** Runs posted work (not advancing the clock) until the condition holds, for 15 s at most. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the condition never held within the 300 tries.
        assertTrue(condition.getAsBoolean());
    }

    private static void idleMs(long ms) {
        // Unlike idle(), idleFor moves the looper clock forward, so delayed posts inside that
        // window run.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void launchKeepsCatalogueThenOpensStartScreen() throws Exception {
        SplashActivity splash = launch(false, true);
        await(() -> splash.getSharedPreferences("ad_pref", 0).contains("catalogue"));
        JsonObject catalogue = JsonParser.parseString(
                splash.getSharedPreferences("ad_pref", 0).getString("catalogue", "")).getAsJsonObject();
        JsonObject item = catalogue.getAsJsonArray("categories").get(0).getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject();
        // Item URLs in the kept catalogue must point under the server's suits/ path.
        assertTrue(item.get("url").getAsString().startsWith(server.baseUrl() + "suits/"));
        // First launch: 4000 ms in ConfigCallbackAdapter, then UpdateDialogCallback's 5000 ms.
        idleMs(8900);
        // At 8900 ms nothing has started yet; 200 ms later StartActivity has, so the hand-off
        // lands between 8900 and 9100 ms.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleMs(200);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newAppLinkShowsInstallDialog() throws Exception {
        SplashActivity splash = launch(true, true);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog install = ShadowDialog.getLatestDialog();
        assertEquals("Install New App", ((TextView) install.findViewById(R.id.lable)).getText().toString());
        // The update button must open the link from the config in a VIEW intent.
        install.findViewById(R.id.update).performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(ConfigServer.NEW_APP_LINK, view.getDataString());
        // Even 10 s later, no next screen starts and no catalogue is stored.
        idleMs(10000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(!splash.getSharedPreferences("ad_pref", 0).contains("catalogue"));
    }

    @Test
    public void failedRequestShowsOfflineDialog() throws Exception {
        SplashActivity splash = launch(false, false);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The shown dialog must be the activity's own dialog field, which the rest of the test
        // reads.
        assertSame(splash.dialog, ShadowDialog.getLatestDialog());

        setNetwork(splash, false);
        idleMs(1000);
        // With the network down, the status reads "Connect Internet" and the button opens the
        // system settings.
        assertEquals("Connect Internet", splash.statusText.getText().toString());
        splash.dialog.findViewById(R.id.btn_retry).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());

        setNetwork(splash, true);
        idleMs(1000);
        // With the network up, the button reads "Retry", and pressing it must lead to
        // StartActivity within 5 s.
        assertEquals("Retry", splash.statusText.getText().toString());
        splash.dialog.findViewById(R.id.btn_retry).performClick();
        idleMs(5000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }

    static void setNetwork(Context context, boolean up) {
        // Replaces the active network with a Wi-Fi NetworkInfo that is connected or disconnected,
        // the state the splash reads within its next second.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }
}

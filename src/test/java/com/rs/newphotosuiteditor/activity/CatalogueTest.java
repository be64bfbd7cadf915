/*
 * Drives MainActivity against the local config server. setUp fetches the server's settings and
 * stores its data object in shared preferences, so the activity starts with the catalogue already
 * present. open picks a real item by its pro flag and scrolls the grid to it; badge, tap, text and
 * url then read that row's view holder, the item sheet and the adapter. The three tests cover a
 * free download ending in the editor, a pro item that stays locked, and a download whose server
 * has gone.
 */
package com.rs.newphotosuiteditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import app.preview.TemplateAdapter;
import configserver.ConfigServer;
import women.men.army.photo.suite.dresses.editor.suit.police.R;

/** The catalogue: tabs, badges, the item sheet, the download, the pro lock. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Drawable ids of the three badges; badge() compares against them through the resource each
     * drawable was created from.
     */
    private static final int FREE = R.drawable.svg_free, PRO = R.drawable.svg_pro, TRY = R.drawable.svg_try;
    private ConfigServer server;
    /**
     * The categories array as served, used to find items and to check the tab names and count.
     */
    private JsonArray categories;
    private MainActivity activity;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        server = new ConfigServer(false);
        server.start();
        // As the splash keeps it: the response's "data" object under ad_pref/catalogue.
        try (InputStream in = new URL(server.baseUrl() + "settings.txt").openStream()) {
            JsonObject data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
            categories = data.getAsJsonArray("categories");
            // commit, not apply, so the write is finished before any activity is built.
            RuntimeEnvironment.getApplication().getSharedPreferences("ad_pref", 0).edit()
                    .putString("catalogue", data.toString()).commit();
        }
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /** Opens the catalogue on the first category holding an item with this pro flag; returns that item's row. */
    private int open(int pro) {
        for (int c = 0; c < categories.size(); c++) {
            JsonArray items = categories.get(c).getAsJsonObject().getAsJsonArray("items");
            for (int i = 0; i < items.size(); i++) {
                // Items are searched in served order, so the first match in the first matching
                // category is used.
                if (items.get(i).getAsJsonObject().get("pro").getAsInt() != pro) continue;
                // The category extra makes the activity open on tab c, so that tab's fragment
                // exists to be found below.
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("category", c);
                activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
                idle();
                // This is the tag FragmentPagerAdapter gives its fragments, built from the pager
                // id and the position.
                grid = activity.getSupportFragmentManager()
                        .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + c).requireView()
                        .findViewById(R.id.recyclerView);
                // Scrolling lays the row out; findViewHolderForAdapterPosition returns null for
                // rows that are not laid out.
                grid.scrollToPosition(i);
                idle();
                return i;
            }
        }
        throw new AssertionError("no item with pro " + pro);
    }

    private static void idle() {
        // Moves the main looper forward by 100 ms of fake time, which also covers short posted
        // delays.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private int badge(int row) {
        TemplateAdapter.TemplateViewHolder holder = (TemplateAdapter.TemplateViewHolder) grid.findViewHolderForAdapterPosition(row);
        // getCreatedFromResId tells which drawable resource the badge is showing.
        return shadowOf(holder.proBadge.getDrawable()).getCreatedFromResId();
    }

    private Dialog tap(int row) {
        ((TemplateAdapter.TemplateViewHolder) grid.findViewHolderForAdapterPosition(row)).imageView.performClick();
        idle();
        // The item sheet is the latest dialog shown.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    private String url(int row) {
        TemplateAdapter adapter = (TemplateAdapter) grid.getAdapter();
        // Reads the adapter's public item list, so the test uses the same URL the download used.
        return adapter.items.get(row).getUrl();
    }

    @Test
    public void freeSuitDownloadsAndOpensTheEditor() throws Exception {
        int row = open(0);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // One tab per category, in served order, each titled with its category's name.
        assertEquals(categories.size(), tabs.getTabCount());
        for (int c = 0; c < categories.size(); c++) {
            assertEquals(categories.get(c).getAsJsonObject().get("name").getAsString(), tabs.getTabAt(c).getText().toString());
        }
        assertEquals(FREE, badge(row));

        Dialog sheet = tap(row);
        assertEquals("Free", text(sheet, R.id.txtTitle));
        Button download = sheet.findViewById(R.id.btnDownload);
        download.performClick();
        // Records whether any step saw the progress text, proving the button changed while the
        // download ran.
        boolean sawProgress = false;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Up to 500 rounds of 20 ms. The download runs on its own thread and posts back, so each
        // round runs the posted tasks one at a time to catch every intermediate text before the
        // next one replaces it.
        for (int i = 0; i < 500 && !"Use Now".contentEquals(download.getText()); i++) {
            Thread.sleep(20);
            while (!looper.isIdle()) {
                looper.runOneTask();
                // Matches text such as "Downloading 42%" but not the "Downloading..." start text,
                // because a digit must follow the space.
                sawProgress |= download.getText().toString().matches("Downloading \\d+.*");
            }
        }
        assertTrue("the button showed no progress", sawProgress);
        assertEquals("Try it Now", text(sheet, R.id.txtTitle));
        assertEquals("Use Now", download.getText().toString());
        // The file name is the URL's last segment: a URL ending in /suits/a.png gives a.png in the
        // files directory.
        File suit = new File(activity.getFilesDir(), url(row).substring(url(row).lastIndexOf('/') + 1));
        assertTrue(suit.length() > 0);
        idle();
        // Once the file exists, the row's badge turns to the try badge.
        assertEquals(TRY, badge(row));

        // A second tap on the same button, now labelled Use Now, closes the sheet and starts the
        // editor with the file's path.
        download.performClick();
        idle();
        assertFalse(sheet.isShowing());
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(suit.getAbsolutePath(), editor.getStringExtra("suit"));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void proSuitStaysLocked() {
        int row = open(1);
        assertEquals(PRO, badge(row));
        Dialog sheet = tap(row);
        assertEquals("UNLOCK", text(sheet, R.id.txtTitle));
        // Tapping unlock changes nothing here: the sheet stays on UNLOCK with download still
        // hidden.
        sheet.findViewById(R.id.btnUnlock).performClick();
        idle();
        assertEquals("UNLOCK", text(sheet, R.id.txtTitle));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.btnUnlock).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.btnDownload).getVisibility());
        assertEquals(PRO, badge(row));
    }

    @Test
    public void failedDownloadLeavesTheDownloadingText() throws Exception {
        int row = open(0);
        Dialog sheet = tap(row);
        // The server is stopped after the sheet opens and before the tap, so the download cannot
        // connect. Setting it to null keeps tearDown from stopping it a second time.
        server.stop();
        server = null;
        Button download = sheet.findViewById(R.id.btnDownload);
        download.performClick();
        String subtitle = text(sheet, R.id.txtSubTitle);
        // Waits up to 5 s (250 rounds of 20 ms) for the thread named download to end, found by
        // name among all live threads.
        for (int i = 0; i < 250 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("download")); i++) {
            Thread.sleep(20);
        }
        idle();
        // After the failure the button keeps the text set when the download began, and the title
        // and subtitle are unchanged.
        assertEquals("Downloading...", download.getText().toString());
        assertEquals(subtitle, text(sheet, R.id.txtSubTitle));
        assertEquals("Free", text(sheet, R.id.txtTitle));
        // No file, not even a partial one, is left behind.
        assertFalse(new File(activity.getFilesDir(), url(row).substring(url(row).lastIndexOf('/') + 1)).exists());
    }
}

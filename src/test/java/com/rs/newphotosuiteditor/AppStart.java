/*
 * Starts the local config server, points the app at it through the config.url system property,
 * then builds the splash activity and saves a PNG of its window. It polls the main looper until
 * the splash starts another activity, builds that activity from the same intent, and saves it too.
 * The server is stopped in finally, even when the splash opens nothing.
 */
package com.rs.newphotosuiteditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.rs.newphotosuiteditor.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import configserver.ConfigServer;

/**
 * The app's start, run by the README's start command (not part of the test run): the config
 * server stand-in up, the launcher started under Robolectric, a PNG of each screen it reaches on
 * its own (the splash, then the start screen) saved under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void run() throws Exception {
        ConfigServer server = new ConfigServer(false);
        server.start();
        // Set before the splash is built so the app reads this URL when it loads its config.
        System.setProperty("config.url", server.baseUrl() + "settings.txt");
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            save(splash, "1-splash.png");
            Intent next = null;
            // Each round sleeps 50 ms of real time for background threads and then runs 100 ms of
            // looper time for posted delays. At up to 300 rounds, that is about 15 s of wall time
            // at most.
            for (int i = 0; i < 300 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null) throw new AssertionError("the splash opened no screen");
            Activity start = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            save(start, "2-start.png");
        } finally {
            server.stop();
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.getWindow().getDecorView();
        // The bitmap is at least 1×1 because createBitmap rejects a zero size, which a window that
        // was never laid out can report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", name);
        // Relative to the working directory; the mkdirs result is ignored because the folder may
        // already exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}

/*
 * Robolectric tests of ShareActivity. open() writes a blank 20×20 PNG under Pictures/<app_name>,
 * turns it into a content Uri through the app's FileProvider, and launches the activity with that
 * Uri's string as the "imageUri" extra. Each test then clicks buttons and checks the intents the
 * shadow activity recorded. forgetProviderRoots runs inside every open(), so each activity's Uri
 * is built from the storage path set just before. NATIVE graphics mode makes Bitmap write real PNG
 * data.
 */
package com.rs.newphotosuiteditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The Uri made by the latest open(). The sharing intents must carry exactly this Uri as
     * EXTRA_STREAM, and a second open() in one test replaces it.
     */
    private Uri uri;

    // FileProvider keeps the roots it found in a static cache, which outlives each test's storage:
    // emptied before these tests use it and after them, for the tests that follow.
    @After
    public void forgetProviderRoots() throws Exception {
        // sCache is a private static field of androidx FileProvider, reached by reflection. If it
        // were renamed, getDeclaredField would throw NoSuchFieldException and every test here
        // would fail.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    // Opened as the editor's save opens it: a PNG in Pictures/<app_name>, passed as a provider Uri.
    private ShareActivity open() throws Exception {
        // As on a device, Pictures lies in external storage, where the app's FileProvider finds it
        // (Robolectric keeps the two apart).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // Must run after the storage directory is set and before getUriForFile, so the provider
        // reads its roots against this path. getUriForFile throws IllegalArgumentException for a
        // file outside the roots it holds.
        forgetProviderRoots();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
        dir.mkdirs();
        File file = new File(dir, "1.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The authority must match the provider the app declares, or getUriForFile finds no
        // provider and fails.
        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(context, ShareActivity.class).putExtra("imageUri", uri.toString());
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePictureAndSharesItToEachApp() throws Exception {
        ShareActivity activity = open();
        assertNotNull(((ImageView) activity.findViewById(R.id.shareImage)).getDrawable());

        activity.findViewById(R.id.btnShare).performClick();
        // getNextStartedActivity removes the intent it returns, so each read sees only launches
        // made since the previous read.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // Registering a package named com.whatsapp with the shadow package manager makes that app
        // look installed. The second test covers a named app that is absent.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        activity.findViewById(R.id.btnWhatsApp).performClick();
        sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
        ShareActivity again = open();
        again.findViewById(R.id.btnHome).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }

    @Test
    public void namedAppNotInstalledIsToldAndNothingSent() throws Exception {
        ShareActivity activity = open();
        // Nothing is installed in this test, so the click must start nothing (null) and only show
        // the toast.
        activity.findViewById(R.id.btnInstagram).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());
    }
}

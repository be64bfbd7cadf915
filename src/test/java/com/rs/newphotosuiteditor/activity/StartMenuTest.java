/*
 * Robolectric tests of navigation from the start screen and the menu. click() presses a view by id
 * and returns the intent that press launched. The last part takes the network away through
 * LaunchTest.setNetwork and expects a dialog instead of a launch.
 */
package com.rs.newphotosuiteditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

/** The start screen opens the menu; the menu opens the catalogue and My Creation. */
@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {
    /**
     * Returns null when the click started nothing, which the offline loop relies on.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startButtonOpensMenu() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(MenuActivity.class.getName(), click(start, R.id.btn_start).getComponent().getClassName());
        // The start screen closes itself after opening the menu.
        assertTrue(start.isFinishing());
    }

    @Test
    public void menuEntriesOpenCatalogueAndMyCreation() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Intent pro = click(menu, R.id.btn_pro);
        assertEquals(MainActivity.class.getName(), pro.getComponent().getClassName());
        // With -1 as the default, a missing extra fails this check just as a wrong value does.
        assertEquals(2, pro.getIntExtra("category", -1));
        assertEquals(MainActivity.class.getName(), click(menu, R.id.btn_suits).getComponent().getClassName());
        assertEquals(CollectionActivity.class.getName(), click(menu, R.id.btn_creation).getComponent().getClassName());

        LaunchTest.setNetwork(menu, false);
        for (int id : new int[]{R.id.btn_pro, R.id.btn_suits}) {
            // Cleared each round so that getLatestDialog gives this click's dialog, not the one
            // left by the previous button.
            ShadowDialog.reset();
            assertNull(click(menu, id));
            Dialog offline = ShadowDialog.getLatestDialog();
            assertTrue(offline.isShowing());
            assertEquals("Connect Internet", ((TextView) offline.findViewById(R.id.txt_status)).getText().toString());
        }
    }
}

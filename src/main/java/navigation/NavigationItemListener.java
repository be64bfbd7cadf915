/*
 * Routes each bottom-bar tap to the eraser activity by writing directly to its public mode,
 * panMode and view fields. Erase and colour erase return true, which keeps them highlighted.
 * Gallery and camera only start another activity and return false, so the bar's selection stays on
 * the current mode.
 */
package navigation;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;
import com.rs.newphotosuiteditor.activity.EraserActivity;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

/**
 * The eraser's bottom navigation: erase (mode 1), colour erase (mode 3), and a new picture from
 * the gallery (request 1) or the camera (request 2), which onActivityResult takes. Only the two
 * modes stay selected.
 */
public final class NavigationItemListener implements NavigationBarView.OnItemSelectedListener {
    public final EraserActivity activity;

    public NavigationItemListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_eraser) {
            activity.setEraseMode();
            return true;
        }
        if (id == R.id.menu_color) {
            // As the fill button does, with mode 3: the threshold bar instead of the width bar.
            if (activity.mode != 3) {
                // Coming in from another mode clears hasChanges; tapping while already in mode 3
                // keeps it.
                activity.hasChanges = false;
            }
            activity.widthContainer.setVisibility(View.GONE);
            activity.thresholdContainer.setVisibility(View.VISIBLE);
            // Coming from mode 2, mode is set to 3 before redrawPaths so the paths are redrawn
            // under the new mode.
            if (activity.mode == 2) {
                activity.mode = 3;
                activity.redrawPaths(false);
            }
            activity.mode = 3;
            // Pan is turned off on the image view and in the activity's flag together, keeping the
            // two in step.
            activity.drawingImageView.setPan(false);
            activity.panMode = false;
            activity.brushView.setMode(2);
            activity.brushView.invalidate();
            return true;
        }
        if (id == R.id.menu_gallery) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, 1);
        } else if (id == R.id.menu_camera) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
        }
        // Gallery, camera and any unknown item all return false: the tap may start a picker, but
        // the selection does not move.
        return false;
    }
}

/*
 * Base activity that hides the navigation bar in sticky immersive mode each time its window gains
 * focus. Subclasses set immersiveMode to false to keep the system bars as they are. Because the
 * flags are applied again on every focus gain, they also take effect after a dialog or another
 * window returns focus.
 */
package app.splash;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

public class FullscreenActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Read only when the window gains focus, so a change takes effect at the next focus gain.
     */
    public boolean immersiveMode = true;

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && immersiveMode) {
            // Hide the navigation bar in sticky immersive mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

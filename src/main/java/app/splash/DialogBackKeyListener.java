package app.splash;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * Counts back key events on the new-app dialog and closes the activity after enough of them arrive
 * within a short time.
 */
public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final MainActivity2 activity;

    public DialogBackKeyListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Trace from zero: events one to three raise the count to 1, 2 and 3, each with a
            // toast. The fourth event sees 3, dismisses the dialog and finishes the activity.
            if (activity.exitPressCount == 3) {
                dialog.dismiss();
                activity.finish();
            } else {
                activity.exitPressCount++;
                Toast.makeText(activity, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // Each increment schedules its own reset to zero after 4000 ms, so a reset from an
                // earlier event can clear the count in the middle of a sequence.
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> activity.exitPressCount = 0,
                        4000
                );
            }
        }
        // Returning false leaves the event unconsumed, so the dialog's own key handling still
        // runs.
        return false;
    }
}

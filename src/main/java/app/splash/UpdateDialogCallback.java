package app.splash;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import app.config.ConfigCallback;
import app.config.ConfigListener;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

/**
 * ConfigCallback used by the splash flow. It forwards data and the finish signal to an optional
 * ConfigListener and handles retries and new-app notices itself. A retry marks updateAvailable,
 * closes the dialog and runs fetchConfig again with the activity's stored callback. A new-app
 * notice shows a dialog that cannot be cancelled and links to the given URL. The finish signal
 * reaches the listener five seconds later on the main thread.
 */
public final class UpdateDialogCallback implements ConfigCallback {
    public final MainActivity2 mainActivity;
    public final ConfigListener listener;
    public final Activity activity;

    public UpdateDialogCallback(MainActivity2 mainActivity, ConfigListener listener, Activity activity) {
        this.mainActivity = mainActivity;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onData(JsonObject jsonObject) {
        if (listener != null) {
            listener.onData(jsonObject);
        }
    }

    @Override
    public void onRetry() {
        // Setting this before the refetch makes RetryCheckRunnable show the offline dialog and
        // routes later online button clicks back to onRetry.
        MainActivity2.updateAvailable = true;
        mainActivity.dialog.dismiss();
        // The version code is read again, and the callback stored by the previous fetchConfig call
        // is reused for the new request.
        mainActivity.fetchConfig(activity, mainActivity.getVersionCode(), mainActivity.callback);
    }

    @Override
    public void onNewApp(String url) {
        MainActivity2 activity = mainActivity;
        Dialog dialog = new Dialog(activity);
        // Touching outside or pressing back cannot cancel the dialog, so DialogBackKeyListener is
        // the only way out besides the install button.
        dialog.setCancelable(false);
        View v = activity.getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(v);
        TextView yes = v.findViewById(R.id.update);
        TextView txtLabel = v.findViewById(R.id.lable);
        LinearLayout cancel = v.findViewById(R.id.layoutLater);
        TextView txtTitle = v.findViewById(R.id.txt_title);
        // Hiding the "later" area leaves the install button as the only choice.
        cancel.setVisibility(View.GONE);
        TextView txtDesc = v.findViewById(R.id.txt_decription);
        txtLabel.setText("Install New App");
        yes.setText("Install Now");
        txtTitle.setText("Install our new app now and enjoy");
        txtDesc.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
        yes.setOnClickListener(new OpenUrlClickListener(activity, url));
        dialog.create();
        dialog.show();
        // The key listener is attached after show and stays in effect for the dialog's lifetime.
        dialog.setOnKeyListener(new DialogBackKeyListener(activity));
        Window window = dialog.getWindow();
        // The layout and the transparent background are set on the window after show, so they
        // apply to the dialog already on screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onFinished() {
        // As in onData, a callback without a listener hands nothing on.
        if (listener != null) {
            // The listener's onFinished runs 5000 ms later on the main looper, whatever thread
            // called this method.
            new Handler(Looper.getMainLooper()).postDelayed(listener::onFinished, 5000);
        }
    }
}

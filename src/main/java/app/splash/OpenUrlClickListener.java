/*
 * Opens a stored URL with an ACTION_VIEW intent when the view is clicked.
 */
package app.splash;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenUrlClickListener implements View.OnClickListener {

    public final MainActivity2 activity;
    public final String url;

    public OpenUrlClickListener(MainActivity2 activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Context scc = activity;
        String scs = url;
        // Uri.parse does not validate the string. If no installed app can handle the intent, the
        // exception is caught and the click does nothing.
        try {
            Uri webAddress = Uri.parse(scs);
            Intent gotoNewIntent = new Intent(Intent.ACTION_VIEW, webAddress);
            scc.startActivity(gotoNewIntent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}

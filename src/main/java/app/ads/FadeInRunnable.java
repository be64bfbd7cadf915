/*
 * When run, fades in two views of the ad screen through the activity's FadeIn helper: the view
 * with id aa and the centred close/install buttons row.
 */
package app.ads;

import com.pesonal.adsdk.qureka.CustomiseinterActivity;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class FadeInRunnable implements Runnable {

    public final CustomiseinterActivity activity;

    public FadeInRunnable(CustomiseinterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CustomiseinterActivity activity = this.activity;
        activity.FadeIn(activity.findViewById(R.id.aa));
        activity.FadeIn(activity.findViewById(R.id.adPersonalLlCloseInstallBtnsCenter));
    }
}

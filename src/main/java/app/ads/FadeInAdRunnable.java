/*
 * When run, calls the ad screen's FadeIn helper on five views in turn. One of the five is picked
 * by whether the configured link contains "http".
 */
package app.ads;

import com.pesonal.adsdk.qureka.CustomiseinterActivity;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class FadeInAdRunnable implements Runnable {

    public final CustomiseinterActivity activity;

    public FadeInAdRunnable(CustomiseinterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CustomiseinterActivity activity = this.activity;
        activity.FadeIn(activity.findViewById(R.id.llPersonalAd));
        activity.FadeIn(activity.findViewById(R.id.main));
        activity.FadeIn(activity.findViewById(R.id.aa));
        // A link containing "http" fades in the querkaText view; any other link fades in the
        // adPersonalLlPlayStore panel instead.
        activity.FadeIn(activity.findViewById(activity.adConfig.link.contains("http") ? R.id.querkaText : R.id.adPersonalLlPlayStore));
        activity.FadeIn(activity.findViewById(R.id.adPersonalLlCloseInstallBtns));
    }
}

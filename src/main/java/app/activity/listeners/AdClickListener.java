/*
 * Handles two click actions chosen by the int code given at construction. Code 0 treats the held
 * activity as an EditorActivity and shows a non-cancelable progress dialog, which a
 * DelayedDialogTask picks up two seconds later. Any other code treats it as a StartActivity and
 * walks an ordered chain of ad checks. Each failed check reports its own AdEvent to a
 * StartAdCallback and returns, so later checks run only when every earlier one passes.
 */
package app.activity.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.rs.newphotosuiteditor.activity.EditorActivity;
import com.rs.newphotosuiteditor.activity.StartActivity;

import app.adflow.AdLoadListener;
import app.adflow.StartAdCallback;
import app.ads2.AdEvent;
import app.ads2.AdManager;
import app.tasks.DelayedDialogTask;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class AdClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the editor dialog, anything else for the start-screen
     * ad flow. It must match the activity's actual class, or the cast throws ClassCastException.
     */
    public final int action;
    public final TransparentStatusBarActivity activity;

    public AdClickListener(TransparentStatusBarActivity transparentStatusBarActivity, int i) {
        this.action = i;
        this.activity = transparentStatusBarActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EditorActivity editorActivity = (EditorActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                // The dialog sits in a Kotlin ObjectRef so the same holder can be handed to the
                // delayed task below, which reads the dialog from it.
                kotlin.jvm.internal.Ref.ObjectRef dialog = new kotlin.jvm.internal.Ref.ObjectRef();
                dialog.element = new Dialog(editorActivity);
                View inflate = LayoutInflater.from(editorActivity).inflate(R.layout.ad_progress_dialog, null);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "from(this)\n             …ad_progress_dialog, null)");
                ((Dialog) dialog.element).setContentView(inflate);
                ((Dialog) dialog.element).setCancelable(false);
                Window window = ((Dialog) dialog.element).getWindow();
                if (window != null) {
                    // -2 is WRAP_CONTENT for both width and height, so the window shrinks to fit
                    // the inflated layout.
                    window.setLayout(-2, -2);
                }
                Window window2 = ((Dialog) dialog.element).getWindow();
                kotlin.jvm.internal.Intrinsics.checkNotNull(window2);
                // A color of 0 is fully transparent, so only the layout's own background shows
                // around the dialog content.
                window2.setBackgroundDrawable(new ColorDrawable(0));
                // Showing a dialog on a finishing activity can fail for want of a valid window, so
                // the show is skipped then; the delayed task is still posted.
                if (!editorActivity.isFinishing()) {
                    ((Dialog) dialog.element).show();
                }
                // Runs on the main thread 2000 ms later; the int 1 is passed to DelayedDialogTask
                // unchanged.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedDialogTask(editorActivity, dialog, 1), 2000);
                return;
            default:
                StartActivity startActivity = (StartActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startActivity, "this$0");
                AdManager adManager = AdManager.getInstance(startActivity);
                StartAdCallback startAdCallback = new StartAdCallback(startActivity);
                // Fallback event for the branches where the ad is neither loaded fresh nor
                // showable.
                AdEvent adEvent = AdEvent.AD_TYPE_OFF;
                if (!adManager.hasAdResponse()) {
                    startAdCallback.onAdResult(AdEvent.STARTSCREEN_INTER_AD_RESPONSE_NULL);
                    return;
                } else if (AdManager.settings.getAppSetting() == null) {
                    startAdCallback.onAdResult(AdEvent.STARTSCREEN_INTER_AD_APPSETTING_NULL);
                    return;
                } else if (AdManager.getAdStatus() == 0) {
                    startAdCallback.onAdResult(AdEvent.AD_STATUS_FALSE);
                    return;
                } else if (!AdManager.firstTimeAdEnabled) {
                    startAdCallback.onAdResult(AdEvent.FIRST_TIME_AD_OFF);
                    return;
                } else if (!adManager.isAdLoaded()) {
                    // Load the ad first when the setting asks for it, otherwise show what is available
                    if (AdManager.settings.getAppSetting().getLoadStatus().equalsIgnoreCase("ON")) {
                        adManager.loadAd(startActivity, new AdLoadListener(adManager, startAdCallback, 2));
                        return;
                    } else if (adManager.canShowAd(false)) {
                        adManager.showAd(startAdCallback);
                        return;
                    } else {
                        startAdCallback.onAdResult(adEvent);
                        return;
                    }
                } else if (adManager.canShowAd(false)) {
                    adManager.showAd(startAdCallback);
                    return;
                } else {
                    startAdCallback.onAdResult(adEvent);
                    return;
                }
        }
    }
}

/*
 * Shows a full-screen dialog that promotes another app. It is filled from an AdvertiseList record
 * and styled with button colors from the AdManager singleton. onCreate sizes the window to the
 * display, binds text and images, and wires a call-to-action that opens a link or a store page.
 * The continue row, any key event, a binding error and a null advertise each report through the
 * listener's onClose. The last two read listener during onCreate, so it must be set before the
 * dialog is first shown. Only a successful bind increments AdManager.appOpenShownCount.
 */
package app.ads.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.model.AdvertiseList;

import app.ads2.AdManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class AppOpenDialog extends Dialog {
    public Activity activity;
    public AdvertiseList advertise;
    public TextView appContextView;
    public TextView appNameView;
    public ImageView adIconView;
    public TextView callToActionView;
    public LinearLayout continueLayout;
    public TextView downloadView;
    /**
     * Never assigned in this class. Each call site casts it to AdManager.AppOpenCloseListener, so
     * whatever is stored here must implement that interface. While it is null, every exit path
     * does nothing.
     */
    public CloseListener listener;
    public TextView myAppNameView;
    public ImageView mediaView;
    public TextView rateView;

    /**
     * Uses the Theme_AppOpen_Dialog style. The activity serves as the Glide context, the
     * preference source and the launcher for intents. advertise may be null, which onCreate treats
     * as nothing to show.
     */
    public AppOpenDialog(Activity activity, AdvertiseList advertise) {
        super(activity, R.style.Theme_AppOpen_Dialog);
        this.activity = activity;
        this.advertise = advertise;
    }

    /**
     * Fills a Point with the default display's size in pixels, read through the window service.
     * onCreate calls it once for each dimension.
     */
    @SuppressLint({"WrongConstant"})
    public final Point getDisplaySize(Context context) {
        Point point = new Point();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getSize(point);
        return point;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cust_appopen);
        // Stretching the window to the display's width and height and clearing its background lets
        // the layout's own drawing cover the whole screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = getDisplaySize(getContext()).x;
        lp.height = getDisplaySize(getContext()).y;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (this.advertise != null) {
            try {
                this.continueLayout = (LinearLayout) findViewById(R.id.ll_continue_app);
                this.myAppNameView = (TextView) findViewById(R.id.txt_myapp_name);
                this.mediaView = (ImageView) findViewById(R.id.media_view);
                this.appNameView = (TextView) findViewById(R.id.txt_appname);
                this.adIconView = (ImageView) findViewById(R.id.iv_ad_icon);
                this.rateView = (TextView) findViewById(R.id.txt_rate);
                this.downloadView = (TextView) findViewById(R.id.txt_download);
                this.appContextView = (TextView) findViewById(R.id.txt_context);
                this.callToActionView = (TextView) findViewById(R.id.btn_call_to_action);
                // Color.parseColor throws on a color string it cannot read. Because this line is
                // inside the try, that makes the dialog fall through to the close callback instead
                // of showing.
                this.callToActionView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.getInstance(this.activity).getButtonColor())));
                this.callToActionView.setTextColor(Color.parseColor(AdManager.getInstance(this.activity).getButtonTextColor()));
                this.myAppNameView.setText(PreferenceManager.getDefaultSharedPreferences(this.activity).getString("app_name", ""));
                // The host app's logo is loaded only when the app_logo preference is non-empty.
                // Otherwise iv_myapp_logo keeps whatever the layout gives it.
                if (!PreferenceManager.getDefaultSharedPreferences(this.activity).getString("app_logo", "").isEmpty()) {
                    Glide.with(this.activity).load(PreferenceManager.getDefaultSharedPreferences(this.activity).getString("app_logo", "")).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) findViewById(R.id.iv_myapp_logo));
                }
                // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk,
                // so a later showing of the same ad can skip the network.
                Glide.with(this.activity).load(this.advertise.app_banner).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.mediaView);
                this.appNameView.setText(this.advertise.app_name);
                this.appContextView.setText(this.advertise.app_shortDecription);
                this.rateView.setText(this.advertise.app_rating);
                this.downloadView.setText(this.advertise.app_download);
                Glide.with(this.activity).load(this.advertise.app_logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.adIconView);
                this.callToActionView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        String packageName = AppOpenDialog.this.advertise.app_packageName;
                        // A value containing http is treated as a full URL and opened as-is with a
                        // VIEW intent.
                        if (packageName.contains("http")) {
                            AppOpenDialog.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(packageName)));
                            return;
                        }
                        // With no app store installed nothing handles the link, and the tap does nothing.
                        try {
                            AppOpenDialog.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                });
                this.continueLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The continue row only signals onClose; nothing in this class dismisses
                        // the dialog here.
                        if (AppOpenDialog.this.listener != null) {
                            ((AdManager.AppOpenCloseListener) AppOpenDialog.this.listener).onClose();
                        }
                    }
                });
                // Reached only when every view above was bound without an exception, so the shared
                // counter counts successful displays, not attempts.
                AdManager.appOpenShownCount++;
            } catch (Exception e) {
                // Any failure while binding skips the counter and reports the dialog as closed.
                // Examples are a view id absent from cust_appopen or an unreadable color.
                if (this.listener != null) {
                    ((AdManager.AppOpenCloseListener) this.listener).onClose();
                }
            }
        } else if (this.listener != null) {
            ((AdManager.AppOpenCloseListener) this.listener).onClose();
        }
        // Any key event closes the dialog.
        setOnKeyListener(new OnKeyListener() {
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (AppOpenDialog.this.listener != null) {
                    ((AdManager.AppOpenCloseListener) AppOpenDialog.this.listener).onClose();
                }
                // Returning false leaves the key unconsumed, so normal handling such as Back still
                // runs after onClose. The listener receives both key down and key up, so onClose
                // can run twice for one press.
                return false;
            }
        });
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    public interface CloseListener {}
}

/*
 * Shows a full-screen native-style ad built from an AdvertiseList record: icon, banner, title,
 * short description, rating and download count, plus a tinted call-to-action. onCreate tints the
 * button first, then sizes the window to the display and binds the ad. The ImgClose button, any
 * key event, a binding error and a null advertise each report through the listener's onClose. A
 * successful bind increments AdManager.interstitialShownCount, so these showings are counted as
 * interstitials.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.model.AdvertiseList;

import app.ads2.AdManager;
import app.ads2.NativeAdCloseCallback;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class NativeAdDialog extends Dialog {
    public Activity activity;
    public AdvertiseList advertise;
    public TextView callToActionView;
    /**
     * Only read, never set, in this class. Each use casts it to NativeAdCloseCallback, which any
     * assigned value must implement.
     */
    public CloseListener listener;
    public ImageView mediaView;
    public TextView rateView;
    public TextView socialContextView;
    public TextView titleView;
    public TextView downloadView;

    /**
     * Uses the platform's default dialog theme. With a null advertise, onCreate binds only the
     * tinted button and goes straight to onClose.
     */
    public NativeAdDialog(Activity activity, AdvertiseList advertise) {
        super(activity);
        this.activity = activity;
        this.advertise = advertise;
    }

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
        setContentView(R.layout.cust_int);
        this.callToActionView = (TextView) findViewById(R.id.native_ad_call_to_action);
        // These color lines run before and outside the try below. An unreadable color string
        // therefore throws out of onCreate rather than reaching the close callback.
        this.callToActionView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.getInstance(this.activity).getButtonColor())));
        this.callToActionView.setTextColor(Color.parseColor(AdManager.getInstance(this.activity).getButtonTextColor()));
        // The window is stretched to the display size in pixels and given a transparent
        // background.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = getDisplaySize(getContext()).x;
        lp.height = getDisplaySize(getContext()).y;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (this.advertise != null) {
            try {
                this.mediaView = (ImageView) findViewById(R.id.native_ad_media);
                this.titleView = (TextView) findViewById(R.id.native_ad_title);
                this.socialContextView = (TextView) findViewById(R.id.native_ad_social_context);
                this.rateView = (TextView) findViewById(R.id.txt_rate);
                this.downloadView = (TextView) findViewById(R.id.txt_download);
                // The icon view is looked up inline rather than kept in a field. Glide loads both
                // images asynchronously and caches the original and resized data on disk.
                Glide.with(this.activity).load(this.advertise.app_logo).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) findViewById(R.id.native_ad_icon));
                Glide.with(this.activity).load(this.advertise.app_banner).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.mediaView);
                this.titleView.setText(this.advertise.app_name);
                this.socialContextView.setText(this.advertise.app_shortDecription);
                this.rateView.setText(this.advertise.app_rating);
                this.downloadView.setText(this.advertise.app_download);
                findViewById(R.id.native_ad_call_to_action).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        String packageName = NativeAdDialog.this.advertise.app_packageName;
                        if (packageName.contains("http")) {
                            NativeAdDialog.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(packageName)));
                            return;
                        }
                        // With no app store installed nothing handles the link, and the tap does nothing.
                        try {
                            NativeAdDialog.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                });
                findViewById(R.id.ImgClose).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The close button only calls onClose; this class does not dismiss the
                        // dialog itself.
                        if (NativeAdDialog.this.listener != null) {
                            ((NativeAdCloseCallback) NativeAdDialog.this.listener).onClose();
                        }
                    }
                });
                // Counted only once all fields have bound without an exception.
                AdManager.interstitialShownCount++;
            } catch (Exception e) {
                // A view missing from cust_int, or any other binding failure, skips the counter
                // and reports a close.
                if (this.listener != null) {
                    ((NativeAdCloseCallback) this.listener).onClose();
                }
            }
        } else if (this.listener != null) {
            ((NativeAdCloseCallback) this.listener).onClose();
        }
        // Any key event closes the dialog.
        setOnKeyListener(new OnKeyListener() {
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (NativeAdDialog.this.listener != null) {
                    ((NativeAdCloseCallback) NativeAdDialog.this.listener).onClose();
                }
                // Returning false leaves the key unhandled here, so default handling still
                // follows. Because both down and up events arrive, onClose may run twice per
                // press.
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

/*
 * Renders a loaded AdMob NativeAd into the container, in a large or small layout picked by the
 * small flag. Each branch inflates its layout, replaces the container's children with it,
 * registers the asset views on the NativeAdView, fills and tints them, and finally binds the ad
 * with setNativeAd. Media, icon and store text are read through the ad cast to n40, and a present
 * callback hears onLoaded then onFinished after either branch.
 */
package app.ads2;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.RemoteException;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import l7.hr;
import l7.n40;

import o6.h1_2;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class NativeAdPopulator implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager adManager;
    /**
     * False selects admob_big with a media view; true selects admob_small with rating, advertiser
     * and a scrolling body.
     */
    public final boolean small;
    public final ViewGroup container;
    public final AdCallback callback;

    public NativeAdPopulator(AdManager adManager, boolean small, ViewGroup container) {
        this.adManager = adManager;
        this.small = small;
        this.container = container;
        this.callback = null;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdManager adManager = this.adManager;
        boolean small = this.small;
        ViewGroup container = this.container;
        AdCallback callback = this.callback;

        if (!small) {
            NativeAdView nativeAdView;
            Activity activity = AdManager.activity;
            String backgroundColorStr = adManager.getBackgroundColor();
            String textColorStr = adManager.getTextColor();
            container.setVisibility(View.VISIBLE);
            // Inflating with a null parent gives the view no layout params from the container;
            // addView then assigns the container's defaults.
            View adView = LayoutInflater.from(activity).inflate(R.layout.admob_big, null);
            container.removeAllViews();
            container.addView(adView);
            // setNativeAd is called only at the end of the branch, after these asset views are
            // registered and filled.
            nativeAdView = adView.findViewById(R.id.unified);
            nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            TextView cta = nativeAdView.findViewById(R.id.ad_call_to_action);
            // Color.parseColor throws IllegalArgumentException for strings not in forms like
            // "#RRGGBB", which would stop the ad from being shown.
            cta.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(backgroundColorStr)));
            cta.setTextColor(Color.parseColor(textColorStr));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            // The cast throws ClassCastException if the ad is any other NativeAd implementation.
            n40 admobNativeAd = (n40) nativeAd;
            MediaView mediaView = nativeAdView.getMediaView();
            hr mediaContent = null;
            // If either call throws RemoteException the error goes to h1_2.h and the media view
            // receives null content.
            try {
                if (admobNativeAd.a.i() != null) {
                    mediaContent = new hr(admobNativeAd.a.i());
                }
            } catch (RemoteException e) {
                h1_2.h("", e);
            }
            mediaView.setMediaContent(mediaContent);
            // INVISIBLE, unlike GONE, keeps the slot's space so the layout does not shift when an
            // asset is absent.
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            // Without an icon the icon view keeps its layout visibility; the small branch hides it
            // with GONE instead.
            if (admobNativeAd.c != null) {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(admobNativeAd.c.b);
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            // A failure while binding is printed and swallowed, so the callback below still runs.
            try {
                nativeAdView.setNativeAd(nativeAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            NativeAdView nativeAdView;
            Activity activity = AdManager.activity;
            String backgroundColorStr = adManager.getBackgroundColor();
            String textColorStr = adManager.getTextColor();
            container.setVisibility(View.VISIBLE);
            View adView = LayoutInflater.from(activity).inflate(R.layout.admob_small, null);
            container.removeAllViews();
            container.addView(adView);
            nativeAdView = adView.findViewById(R.id.unified);
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            TextView cta = nativeAdView.findViewById(R.id.ad_call_to_action);
            cta.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(backgroundColorStr)));
            cta.setTextColor(Color.parseColor(textColorStr));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                // The body gets a ScrollingMovementMethod so long text can scroll inside the small
                // layout instead of being cut off.
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                ((TextView) nativeAdView.getBodyView()).setMovementMethod(new ScrollingMovementMethod());
            }
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            n40 admobNativeAd = (n40) nativeAd;
            // GONE removes the icon's space entirely, letting the remaining views take it in the
            // small layout.
            if (admobNativeAd.c == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(admobNativeAd.c.b);
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            // getStarRating returns a Double; a value of 4.5 reaches the RatingBar as 4.5f.
            if (nativeAd.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            // The same a.k() result drives both the visibility test and the advertiser text; each
            // call catches RemoteException, so a throw in the first hides the view and a throw in
            // the second leaves the text null.
            String storeStr = null;
            try {
                storeStr = admobNativeAd.a.k();
            } catch (RemoteException e) {
                h1_2.h("", e);
            }
            if (storeStr == null) {
                nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                TextView advertiserView = (TextView) nativeAdView.getAdvertiserView();
                String advertiser = null;
                try {
                    advertiser = admobNativeAd.a.k();
                } catch (RemoteException e) {
                    h1_2.h("", e);
                }
                advertiserView.setText(advertiser);
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            try {
                nativeAdView.setNativeAd(nativeAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both branches end here, so a present callback hears onLoaded then onFinished once per
        // loaded ad.
        if (callback != null) {
            callback.onLoaded();
            callback.onFinished();
        }
    }
}

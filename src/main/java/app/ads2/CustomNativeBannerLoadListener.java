/*
 * Takes over when an AdMob native banner fails to load: it reports the failure, then either hands
 * the container to FallbackAdLoader or fills it with a house banner built from the manager's
 * "NativeBanner" entry. The house banner is inflated from cust_native_banner, tinted with the
 * manager's colors, filled from the AdvertiseList item and wired to NativeBannerClickListener, and
 * its logo load can later take it back out of the container through NativeBannerImageListener.
 */
package app.ads2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.pesonal.adsdk.model.AdvertiseList;

import java.util.Objects;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

import app.ads.FallbackAdLoader;

public final class CustomNativeBannerLoadListener extends AdListener {
    public final AdManager adManager;
    public final NativeAdCallback callback;
    public final ViewGroup container;

    public CustomNativeBannerLoadListener(AdManager adManager, ViewGroup container) {
        this.adManager = adManager;
        this.callback = null;
        this.container = container;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        NativeAdCallback callback = this.callback;
        if (callback != null) {
            callback.onAdResult(AdEvent.NATIVE_BANNER_AD_FAIL);
        }
        // When AdManager.admobEnabled is set, the fallback loader gets the container and this
        // method returns without building a house ad.
        if (AdManager.admobEnabled) {
            FallbackAdLoader.showNativeBanner(this.container, AdManager.activity, callback);
            return;
        }
        AdManager adManager = this.adManager;
        ViewGroup container = this.container;
        Objects.requireNonNull(adManager);
        // Nothing is built while the activity is finishing, and the container keeps whatever it
        // held.
        if (!AdManager.activity.isFinishing()) {
            AdvertiseList adItem = adManager.getAdvertiseList("NativeBanner");
            if (adItem != null) {
                // Inflating with the container as parent but not attached gives the view the
                // container's layout params; it is added only after removeAllViews below.
                View adView = LayoutInflater.from(AdManager.activity).inflate(R.layout.cust_native_banner, container, false);
                ImageView icon = adView.findViewById(R.id.icon);
                TextView primary = adView.findViewById(R.id.primary);
                TextView secondary = adView.findViewById(R.id.secondary);
                TextView tertiary = adView.findViewById(R.id.txt_rate);
                TextView download = adView.findViewById(R.id.txt_download);
                TextView cta = adView.findViewById(R.id.cta);
                TextView txtAd = adView.findViewById(R.id.txtAd);
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on anything else, so the manager's color strings must
                // use one of those forms.
                cta.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(adManager.getBackgroundColor())));
                txtAd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(adManager.getBackgroundColor())));
                cta.setTextColor(Color.parseColor(adManager.getTextColor()));
                txtAd.setTextColor(Color.parseColor(adManager.getTextColor()));
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> builder = com.bumptech.glide.Glide.with(AdManager.activity).load(adItem.app_logo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                // The listener's onLoadFailed clears the whole container, so it can remove this banner
                // after it is added.
                builder.listener(new NativeBannerImageListener(container)).into(icon);
                primary.setText(adItem.app_name);
                secondary.setText(adItem.app_shortDecription);
                tertiary.setText(adItem.app_rating);
                download.setText(adItem.app_download);
                adView.findViewById(R.id.cta).setOnClickListener(new NativeBannerClickListener(adItem));
                // Clearing first leaves exactly one ad view in the container, replacing any
                // earlier ad.
                container.removeAllViews();
                container.addView(adView);
                // The static counter rises once per house banner placed, whether or not its logo
                // later loads.
                AdManager.bannerShownCount++;
                if (callback != null) {
                    callback.onAdResult(AdEvent.CUSTOM_NATIVE_AD_SHOW);
                }
            } else if (callback != null) {
                callback.onAdResult(AdEvent.CUSTOM_NATIVE_AD_FAIL_FROM_RESPONSE);
            }
        }
    }
}

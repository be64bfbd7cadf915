/*
 * Recovers from a failed AdMob native load by filling the same container another way. With
 * AdManager.admobEnabled set it delegates to FallbackAdLoader's large or small loader; otherwise
 * it builds a house ad from the manager's AdvertiseList, the large form from the "Native" entry
 * and the small form from "NativeBanner". Large house ads raise nativeShownCount and small ones
 * bannerShownCount, and a present callback hears onLoaded and onFinished at the end of every path.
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

public final class NativeAdLoadListener extends AdListener {
    public final AdManager adManager;
    /**
     * Chooses the layout: false for the large cust_native form with a media image, true for the
     * compact cust_small_native form.
     */
    public final boolean small;
    public final ViewGroup container;
    public final AdCallback callback;

    public NativeAdLoadListener(AdManager adManager, boolean small, ViewGroup container) {
        this.adManager = adManager;
        this.small = small;
        this.container = container;
        this.callback = null;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The small flag picks between showNative and showSmallNative, mirroring the two house-ad
        // branches below.
        if (AdManager.admobEnabled) {
            if (!small) {
                FallbackAdLoader.showNative(container, AdManager.activity, callback);
            } else {
                FallbackAdLoader.showSmallNative(container, AdManager.activity, callback);
            }
        } else if (!small) {
            // Fields are copied to locals before use; requireNonNull fails fast with
            // NullPointerException if the listener was built without a manager.
            AdManager adManager = this.adManager;
            ViewGroup container = this.container;
            AdCallback callback = this.callback;
            Objects.requireNonNull(adManager);
            // A finishing activity gets no house ad; the container is left untouched and only the
            // tail callback below runs.
            if (!AdManager.activity.isFinishing()) {
                AdvertiseList adItem = adManager.getAdvertiseList("Native");
                if (adItem != null) {
                    // The view is inflated against the container for layout params but attached
                    // only after removeAllViews, so at most one ad sits in the container.
                    View adView = LayoutInflater.from(AdManager.activity).inflate(R.layout.cust_native, container, false);
                    ImageView mediaView = adView.findViewById(R.id.media_view);
                    ImageView icon = adView.findViewById(R.id.icon);
                    TextView primary = adView.findViewById(R.id.primary);
                    TextView secondary = adView.findViewById(R.id.body);
                    TextView tertiary = adView.findViewById(R.id.txt_rate);
                    TextView download = adView.findViewById(R.id.txt_download);
                    TextView cta = adView.findViewById(R.id.cta);
                    TextView txtAd = adView.findViewById(R.id.txtAd);
                    // Color.parseColor throws IllegalArgumentException unless the manager's
                    // strings are color forms like "#RRGGBB", which would abort the whole house
                    // ad.
                    cta.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(adManager.getBackgroundColor())));
                    txtAd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(adManager.getBackgroundColor())));
                    cta.setTextColor(Color.parseColor(adManager.getTextColor()));
                    txtAd.setTextColor(Color.parseColor(adManager.getTextColor()));
                    primary.setText(adItem.app_name);
                    secondary.setText(adItem.app_shortDecription);
                    tertiary.setText(adItem.app_rating);
                    download.setText(adItem.app_download);
                    adView.findViewById(R.id.cta).setOnClickListener(new CustomNativeClickListener(adItem));
                    // The banner load has a listener whose onLoadFailed clears the container. The logo load
                    // below has none.
                    com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> builder = com.bumptech.glide.Glide.with(AdManager.activity).load(adItem.app_banner).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                    builder.listener(new NativeImageListener(container)).into(mediaView);
                    com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> builder1 = com.bumptech.glide.Glide.with(AdManager.activity).load(adItem.app_logo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                    builder1.into(icon);
                    // The icon is tappable too and leads to the same destination as the
                    // call-to-action.
                    icon.setOnClickListener(new CustomNativeIconClickListener(adItem));
                    container.removeAllViews();
                    container.addView(adView);
                    // This counter counts large house ads only; the small branch increments
                    // bannerShownCount instead.
                    AdManager.nativeShownCount++;
                    if (callback != null) {
                        callback.onFinished();
                    }
                } else if (callback != null) {
                    callback.onFinished();
                }
            }
        } else {
            AdManager adManager = this.adManager;
            ViewGroup container = this.container;
            Objects.requireNonNull(adManager);
            if (!AdManager.activity.isFinishing()) {
                // The small form reuses the "NativeBanner" entry and counts as a banner, not as a
                // native.
                AdvertiseList adItem = adManager.getAdvertiseList("NativeBanner");
                if (adItem != null) {
                    View adView = LayoutInflater.from(AdManager.activity).inflate(R.layout.cust_small_native, container, false);
                    ImageView icon = adView.findViewById(R.id.icon);
                    TextView primary = adView.findViewById(R.id.primary);
                    TextView secondary = adView.findViewById(R.id.secondary);
                    TextView tertiary = adView.findViewById(R.id.txt_rate);
                    TextView download = adView.findViewById(R.id.txt_download);
                    TextView cta = adView.findViewById(R.id.cta);
                    TextView txtAd = adView.findViewById(R.id.txtAd);
                    cta.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(adManager.getBackgroundColor())));
                    txtAd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(adManager.getBackgroundColor())));
                    cta.setTextColor(Color.parseColor(adManager.getTextColor()));
                    txtAd.setTextColor(Color.parseColor(adManager.getTextColor()));
                    com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> builder = com.bumptech.glide.Glide.with(AdManager.activity).load(adItem.app_logo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                    // If the logo later fails, the listener removes this ad even though the
                    // counter below was already incremented.
                    builder.listener(new SmallNativeImageListener(container)).into(icon);
                    primary.setText(adItem.app_name);
                    secondary.setText(adItem.app_shortDecription);
                    tertiary.setText(adItem.app_rating);
                    download.setText(adItem.app_download);
                    adView.findViewById(R.id.cta).setOnClickListener(new NativeAdClickListener(adItem));
                    container.removeAllViews();
                    container.addView(adView);
                    AdManager.bannerShownCount++;
                    if (callback != null) {
                        callback.onFinished();
                    }
                } else if (callback != null) {
                    callback.onFinished();
                }
            }
        }
        // This tail runs after every branch, including the fallback and finishing-activity paths,
        // so a present callback gets onLoaded followed by onFinished.
        AdCallback callback2 = this.callback;
        if (callback2 != null) {
            callback2.onLoaded();
            callback2.onFinished();
        }
    }
}

/*
 * Fills a container with one tappable banner image built from the app's ad configuration. It first
 * reports a banner-show event to the optional callback. It then inflates the banner layout, loads
 * the configured image from the app's assets with Glide, and replaces whatever the container held.
 * A tap records the click through AdUtils and, when the link lacks "http", opens the link as a
 * view intent built on the prefix AdUtils supplies.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

import app.ads2.AdEvent;
import app.ads2.NativeAdCallback;

public final class BannerLoader {
    public static void showBanner(ViewGroup view, Activity context, final NativeAdCallback nativeAdCallback) {
        if (nativeAdCallback != null) {
            nativeAdCallback.onAdResult(AdEvent.QUREKA_BANNER_AD_SHOW);
        }
        final AdConfig ad = AdUtils.getAdConfig(context);
        // The container is passed as parent only for layout params and the view is not attached,
        // so the addView below is the only attach.
        final View banner = LayoutInflater.from(context)
                .inflate(R.layout.qurea_tiny_banner, view, false);
        final ImageView img = (ImageView) banner.findViewById(R.id.iv_banner);
        com.bumptech.glide.Glide.with(context).load("file:///android_asset/"+ad.bannerImage).into(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // For a link containing "http" this branch only records the click and starts no
                // intent.
                if (ad.link.contains("http")) {
                    AdUtils.onAdClick(context);
                    return;
                }
                StringBuilder sb = AdUtils.newLinkBuilder();
                sb.append(ad.link);
                AdUtils.onAdClick(context);
                // With no app store installed nothing handles the link, and the tap does nothing.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        // Removing the old views first keeps a single banner in the container when this is called
        // again.
        view.removeAllViews();
        view.addView(banner);
    }
}

package app.ads2;

import android.util.Log;

public final class InterstitialShowCallback extends g6.k_2 {
    public final AdManagerShowListener owner;

    public InterstitialShowCallback(AdManagerShowListener owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        AdManager.interstitialAd = null;
        owner.adManager.navigate("Next");
        owner.adManager.logEvent(AdEvent.INTER_AD_CLOSE);
    }

    @Override
    public final void b(g6.a_2 adError) {
        AdManager.interstitialAd = null;
        owner.adManager.navigate("Next");
        owner.adManager.logEvent(AdEvent.INTER_AD_FAILED_TO_SHOW);
        Log.d("TAG", "The ad failed to show.");
        boolean isEnableLog = AdManager.debug;
    }

    @Override
    public final void c() {
        AdManager.interstitialAd = null;
    }
}

package app.splash;

import app.ads2.AdManager;

/**
 * Both download outcomes only read the debug flag and change no state.
 */
public final class PromoAdListener implements download.OnDownloadListener {
    @Override
    public void onDownloadComplete() {
        boolean debug = AdManager.debug;
    }

    @Override
    public void onError() {
        boolean debug = AdManager.debug;
    }
}

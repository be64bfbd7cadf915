package app.splash;

/**
 * Both download outcomes change no state.
 */
public final class PromoAdListener implements download.OnDownloadListener {
    @Override
    public void onDownloadComplete() {
    }

    @Override
    public void onError() {
    }
}

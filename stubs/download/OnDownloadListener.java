// Stand-in for the download library's (PRDownloader's) OnDownloadListener: told on the main
// thread when a download has finished or failed.
package download;

/**
 * onError takes no argument here, unlike PRDownloader's onError(Error).
 */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError();
}

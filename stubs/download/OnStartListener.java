// Stand-in for the download library's (PRDownloader's) OnStartOrResumeListener: told on the main
// thread when a download starts.
package download;

public interface OnStartListener {
    /**
     * PRDownloader's OnStartOrResumeListener names this method onStartOrResume().
     */
    void onStart();
}

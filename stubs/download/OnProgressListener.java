// Stand-in for the download library's (PRDownloader's) OnProgressListener: told on the main
// thread after each block written. totalBytes is -1 when the server sends no length.
package download;

public interface OnProgressListener {
    /**
     * PRDownloader passes one Progress object instead of these two longs.
     */
    void onProgress(long bytesDownloaded, long totalBytes);
}

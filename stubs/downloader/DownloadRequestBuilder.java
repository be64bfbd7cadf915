// Stand-in for the download library's (PRDownloader's) request builder: what to fetch and where
// to store it.
package downloader;

public final class DownloadRequestBuilder {
    final String url;
    final String dirPath;
    final String fileName;

    /**
     * This stub has no build(); a DownloadRequest is made from it directly.
     */
    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}

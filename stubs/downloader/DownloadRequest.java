// Stand-in for the download library's (PRDownloader's) DownloadRequest: a plain HTTP GET on a
// background thread into dirPath/fileName (written as fileName.temp, renamed when complete);
// the listeners are called on the main thread.
package downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import download.OnDownloadListener;
import download.OnPauseListener;
import download.OnProgressListener;
import download.OnStartListener;

public final class DownloadRequest {
    public OnStartListener startListener;
    public OnPauseListener pauseListener;
    public OnProgressListener progressListener;

    private final DownloadRequestBuilder builder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    /**
     * This returns nothing, unlike PRDownloader's start, which returns the download id. The stub
     * never calls pauseListener, and each run rewrites the temp file from the start.
     */
    public void start(OnDownloadListener listener) {
        new Thread(() -> run(listener), "download").start();
    }

    private void run(OnDownloadListener listener) {
        File file = new File(builder.dirPath, builder.fileName);
        File temp = new File(builder.dirPath, builder.fileName + ".temp");
        try {
            if (startListener != null) mainHandler.post(startListener::onStart);
            HttpURLConnection connection = (HttpURLConnection) new URL(builder.url).openConnection();
            try {
                if (connection.getResponseCode() >= 400) throw new java.io.IOException("HTTP " + connection.getResponseCode());
                long total = connection.getContentLengthLong();
                new File(builder.dirPath).mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        long bytes = done;
                        if (progressListener != null) mainHandler.post(() -> progressListener.onProgress(bytes, total));
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (!temp.renameTo(file)) throw new java.io.IOException("cannot store " + file);
            mainHandler.post(listener::onDownloadComplete);
        } catch (Exception e) {
            temp.delete();
            mainHandler.post(listener::onError);
        }
    }
}

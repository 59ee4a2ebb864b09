// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served by the registries): a small
// downloader that fetches the URL for real (HttpURLConnection) into dirPath/fileName and reports on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** One download: GET url, write it to dirPath/fileName (through a .temp file), report on the main thread. */
public class DownloadRequest {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;
    private int downloadId;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** Nothing here pauses or cancels a download, so these listeners are never called. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download; returns its id. */
    public int start(OnDownloadListener listener) {
        // Ids here count up from 1 within the process, unlike PRDownloader, which derives the id
        // from url, dirPath and fileName, so the same download always gets the same id.
        downloadId = IDS.incrementAndGet();
        EXECUTOR.execute(() -> run(listener));
        return downloadId;
    }

    private void run(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) {
            mainHandler.post(() -> onStartOrResumeListener.onStartOrResume());
        }
        File dir = new File(dirPath);
        File target = new File(dir, fileName);
        File temp = new File(dir, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            // Each start requests the whole file from byte 0, and a failure deletes the .temp
            // file, unlike PRDownloader, which can resume from an existing partial .temp file with
            // a range request.
            connection = open(url, 0);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                String message = connection.getResponseMessage();
                fail(listener, new Error(true, code + (message != null ? " " + message : ""), null));
                return;
            }
            long total = connection.getContentLengthLong();
            long current = 0;
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS || current == total) {
                        lastReport = now;
                        reportProgress(current, total);
                    }
                }
            }
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
            mainHandler.post(listener::onDownloadComplete);
        } catch (IOException | RuntimeException e) {
            temp.delete();
            fail(listener, new Error(false, e.getMessage(), e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static HttpURLConnection open(String address, int redirects) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setInstanceFollowRedirects(true);
        int code = connection.getResponseCode();
        // HttpURLConnection does not follow a redirect that changes the scheme; follow it here
        if (code >= 300 && code < 400 && redirects < 5) {
            String location = connection.getHeaderField("Location");
            if (location != null) {
                connection.disconnect();
                return open(new URL(new URL(address), location).toString(), redirects + 1);
            }
        }
        return connection;
    }

    private void reportProgress(long current, long total) {
        if (onProgressListener != null) {
            Progress progress = new Progress(current, total);
            mainHandler.post(() -> onProgressListener.onProgress(progress));
        }
    }

    private void fail(OnDownloadListener listener, Error error) {
        mainHandler.post(() -> listener.onError(error));
    }
}

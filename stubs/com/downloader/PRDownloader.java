// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served by the registries): a small
// downloader that fetches the URL for real (HttpURLConnection) into dirPath/fileName and reports on the main thread.
package com.downloader;

import android.content.Context;

public final class PRDownloader {
    static volatile Context appContext;
    static volatile PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    private PRDownloader() {
    }

    public static void initialize(Context context) {
        initialize(context, PRDownloaderConfig.newBuilder().build());
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = downloaderConfig;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}

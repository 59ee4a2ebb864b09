// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served by the registries): a small
// downloader that fetches the URL for real (HttpURLConnection) into dirPath/fileName and reports on the main thread.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}

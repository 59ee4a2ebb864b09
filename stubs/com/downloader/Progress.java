// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served by the registries): a small
// downloader that fetches the URL for real (HttpURLConnection) into dirPath/fileName and reports on the main thread.
package com.downloader;

/** Bytes written so far and the size the server announced (-1 when it sent none). */
public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}

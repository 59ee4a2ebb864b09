// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served by the registries): a small
// downloader that fetches the URL for real (HttpURLConnection) into dirPath/fileName and reports on the main thread.
package com.downloader;

/** Why a download failed: a server answer other than 2xx, or a connection/file failure. */
public class Error {
    private final boolean serverError;
    private final String serverErrorMessage;
    private final Throwable cause;

    Error(boolean serverError, String serverErrorMessage, Throwable cause) {
        this.serverError = serverError;
        this.serverErrorMessage = serverErrorMessage;
        this.cause = cause;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    @Override
    public String toString() {
        return "Error{serverError=" + serverError + ", message=" + serverErrorMessage
                + (cause != null ? ", cause=" + cause : "") + "}";
    }
}

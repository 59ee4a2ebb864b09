/*
 * Downloads media with PRDownloader and reports start, progress, errors and completion to a
 * listener. A single file goes into the app folder. A list is fetched strictly one item at a time,
 * each next download starting from the previous one's completion callback, with completedItems as
 * the shared position. startDownload resets that position, so it has to run before each new list.
 */
package com.veldarix.voicescreenlock.twitter.network;

import android.app.Activity;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.veldarix.voicescreenlock.twitter.model.MediaItemDataModel;
import com.veldarix.voicescreenlock.twitter.utils.LocalFileUtils;

import java.io.File;
import java.util.List;

/** Downloads a tweet's media with PRDownloader into LocalFileUtils.appCreationPath(). */
public class Downloader {
    /**
     * Number of items finished in the current list; also the index downloadMultipleImages starts
     * from.
     */
    private int completedItems;

    public interface onDownloadEventInterface {
        void onStartDownload();

        void onDownloadComplete(String path, String fileName, int position);

        void onDownloadError(Error error);

        void onDownloadProgress(int progress);

        void onSingleDownloadItemComplete(String path, String fileName, int position);
    }

    /** Starts a new batch: the count of finished items begins again. */
    public void startDownload() {
        completedItems = 0;
    }

    public void downloadSingleImageOrVideo(Activity activity, String url, String fileName, onDownloadEventInterface listener) {
        String dirPath = new LocalFileUtils().appCreationPath();
        PRDownloader.download(url, dirPath, fileName)
                .build()
                .setOnStartOrResumeListener(listener::onStartDownload)
                .setOnProgressListener(progress -> {
                    // Skipped when the total size is unknown; 512 of 2048 bytes reports 25.
                    if (progress.totalBytes > 0) {
                        listener.onDownloadProgress((int) (progress.currentBytes * 100 / progress.totalBytes));
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Position is always 0 for a single file.
                        listener.onDownloadComplete(dirPath + fileName, fileName, 0);
                    }

                    @Override
                    public void onError(Error error) {
                        listener.onDownloadError(error);
                    }
                });
    }

    /**
     * Downloads the items one after another; each but the last ends in onSingleDownloadItemComplete,
     * the last in onDownloadComplete. Progress is the share of the items done.
     */
    public void downloadMultipleImages(Activity activity, List<MediaItemDataModel> items, onDownloadEventInterface listener) {
        listener.onStartDownload();
        // Starts at completedItems, not 0: without startDownload first, a new list begins where
        // the last one stopped. The list must not be empty.
        downloadItem(items, completedItems, listener);
    }

    private void downloadItem(List<MediaItemDataModel> items, int position, onDownloadEventInterface listener) {
        MediaItemDataModel item = items.get(position);
        File target = new File(item.getSavePath());
        // The folder is taken from savePath and the name from downloadFileName.
        PRDownloader.download(item.getDownloadFileUrlHttp(), target.getParent(), item.getDownloadFileName())
                .build()
                .setOnProgressListener(progress -> {
                    if (progress.totalBytes > 0) {
                        long itemShare = progress.currentBytes * 100 / progress.totalBytes;
                        // Overall share: with 4 items, the second item half done gives (1 * 100 +
                        // 50) / 4 = 37.
                        listener.onDownloadProgress((int) ((position * 100 + itemShare) / items.size()));
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Recorded before the next item starts, so the next call gets the right
                        // index.
                        completedItems = position + 1;
                        String path = item.getSavePath();
                        if (completedItems < items.size()) {
                            listener.onSingleDownloadItemComplete(path, item.getDownloadFileName(), position);
                            downloadItem(items, completedItems, listener);
                        } else {
                            listener.onDownloadComplete(path, item.getDownloadFileName(), position);
                        }
                    }

                    @Override
                    public void onError(Error error) {
                        // An error ends the chain; the remaining items are not started.
                        listener.onDownloadError(error);
                    }
                });
    }
}

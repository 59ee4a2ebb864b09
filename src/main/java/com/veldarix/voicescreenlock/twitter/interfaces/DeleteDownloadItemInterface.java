package com.veldarix.voicescreenlock.twitter.interfaces;

import com.veldarix.voicescreenlock.twitter.model.PostDownloadDataModel;

/** The Download tab's answer to the options sheet: delete this post, or the delete went through. */
public interface DeleteDownloadItemInterface {
    void onDelete(PostDownloadDataModel downloadDataModel);

    void onDeleteSuccess();
}

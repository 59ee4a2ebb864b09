/*
 * Declares the Room operations on saved download records: insert one, delete one by its primary
 * key, load every row, and find one by its download unique id.
 */
package com.veldarix.voicescreenlock.twitter.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.veldarix.voicescreenlock.twitter.model.PostDownloadDataModel;

import java.util.List;

@Dao
public interface PostDownloadDAO {

    @Insert
    public void addPostIntoDB(PostDownloadDataModel postDownloadDataModel);

    @Delete
    public void deletePostFromDB(PostDownloadDataModel postDownloadDataModel);

    @Query("Select * from postDownloadDataModel")
    public List<PostDownloadDataModel> getAllPostDownloadList();

    /**
     * Returns the matching record, or null when no row matches; if several rows share the id, only
     * the first one read is returned.
     */
    @Query("select * from postDownloadDataModel where downloadFileUniqueId = :uniqueId")
    PostDownloadDataModel getSpecificItemFromDb(String uniqueId);

}

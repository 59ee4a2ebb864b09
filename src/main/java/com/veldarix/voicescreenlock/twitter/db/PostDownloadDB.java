/*
 * Room database with the one table for PostDownloadDataModel at schema version 1; postDownloadDAO
 * returns its operations.
 */
package com.veldarix.voicescreenlock.twitter.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.veldarix.voicescreenlock.twitter.model.PostDownloadDataModel;

@Database(entities = PostDownloadDataModel.class,version = 1)
public abstract class PostDownloadDB extends RoomDatabase {

    public abstract PostDownloadDAO postDownloadDAO();

}

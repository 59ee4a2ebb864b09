/*
 * Opens the postDownloadDB Room database once per process and returns the same holder on every
 * getInstance call; the synchronized method stops two first callers from each building one.
 * allowMainThreadQueries lets the blocking DAO calls run on the UI thread.
 */
package com.veldarix.voicescreenlock.twitter.db;

import android.content.Context;

import androidx.room.Room;

public class PostDownloadDBClient {

    private Context context;
    private static PostDownloadDBClient instance;
    private PostDownloadDB dataBase;

    private PostDownloadDBClient(Context context) {
        this.context = context;
        dataBase = Room.databaseBuilder(context,PostDownloadDB.class,"postDownloadDB").allowMainThreadQueries().build();
    }

    public static synchronized PostDownloadDBClient getInstance(Context context){
        if ( instance == null ) {
            instance = new PostDownloadDBClient(context);
        }
        return instance;
    }

    public PostDownloadDB getPostDownloadDB(){
        return dataBase;
    }

}

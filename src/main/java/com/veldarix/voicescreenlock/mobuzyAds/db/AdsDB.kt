/*
 * Room database for the single ads table, built once and shared by every caller of getInstance;
 * adsDao() supplies its queries.
 */
package com.veldarix.voicescreenlock.mobuzyAds.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

//ads database to manage ads data offline
@Database(entities = [AdsTable::class], version = 1)
abstract class AdsDB : RoomDatabase() {
    abstract fun adsDao(): AdsDao

    companion object {
        private var instance: AdsDB? = null

        /**
         * Synchronized so two first calls cannot both see null and build two databases; queries
         * are also allowed on the main thread.
         */
        @Synchronized
        fun getInstance(context: Context): AdsDB {
            if (instance == null)
                instance = Room.databaseBuilder(context, AdsDB::class.java, "adsDb")
                    .allowMainThreadQueries().build()
            return instance!!
        }
    }
}

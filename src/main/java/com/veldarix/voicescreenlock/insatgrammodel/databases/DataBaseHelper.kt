/*
 * The Instagram saver's SQLite database: one row per downloaded post in table "posts" (id, owner's
 * avatar URL and name, caption as Base64 of its UTF-8 bytes, media as the Gson JSON of its
 * ModelMedia list, and the download time in milliseconds as text).
 */
package com.veldarix.voicescreenlock.insatgrammodel.databases

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DataBaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS posts (id TEXT PRIMARY KEY, profile_pic_url TEXT, username TEXT, " +
                    "caption TEXT, media TEXT, time TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }

    companion object {
        const val DATABASE_NAME = "instagram_posts.db"
        const val DATABASE_VERSION = 1
    }
}

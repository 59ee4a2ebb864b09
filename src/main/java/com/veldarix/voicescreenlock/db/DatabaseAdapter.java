/*
 * Gives access to a SQLite database named "VoiceLock", schema version 2, with a wallpaper table
 * and a button-style table. The constructor only creates the helper; open() must be called before
 * any query or insert, because those methods use the database field, which stays null until then.
 * The queries return distinct names, and the inserts write only the name column. close() closes
 * the helper and with it the open database.
 */
package com.veldarix.voicescreenlock.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseAdapter {


    private DatabaseHelper helper;
    /**
     * Null until open() runs; shared by every query and insert method.
     */
    private SQLiteDatabase database;
    private Context context;


    public static final String ALL_WALLPAPER = "all_wallpaper";
    public static final String ALL_WALLPAPER_ID = "all_wallpaper_id";
    public static final String ALL_WALLPAPER_NAME = "all_wallpaper_name";
    public static final String ALL_WALLPAPER_PATH = "all_wallpaper_path";

    public static final String ALL_BUTTON_STYLE = "all_button_style";
    public static final String ALL_BUTTON_STYLE_ID = "all_button_style_id";
    public static final String ALL_BUTTON_STYLE_NAME = "all_button_style_name";
    public static final String ALL_BUTTON_STYLE_PATH = "all_button_style_path";


    public DatabaseAdapter(Context context) {
        this.context = context;
        helper = new DatabaseHelper(this.context);

    }

    public void close() {
        this.helper.close();
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            // Version 2 is stored in the database file; if it is raised later, existing installs
            // go through onUpgrade instead of onCreate.
            super(context, "VoiceLock", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE all_wallpaper (" +
                    ALL_WALLPAPER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    ALL_WALLPAPER_NAME + " text," +
                    ALL_WALLPAPER_PATH + " text" + ");");

            db.execSQL("CREATE TABLE all_button_style (" +
                    ALL_BUTTON_STYLE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    ALL_BUTTON_STYLE_NAME + " text," +
                    ALL_BUTTON_STYLE_PATH + " text" + ");");

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    /**
     * Returns this so a caller can write new DatabaseAdapter(context).open() in one expression.
     */
    public DatabaseAdapter open() throws SQLException {
        this.database = this.helper.getWritableDatabase();
        return this;
    }

    /**
     * The lint suppression covers getColumnIndex, which may return -1; here the column is always
     * present because the query selects it.
     */
    @SuppressLint("Range")
    public ArrayList<AllButtonStyles> getAllButtonStyles() {
        ArrayList<AllButtonStyles> all_wallpaper_list = new ArrayList<>();
        // DISTINCT on the name alone means stored rows named "a", "a" and "b" give two objects,
        // whose ID and path stay null.
        Cursor cursor = this.database.rawQuery("SELECT DISTINCT " + ALL_BUTTON_STYLE_NAME + " FROM " + ALL_BUTTON_STYLE, null);
        if (cursor.getCount() != 0) {
            // An empty result skips the loop and returns an empty list; otherwise the cursor
            // starts on the first row and advances once per pass, count times.
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                AllButtonStyles all_wallpaper = new AllButtonStyles();
                all_wallpaper.setButtonStyleName(cursor.getString(cursor.getColumnIndex(ALL_BUTTON_STYLE_NAME)));
                all_wallpaper_list.add(all_wallpaper);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return all_wallpaper_list;
    }

    @SuppressLint("Range")
    public ArrayList<AllWallpaper> getAllWallpaper() {
        ArrayList<AllWallpaper> all_wallpaper_list = new ArrayList<>();
        // Selects only distinct wallpaper names, so every returned AllWallpaper has just its name
        // set.
        Cursor cursor = this.database.rawQuery("SELECT DISTINCT " + ALL_WALLPAPER_NAME + " FROM " + ALL_WALLPAPER, null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                AllWallpaper all_wallpaper = new AllWallpaper();
                all_wallpaper.setWallpaperName(cursor.getString(cursor.getColumnIndex(ALL_WALLPAPER_NAME)));
                all_wallpaper_list.add(all_wallpaper);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return all_wallpaper_list;
    }

    /*--------------Wallpaper Table----------------*/
    public long insert_all_wallpaper_detail(AllWallpaper wallpaper) {
        ContentValues contentValues = new ContentValues();
        try {
            contentValues.put(ALL_WALLPAPER_NAME, wallpaper.getWallpaperName());
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error : " + e.getMessage());
        }
        // Returns the new row id, or -1 when the insert is ignored or fails.
        return this.database.insertWithOnConflict(ALL_WALLPAPER, null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /*--------------Button Style----------------*/
    public long insert_all_button_style_detail(AllButtonStyles button_styles) {
        ContentValues contentValues = new ContentValues();
        try {
            contentValues.put(ALL_BUTTON_STYLE_NAME, button_styles.getButtonStyleName());
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error : " + e.getMessage());
        }
        return this.database.insertWithOnConflict(ALL_BUTTON_STYLE, null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
    }
}

/*
 * Caches JSON text as files under the app's data directory and parses category arrays into
 * ImageData lists. Four getters each build a fixed subdirectory of applicationInfo.dataDir, create
 * it if absent and return its absolute path. The save methods write a response string into the
 * theme or story directory, and the read methods rebuild the path themselves and return the file's
 * text. The two parsers turn each array element into an ImageData whose local path lies in the
 * image story directory. I/O and parse errors are caught and printed rather than thrown.
 */
package com.veldarix.voicescreenlock.utils

import android.content.Context
import android.util.Log
import com.veldarix.voicescreenlock.model.ImageData
import java.io.File
import java.io.FileWriter
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Collections
import kotlin.io.readText
import org.json.JSONArray
import org.json.JSONException

object SaveJsonUtils {

    /**
     * Because these names are var, reassigning one changes the file that every later save and read
     * builds its path from.
     */
    var ALL_Video_JSON = "all_video_offline_json.json"
    var ALL_SONG_TAB_JSON = "all_song_tab.json"
    var ALL_TAB_JSON = "all_tab_offline_json.json"
    var ALL_THEME_JSON = "all_theme_offline_json.json"

    var ASSET_THEAM_ROOT_DIR = "asset_theam"
    var ASSET_GALLERY_ROOT_DIR_STORY = "asset_gallery_story"
    var ASSET_THEAM_ROOT_DIR_STORY = "asset_theam_story"
    var ASSET_IMAGE_ROOT_DIR_STORY = "asset_image_story"
    var ALL_THEME_JSON_STORY = "all_theme_offline_json_story.json"
    /**
     * Holds the same file name as ALL_THEME_JSON_STORY, so both names point at one file.
     */
    var ALL_TAB_JSON_STORY = "all_theme_offline_json_story.json"

    /**
     * mkdir creates only the last path segment, so this relies on dataDir already existing. If
     * mkdir fails, the path is still returned, and later writes into it throw inside their own try
     * blocks.
     */
    fun getAssetTheamRootDir(mContext: Context): String {
        val mTheamsDir = File(mContext.applicationInfo.dataDir + "/" + ASSET_THEAM_ROOT_DIR)
        if (!mTheamsDir.exists()) {
            mTheamsDir.mkdir()
        }
        return mTheamsDir.absolutePath
    }

    fun getAssetGalleryRootDirStory(mContext: Context): String {
        val mTheamsDir = File(mContext.applicationInfo.dataDir + "/" + ASSET_GALLERY_ROOT_DIR_STORY)
        if (!mTheamsDir.exists()) {
            mTheamsDir.mkdir()
        }
        return mTheamsDir.absolutePath
    }

    fun getAssetTheamRootDirStory(mContext: Context): String {
        val mTheamsDir = File(mContext.applicationInfo.dataDir + "/" + ASSET_THEAM_ROOT_DIR_STORY)
        if (!mTheamsDir.exists()) {
            mTheamsDir.mkdir()
        }
        return mTheamsDir.absolutePath
    }

    fun getAssetImageRootDirStory(mContext: Context): String {
        val mTheamsDir = File(mContext.applicationInfo.dataDir + "/" + ASSET_IMAGE_ROOT_DIR_STORY)
        if (!mTheamsDir.exists()) {
            mTheamsDir.mkdir()
        }
        return mTheamsDir.absolutePath
    }


    /**
     * FileWriter creates or truncates the file before writing, so a null response leaves an empty
     * file when write throws. That exception is caught and only printed.
     */
    fun mCreateAndSaveTabJsonFile(mContext: Context, mJsonResponse: String?) {
        try {
            val mAssetTheamRootDir = getAssetTheamRootDir(mContext)
            val writer = FileWriter("$mAssetTheamRootDir/$ALL_TAB_JSON")
            writer.write(mJsonResponse)
            writer.flush()
            writer.close()
            Log.d("WWW", "mCreateAndSaveTabJsonFile() called Save Done")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds the path directly instead of calling getAssetTheamRootDir, so no directory is
     * created. A missing or unreadable file yields null here, whereas the other readers return an
     * empty string.
     */
    fun mReadTabJsonData(mContext: Context): String? {
        var mJsonString: String? = ""
        try {
            val mTabJsonPath = mContext.applicationInfo.dataDir + "/" + ASSET_THEAM_ROOT_DIR
            mJsonString = File("$mTabJsonPath/$ALL_TAB_JSON").readText(Charset.defaultCharset())
        } catch (e: Exception) {
            e.printStackTrace()
            mJsonString = null
        }
        return mJsonString
    }
    /**
     * Uses catName verbatim as the file stem, e.g. catName "Nature" writes Nature.json in the
     * theme directory.
     */
    fun mCreateAndSaveSingleCategoryJsonFile(mContext: Context, mJsonResponse: String?, catName: String) {
        try {
            val mAssetTheamRootDir = getAssetTheamRootDir(mContext)
            val writer = FileWriter("$mAssetTheamRootDir/$catName.json")
            writer.write(mJsonResponse)
            writer.flush()
            writer.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun mReadSingleCatJsonData(mContext: Context, catName: String): String? {
        var mJsonString = ""
        var fileName = catName
        // Only the exact title "What's New" is remapped, so WhatsNew.json is read. The save
        // methods apply no such mapping to catName.
        if (fileName == "What's New")
            fileName = "WhatsNew"
        try {

            // Reads from the story theme directory, the same one
            // mCreateAndSaveSingleCategoryJsonFileStory writes to.
            val mTabJsonPath = mContext.applicationInfo.dataDir + "/" + ASSET_THEAM_ROOT_DIR_STORY

            mJsonString = File("$mTabJsonPath/$fileName.json").readText(Charset.defaultCharset())
        } catch (e: Exception) {
            e.printStackTrace()
            mJsonString = ""
        }
        return mJsonString
    }


    fun mCreateAndSaveNewTheamCatJsonFile(mContext: Context, mJsonResponse: String, catName: String) {
        try {
            val mAssetTheamRootDir = getAssetTheamRootDir(mContext)
            Log.d("RPRP", "mCreateAndSaveNewTheamCatJsonFile() called")
            Log.d("RPRP", "CatName = $catName")
            // Logs the full response text at debug level before writing it.
            Log.d("RPRP", "mJsonResponse = $mJsonResponse")
            Log.d("RPRP", "NewTheme Path = $mAssetTheamRootDir/$catName.json")
            val writer = FileWriter("$mAssetTheamRootDir/$catName.json")
            writer.write(mJsonResponse)
            writer.flush()
            writer.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Expects a JSON array of objects, each with the string keys Img_full_url, Img_name and
     * thumbnail_img and an integer PhotoCount. A missing key or a wrong type throws JSONException
     * and stops parsing. A null jsonString returns an empty list.
     */
    fun readSingleCatJsonFromData(jsonString: String?, context: Context): ArrayList<ImageData> {
        val mFullImageDataArrayList = ArrayList<ImageData>()
        val mmm = AppFileUtils()
        // Calling the getter creates the image story directory as a side effect, even when
        // jsonString is null.
        val mAssetImageRootDirStory = File(getAssetImageRootDirStory(context)).absolutePath
        if (jsonString != null) {
            try {
                val mCatJsonArray = JSONArray(jsonString)
                var i = 0
                // Equivalent to i < length(), so an empty array skips the loop and returns an
                // empty list.
                while (i <= mCatJsonArray.length() - 1) {
                    val mItemJsonObject = mCatJsonArray.getJSONObject(i)
                    val mParsedImageData = ImageData()
                    mParsedImageData.img_full_url = mItemJsonObject.getString("Img_full_url")
                    mParsedImageData.img_name = mItemJsonObject.getString("Img_name")
                    mParsedImageData.thumbnail_img = mItemJsonObject.getString("thumbnail_img")
                    // The local path is derived, not read: image story directory + separator +
                    // Img_name + ".jpg", e.g. name "sun" gives .../asset_image_story/sun.jpg.
                    mParsedImageData.img_sdcard_path = mAssetImageRootDirStory + File.separator + (mItemJsonObject.getString("Img_name")) + ".jpg"
                    // In this parser, is_premium takes its value from the PhotoCount key.
                    mParsedImageData.is_premium = mItemJsonObject.getInt("PhotoCount")
                    mFullImageDataArrayList.add(mParsedImageData)
                    i++
                }
                // Reversal puts the last JSON element first, e.g. [a, b, c] becomes [c, b, a]. On
                // a JSONException this step is skipped, and the items parsed so far come back in
                // JSON order.
                Collections.reverse(mFullImageDataArrayList)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return mFullImageDataArrayList
    }

    /**
     * Parses the same array shape as readSingleCatJsonFromData, except that the integer comes from
     * the is_premium key. The path derivation, reversal and partial result on JSONException are
     * the same.
     */
    fun readWallpaperCatJsonFromData(jsonString: String?, context: Context): ArrayList<ImageData> {
        val mFullImageDataArrayList = ArrayList<ImageData>()
        val mmm = AppFileUtils()
        val mAssetImageRootDirStory = File(getAssetImageRootDirStory(context)).absolutePath
        if (jsonString != null) {
            try {
                val mCatJsonArray = JSONArray(jsonString)
                var i = 0
                while (i <= mCatJsonArray.length() - 1) {
                    val mItemJsonObject = mCatJsonArray.getJSONObject(i)
                    val mParsedImageData = ImageData()
                    mParsedImageData.img_full_url = mItemJsonObject.getString("Img_full_url")
                    mParsedImageData.img_name = mItemJsonObject.getString("Img_name")
                    mParsedImageData.thumbnail_img = mItemJsonObject.getString("thumbnail_img")
                    mParsedImageData.img_sdcard_path = mAssetImageRootDirStory + File.separator + (mItemJsonObject.getString("Img_name")) + ".jpg"
                    mParsedImageData.is_premium = mItemJsonObject.getInt("is_premium")
                    mFullImageDataArrayList.add(mParsedImageData)
                    i++
                }
                Collections.reverse(mFullImageDataArrayList)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return mFullImageDataArrayList
    }

    /**
     * Writes ALL_TAB_JSON_STORY into the story theme directory, which the getter creates if
     * needed. The log message is the same as the non-story variant's.
     */
    fun mCreateAndSaveTabJsonFileStory(mContext: Context, mJsonResponse: String?) {
        try {
            val mAssetTheamRootDir = getAssetTheamRootDirStory(mContext)
            val writer = FileWriter("$mAssetTheamRootDir/$ALL_TAB_JSON_STORY")
            writer.write(mJsonResponse)
            writer.flush()
            writer.close()
            Log.d("WWW", "mCreateAndSaveTabJsonFile() called Save Done")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as mCreateAndSaveNewTheamCatJsonFile but targets the story theme directory, logging the
     * full response before writing.
     */
    fun mCreateAndSaveNewTheamCatJsonFileStory(mContext: Context, mJsonResponse: String, catName: String) {
        try {
            val mAssetTheamRootDir = getAssetTheamRootDirStory(mContext)
            Log.d("RPRP", "mCreateAndSaveNewTheamCatJsonFile() called")
            Log.d("RPRP", "CatName = $catName")
            Log.d("RPRP", "mJsonResponse = $mJsonResponse")
            Log.d("RPRP", "NewTheme Path = $mAssetTheamRootDir/$catName.json")
            val writer = FileWriter("$mAssetTheamRootDir/$catName.json")
            writer.write(mJsonResponse)
            writer.flush()
            writer.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns "" rather than null when the file is missing or unreadable, so an empty file and a
     * failed read give the same result.
     */
    fun mReadTabJsonDataStory(mContext: Context): String? {
        var mJsonString = ""
        try {
            val mTabJsonPath = mContext.applicationInfo.dataDir + "/" + ASSET_THEAM_ROOT_DIR_STORY
            mJsonString = File("$mTabJsonPath/$ALL_TAB_JSON_STORY").readText(Charset.defaultCharset())
        } catch (e: Exception) {
            e.printStackTrace()
            mJsonString = ""
        }
        return mJsonString
    }

    /**
     * Writes catName.json unchanged into the story theme directory, where both single-category
     * readers look for it.
     */
    fun mCreateAndSaveSingleCategoryJsonFileStory(mContext: Context, mJsonResponse: String?, catName: String) {
        try {
            val mAssetTheamRootDir = getAssetTheamRootDirStory(mContext)
            val writer = FileWriter("$mAssetTheamRootDir/$catName.json")
            writer.write(mJsonResponse)
            writer.flush()
            writer.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Repeats the mReadSingleCatJsonData lookup in the same directory, including the "What's New"
     * remapping and the empty-string result on any failure.
     */
    fun mReadSingleCatJsonDataStory(mContext: Context, catName: String): String? {
        var mJsonString = ""
        var fileName = catName
        if (fileName == "What's New")
            fileName = "WhatsNew"
        try {
            val mTabJsonPath = mContext.applicationInfo.dataDir + "/" + ASSET_THEAM_ROOT_DIR_STORY
            mJsonString = File("$mTabJsonPath/$fileName.json").readText(Charset.defaultCharset())
        } catch (e: Exception) {
            e.printStackTrace()
            mJsonString = ""
        }
        return mJsonString
    }
}

/*
 * Wraps one SharedPreferences file named "slideshow_pref", opened in private mode, behind typed
 * getters and setters keyed by string. The constructor is private, so instances come only from
 * getInstance. Each call there builds a new wrapper over the same named file. Every write goes
 * through commit, so the value is stored synchronously before the method returns.
 */
package com.veldarix.voicescreenlock.facebookmodel

import android.content.Context
import android.content.SharedPreferences
import org.jetbrains.annotations.Nullable

class AdSDKPref private constructor(context: Context, prefName: String, mode: Int) {

    private val prefs: SharedPreferences = context.getSharedPreferences(prefName, mode)

    companion object {
        const val PREF_FB_LINK_JSON = "pref_fb_link_json"

        @Nullable
        fun getInstance(context: Context): AdSDKPref? {
            return try {
                AdSDKPref(context, "slideshow_pref", Context.MODE_PRIVATE)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun clear(@Nullable key: String?) {
        prefs.edit().remove(key).commit()
    }

    fun getBoolean(@Nullable key: String?, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    fun getInt(@Nullable key: String?, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }

    fun getString(@Nullable key: String?, @Nullable defaultValue: String?): String? {
        return prefs.getString(key, defaultValue)
    }

    /**
     * Like putInt and putString, this stores the value under key even though the parameter is
     * named defaultValue. It always returns 0, whatever commit reports.
     */
    fun putBoolean(@Nullable key: String?, defaultValue: Boolean): Int {
        val editor = prefs.edit()
        editor.putBoolean(key, defaultValue)
        editor.commit()
        return 0
    }

    fun putInt(@Nullable key: String?, defaultValue: Int): Int {
        val editor = prefs.edit()
        editor.putInt(key, defaultValue)
        editor.commit()
        return 0
    }

    fun putString(@Nullable key: String?, @Nullable defaultValue: String?): Int {
        val editor = prefs.edit()
        editor.putString(key, defaultValue)
        editor.commit()
        return 0
    }

    fun setString(@Nullable key: String?, @Nullable value: String?) {
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.commit()
    }
}

/*
 * Wraps one SharedPreferences file with typed read and write helpers and a premium flag.
 * getInstance builds the wrapper once, opening the file named KEY_PREF_NAME in private mode, and
 * returns that cached object on later calls. The companion constants are the key strings that
 * callers pass to the getters and setters. Most setters use apply, so in-memory values change at
 * once and the disk write happens in the background, while putBoolean uses commit and blocks until
 * the write finishes. The Int-returning setters return 0 on every path.
 */
package com.veldarix.voicescreenlock.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The constructor is private, so instances come only from getInstance in the companion.
 */
class EPreferences private constructor(context: Context, name: String?, mode: Int) {
    private val prefs: SharedPreferences

    /**
     * Removes every key in this file, including the Premium flag, and applies the change
     * asynchronously.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }

    /**
     * Unlike getPreferencesBoolean, any exception from the read yields false rather than
     * defaultValue; for example, a key stored as an Int and read with default true throws
     * ClassCastException inside and returns false.
     */
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        var rval: Boolean
        rval = try {
            prefs.getBoolean(key, defaultValue)
        } catch (ex: Exception) {
            false
        }
        return rval
    }

    /**
     * There is no guard here, so a key stored with another type throws out to the caller.
     */
    fun getPreferencesBoolean(strName: String?, bydefaultValue: Boolean): Boolean {
        return prefs.getBoolean(strName, bydefaultValue)
    }

    fun getPreferencesInt(strName: String?, nydefaultValue: Int): Int {
        return prefs.getInt(strName, nydefaultValue)
    }

    fun getPreferencesLong(strName: String?, nLongdefaultValue: Long): Long {
        return prefs.getLong(strName, nLongdefaultValue)
    }

    fun getPreferencesStr(strName: String?, strdefaultValue: String?): String? {
        return prefs.getString(strName, strdefaultValue)
    }

    /**
     * Reads the same Premium key that setPremium writes, and is false until that key has been set.
     */
    val premium: Boolean
        get() = prefs.getBoolean("Premium", false)

    /**
     * commit blocks until the change is written to storage, unlike the apply-based setters below;
     * its success result is ignored and 0 is returned either way.
     */
    fun putBoolean(key: String?, value: Boolean): Int {
        var rval = 1
        val editor = prefs.edit()
        editor.putBoolean(key, value)
        editor.commit()
        rval = 0
        return rval
    }

    /**
     * apply updates the in-memory map immediately, so a following read sees the value while the
     * disk write finishes later; the Int, Long and String setters follow the same pattern and
     * return 0.
     */
    fun setPreferencesBoolean(strName: String?, value: Boolean): Int {
        var rval = 1
        val userInfo: SharedPreferences.Editor
        userInfo = prefs.edit()
        userInfo.putBoolean(strName, value)
        userInfo.apply()
        rval = 0
        return rval
    }

    fun setPreferencesInt(strName: String?, value: Int): Int {
        var rval = 1
        val userInfo: SharedPreferences.Editor
        userInfo = prefs.edit()
        userInfo.putInt(strName, value)
        userInfo.apply()
        rval = 0
        return rval
    }

    fun setPreferencesLong(strName: String?, value: Long): Int {
        var rval = 1
        val userInfo: SharedPreferences.Editor
        userInfo = prefs.edit()
        userInfo.putLong(strName, value)
        userInfo.apply()
        rval = 0
        return rval
    }

    /**
     * Passing a null value removes the key, so a later getPreferencesStr returns its default.
     */
    fun setPreferencesStr(strName: String?, value: String?): Int {
        var rval = 1
        val userInfo: SharedPreferences.Editor
        userInfo = prefs.edit()
        userInfo.putString(strName, value)
        userInfo.apply()
        rval = 0
        return rval
    }

    fun setPremium(isPremium: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("Premium", isPremium)
        editor.apply()
    }

    companion object {
        const val ACTIVE_KEY = "activekey"
        const val NOTI_PERMISSION = "NOTI_PERMISSION"
        const val IS_FIRST_LAN_OPEN = "is_first_lan_open"
        const val IS_CURRENT_TIME_HINT_SHOW_VOICE = "is_current_time_hint_show_voice"
        const val IS_PATTER_LOCK_ENABLE_VOICE = "is_pattern_lock_enable_voice"
        const val IS_SECOND_LAN_OPEN = "is_second_lan_open"
        const val POPUP_WINDOW_MIUI = "PopupWindowMIUI"
        const val SECURITY_QUESTION = "SECURITY_QUESTION"
        const val SECURITY_QUESTION_ANSWER = "SECURITY_QUESTION_ANSWER"
        const val SECURITY_QUESTION_ANSWER_NOT_SET = "SECURITY_QUESTION_ANSWER_NOT_SET"
        const val RECOVERY_FIRST = "recovery_first"
        const val LAST_CHECK = "last_check"
        const val LAST_CHECK_ADS = "last_check_ads"
        const val IS_FIRST_TIME = "is_first_time_1"
        const val IS_SHOW_DATE_TIME = "isShowDateTime"
        const val IS_NEED_CHECK_PERMISSION_ON_RESUME = "is_need_check_permission_on_resume"
        const val APP_OPEN_COUNT = "app_open_count"
        const val IS_FIRST_TIME_AOA_SHOW = "is_first_time_aoa_show"
        const val SET_CURRENT_ICON = "set_current_icon"
        const val FAKE_ICON_PREF = "fake_icon_pref"
        const val ISLOCKED = "ISLOCKED"
        const val ISSOFTKEY = "issoftkey"
        const val ALL_PERMISSION_GIVEN = "all_permission_given"
        const val PREF_KEY_WHATSAPP_STORAGE_PERMISSION = "pref_key_whatsapp_storage_permission"
        const val PREF_LAST_LOAD_TIME_GAME = "pref_last_load_time_game"
        const val PREF_LAST_LOAD_TIME_THEME = "pref_last_load_time_theme"
        const val PREF_FB_NEW_TAG = "pref_fb_new_tag"
        const val IS_LOCK_SHOW_ON_OPEN_APP = "is_lock_show_on_open_app"
        const val IS_SHOW_DISABLE_SYSTEM_LOCK = "is_show_disable_system_lock"
        const val IS_VIBRATE_ENABLE = "is_vibrate_enable"
        const val IS_LOCK_SOUND_ENABLE = "is_lock_sound_enable"
        const val SET_PREMIUM_SUB_TAG = "set_premium_sub_tag"
        const val KEY_LOCK_BG = "key_lock_bg"
        const val IS_VIBRATION_PREF_CHANGE = "is_vibration_pref_change"
        const val IS_LOCK_SOUND_PREF_CHANGE = "is_lock_sound_pref_change"
        const val PIN_LOCK_BUTTON_STYLE_RIPPLE_COLOR = "pin_lock_button_style_ripple_color"
        const val PIN_LOCK_BUTTON_STYLE_PRESS_TEXT_COLOR = "pin_lock_button_style_press_text_color"
        const val PIN_LOCK_BUTTON_STYLE_UNPRESS_TEXT_COLOR = "pin_lock_button_style_unpress_text_color"
        const val KEY_BACKUP_CODE = "backup_code"
        const val KEY_PATTERN_BACKUP_CODE_VOICE = "key_pattern_backup_code_voice"
        const val KEY_BACKUP_CODE_FIRST_TIME = "KEY_BACKUP_CODE_FIRST_TIME"
        const val PIN_OPTION_PREFERENCE = "preference"
        const val PIN_STYLE = "pin_style"
        const val PIN_LOCK_BUTTON_STYLE = "pin_lock_button_style"
        const val PIN_STYLE_APPS_OFFLINE = "pin_style_apps_offline"
        const val KEY_PREF_NAME = "voice_lock"
        const val KEY_NOTIFICATION = "key_notification"
        const val PREF_KEY_EXIT = "pref_key_exit"
        const val KEY_PREF_AUTOSTART = "key_pref_autostart"
        /**
         * This is the cached singleton; the Context from the first getInstance call opens the
         * file, and contexts passed later are ignored.
         */
        var pref: EPreferences? = null
        fun getInstance(context: Context): EPreferences? {
            if (pref == null) {
                pref = EPreferences(context, KEY_PREF_NAME, Context.MODE_PRIVATE)
            }
            return pref
        }
    }

    /**
     * Runs at construction and opens the named preferences file in the given mode; every method
     * reads or edits this one object.
     */
    init {
        prefs = context.getSharedPreferences(name, mode)
    }
}

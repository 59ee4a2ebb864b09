package com.veldarix.voicescreenlock.lock;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class EPreferences {
	public static final String KEY_PREF_NAME = "voice_lock";
	public static final String KEY_BACKUP_CODE="backup_code";
	public static final String KEY_LOCK_BG="lockbg";
	// c.s preference
	private SharedPreferences m_csPref;
	// singleton
	static EPreferences pref = null;

	/**
	 * 
	 * @param mContext
	 * @return EPreferences Object
	 */
	public static EPreferences getInstance(Context mContext) {
		if (pref == null) {
			pref = new EPreferences(mContext, KEY_PREF_NAME, 0);
		}
		return pref;
	}

	/**
	 * 
	 * @param activity
	 * @param file_name
	 * @param mode
	 * @see Activity.getSharedPreferences(file_name, mode)
	 */
	private EPreferences(Activity activity, String file_name, int mode) {
		m_csPref = activity.getSharedPreferences(file_name, mode);
	}

	/**
	 * 
	 * @param context
	 * @param file_name
	 * @param mode
	 * @see Context.getSharedPreferences(file_name, mode)
	 */
	private EPreferences(Context context, String file_name, int mode) {
		m_csPref = context.getSharedPreferences(file_name, mode);
	}

	/**
	 * clear
	 */
	public void clear() {
		m_csPref.edit().clear().commit();
	}

	/**
	 * get preference boolean value
	 */
	public boolean getPreferencesBoolean(String key, boolean default_value) {
		return m_csPref.getBoolean(key, default_value);
	}

	/**
	 * get preference integer value
	 */
	public int getPreferencesInt(String key, int default_value) {
		return m_csPref.getInt(key, default_value);
	}

	/**
	 * get preference long value
	 */
	public long getPreferencesLong(String key, long default_value) {
		return m_csPref.getLong(key, default_value);
	}

	/**
	 * get preference string value
	 */
	public String getPreferencesStr(String key, String default_value) {
		return m_csPref.getString(key, default_value);
	}

	/**
	 * set preference boolean value
	 */
	public int setPreferencesBoolean(String key, boolean value) {
		SharedPreferences.Editor edit = m_csPref.edit();
		edit.putBoolean(key, value);
		edit.commit();
		return 0;
	}

	/**
	 * set preference integer value
	 */
	public int setPreferencesInt(String key, int value) {
		SharedPreferences.Editor edit = m_csPref.edit();
		edit.putInt(key, value);
		edit.commit();
		return 0;
	}

	/**
	 * set preference long value
	 */
	public int setPreferencesLong(String key, long value) {
		SharedPreferences.Editor edit = m_csPref.edit();
		edit.putLong(key, value);
		edit.commit();
		return 0;
	}

	/**
	 * set preference string value
	 */
	public int setPreferencesStr(String key, String value) {
		SharedPreferences.Editor edit = m_csPref.edit();
		edit.putString(key, value);
		edit.commit();
		return 0;
	}
}

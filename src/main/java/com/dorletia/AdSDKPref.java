/*
 * Wraps one private SharedPreferences file with typed getters and setters, and holds the key names
 * that the program stores ad configuration, subscription state and UI flags under. getInstance
 * opens a fresh wrapper on each call, but all wrappers share one file, so they see the same
 * values. The writers each take a new Editor and apply asynchronously, while clear commits
 * synchronously. The readers return the caller's default when a key is missing. A static network
 * check and an instance wrapper that can show a toast sit alongside; AppOpenManager, for example,
 * reads VOICE_LOCK_SUB_ACTIVE through a new instance before loading or showing an ad.
 */
package com.dorletia;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.veldarix.voicescreenlock.utils.Log;

public class AdSDKPref {
    /**
     * The only instance state, and every method goes through it. getSharedPreferences returns the
     * same object for a given file name within a process, so separate wrappers share one in-memory
     * cache.
     */
    private SharedPreferences preferences;

    /**
     * Private, so instances come only from getInstance, which fixes the file name and MODE_PRIVATE
     * for every caller.
     */
    private AdSDKPref(Context context, String prefFileName, int mode) {
        preferences = context.getSharedPreferences(prefFileName, mode);
    }
    /**
     * Returns true whenever the system reports an active network, whether or not that network
     * actually reaches the internet.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = null;
        try {
            cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
        }
        return cm.getActiveNetworkInfo() != null;
    }
    /**
     * Check Network Connectivity
     * */
    public boolean checkConnectivity(Context context, boolean showMsg) {
        // Check if Internet present
        Log.d("PREE","checkConnectivity() start");
        // Delegates to the static check, so the instance's preferences play no part in the result.
        if (!isNetworkConnected(context)) {
            if (showMsg) {
                // Shown only when showMsg is true; with false the method reports the result
                // silently apart from logging.
                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
            Log.d("PREE","checkConnectivity() End false");
            return false;
        }

        // return true
        Log.d("PREE","checkConnectivity() End true");
        return true;
    }
    
    /**
     * apply updates the in-memory value at once and writes to disk in the background, so a get
     * right after sees the new value before the write finishes. The returned 0 is constant and
     * carries no status.
     */
    public int putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, value);
        edit.apply();
        return 0;
    }
    /**
     * Same apply-based write as putBoolean. A key stored as an int must be read back with getInt,
     * because reading it with getBoolean or getString makes SharedPreferences throw
     * ClassCastException.
     */
    public int putInt(String key, int value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key, value);
        edit.apply();
        return 0;
    }
    /**
     * Same effect as setString; the two differ only in the constant 0 returned here.
     */
    public int putString(String key, String value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        edit.apply();
        return 0;
    }
    public void setString(String key, String value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        edit.apply();
    }
    /**
     * @param context the application context
     * @return the helper object for accessing the preferences
     */

    public static AdSDKPref getInstance(Context context) {
        // Builds a new wrapper each call rather than caching one; any exception while opening the
        // file is swallowed and null is returned instead.
        try {
            // Every key below lives in this single file, so two constants with the same string
            // value would read and overwrite each other's data.
            return new AdSDKPref(context, "slideshow_pref", Context.MODE_PRIVATE);
        } catch (Exception e) {

        }
        return null;

    }

    /**
     * Clears the preference value
     */
    public void clear(String key) {
        // Unlike the apply used by the writers, commit blocks until the removal is on disk.
        // Removing a key that is absent leaves the file unchanged.
        preferences.edit().remove(key).commit();
    }

    /**
     * @param key          the key in preferences
     * @param defaultValue the default value if preference for key not found
     * @return boolean value for the key
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        // defaultValue is returned only when the key is absent; a key stored under another type
        // throws ClassCastException instead.
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * @param key          the key in preferences
     * @param defaultValue the default value if preference for key not found
     * @return 32 bit integer value for the key
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * @param key          the key in preferences
     * @param defaultValue the default value if preference for key not found
     * @return String value for the key
     */
    public String getString(String key, String defaultValue) {
        // A key written with putString(key, null) counts as removed, so the default comes back for
        // it.
        return preferences.getString(key, defaultValue);
    }

    /**
     * Only the string values are persisted, not the Java names. Renaming a constant changes
     * nothing stored, but changing its string leaves values saved under the old string
     * unreachable.
     */
    public static final String TAG_NATIVE_POPUP_RATE="native_popup_rate";
    public static final String TAG_NATIVE_TYPE="native_type";
    public static final String TAG_SPLASH_BANNER_ACTION="banner_splash";
    public static final String NATIVE_CUSTOMIZE="native_customize";
    public static final String TAG_BANNER_OTHER_SCREEN="banner_other_screen";
    public static final String TAG_INTER_BACK="inter_back";
    public static final String INTER_SPLASH="inter_splash";
    public static final String TAG_NATIVE_LANGUAGE_1="native_language_1";
    public static final String TAG_NATIVE_LANGUAGE_2="native_language_2";
    public static final String TAG_NATIVE_ONBOARDING_1="native_onboarding_1";
    public static final String TAG_NATIVE_ONBOARDING_2="native_onboarding_2";
    public static final String TAG_NATIVE_ONBOARDING_3="native_onboarding_3";
    public static final String native_on_boarding_one="native_on_boarding_one";
    public static final String native_on_boarding_two="native_on_boarding_two";
    public static final String native_on_boarding_three="native_on_boarding_three";
    public static final String TAG_NATIVE_HOME="native_home";
    public static final String native_full_screen="native_full_screen";
    public static final String native_start_screen="native_start_screen";
    public static final String TAG_NATIVE_FOR_WHICH_MEDIATION_GROUP="tag_native_for_which_mediation_group";
    public static final String TAG_BANNER_FOR_WHICH_MEDIATION_GROUP="tag_banner_for_which_mediation_group";
    public static final String PREF_HOW_MANY_TIME_DISPLAY_DURING_APP_SEESION="pref_how_many_time_display_during_app_seesion";
    public static final String PREF_LAST_LOAD_TIME_BANNER_ADS="pref_last_load_time_banner_ads";
    public static final String PREF_APP_OPEN_AD_SESSION="pref_app_open_ad_session";
    public static final String ADMOB_FAN_BANNER_MEDAITION="admob_fan_banner_medaition";
    public static final String TAG_AOA_SPLASH_FIRST_OPEN="aoa_splash_first_open";
    public static final String TAG_AOA_RESUME="aoa_resume";
    public static final String TAG_NATIVE_ID_FOR_CUSTOMIZATION="tag_native_id_for_customization";
    public static final String CATEGORY_IMAGE_PATH="category_image_path";
    public static final String PARTICLE_PATH="particle_path";
    public static final String PARTICLE_IMAGE_PATH="particle_image_path";
    public static final String FLOW_HIGH_NATIVE_LANGUAGE2="flow_high_native_language2";


    public static final String TAG_NATIVE_ID_FOR_START="tag_native_id_for_start";

    public static final String TAG_NATIVE_ID_FOR_THEME="tag_native_id_for_theme";

    /**
     * Read as a string; only the exact value "1" stops AppOpenManager from loading and showing
     * ads, and a missing key reads as "0".
     */
    public static final String VOICE_LOCK_SUB_ACTIVE="voice_lock_sub_active";




    public static final String TAG_MEDIATION_OF_BANNER_FOR_HOME_ACT="tag_mediation_of_banner_for_home_act";
    public static final String TAG_MEDIATION_OF_BANNER_FOR_PATTERN_LOCK_ACT="tag_mediation_of_banner_for_pattern_lock_act";

    public static final String TAG_MEDIATION_OF_BANNER_FOR_LOCK_TYPE_ACT="tag_mediation_of_banner_for_lock_type_act";

    public static final String TAG_MEDIATION_OF_BANNER_FOR_SET_BACKUP_PIN_ACT="tag_mediation_of_banner_for_set_backup_pin_act";

    public static final String TAG_MEDIATION_OF_BANNER_FOR_RECOVERY_PASS_ACT="tag_mediation_of_banner_for_recovery_pass_act";
    public static final String TAG_MEDIATION_OF_BANNER_FOR_HELP_ACT="tag_mediation_of_banner_for_help_act";
    public static final String TAG_MEDIATION_OF_BANNER_FOR_CUSTOMIZATION_ACT="tag_mediation_of_banner_for_customization_act";

    public static final String TAG_MEDIATION_OF_BANNER_FOR_CHANGE_PATTERN_LOCK_ACT="tag_mediation_of_banner_for_change_pattern_lock_act";

    public static final String TAG_MEDIATION_OF_BANNER_FOR_SET_VOICE_LOCK_ACT="tag_mediation_of_banner_for_set_voice_lock_act";

    public static final String TAG_MEDIATION_OF_BANNER_FORCHANGE_SECURITY_TYPE_ACT="tag_mediation_of_banner_forchange_security_type_act";









public static final String TAG_APP_OPEN_ID_FOR_ALL_SCREEN="tag_app_open_id_for_all_screen";
public static final String TAG_APP_OPEN_ID_FOR_SPLASH="tag_app_open_id_for_splash";
public static final String TAG_APP_OPEN_AD_FOR_ALL="tag_app_open_ad_for_all";
public static final String TAG_APP_OPEN_AD_SPLASH_ID="tag_app_open_ad_splash_id";
public static final String TAG_APP_OPEN_RESUME_ID="tag_app_open_resume_id";


    public static final String TAG_BANNER_AD_FOR_ALL_SCREEN="tag_banner_ad_for_all_screen";
    public static final String TAG_BANNER_ID_FOR_ALL_SCREEN="tag_banner_id_for_all_screen";
    public static final String TAG_COLLAPSIBLE_BANNER_ID_FOR_ALL_SCREEN="tag_collapsible_banner_id_for_all_screen";
    //ONBOARDING SCREEN
    public static final String TAG_ONBOARDING_SCREEN_ID="tag_onboarding_screen_id";
    public static final String TAG_ONBOARDING_SCREEN_SECOND_ID="tag_onboarding_screen_second_id";
    public static final String TAG_ONBOARDING_SCREEN_THIRD_ID="tag_onboarding_screen_third_id";

    public static final String TAG_REWARD_THEME="reward_theme";

    public static final String TAG_MEDIATION_OF_NATIVE_ADS_FOR_HOME_SCREEN="tag_mediation_of_native_ads_for_home_screen";
    public static final String TAG_MEDIATION_OF_NATIVE_ADS_FOR_ONBORDING_SCREEN="tag_mediation_of_native_ads_for_onbording_screen";
    public static final String TAG_MEDIATION_OF_NATIVE_ADS_FOR_CAMERA_SCREEN="tag_mediation_of_native_ads_for_camera_screen";
    public static final String TAG_MEDIATION_OF_NATIVE_ADS_FOR_FAKE_ICON="tag_mediation_of_native_ads_for_fake_icon";
    public static final String TAG_MEDIATION_OF_NATIVE_ADS_FOR_CATEGORY_SCREEN="tag_mediation_of_native_ads_for_category_screen";
    public static final String TAG_MEDIATION_OF_NATIVE_ADS_FOR_START="tag_mediation_of_native_ads_for_start";
    public static final String TAG_MEDIATION_OF_NATIVE_ADS_FOR_THEME="tag_mediation_of_native_ads_for_theme";
    public static final String TAG_MEDIATION_OF_NATIVE_ADS_FOR_WALLPAPER="tag_mediation_of_native_ads_for_wallpaper";
    public static final String TAG_How_MANY_INTER_SHOW_DUING_SESSION="tag_how_many_inter_show_duing_session";
    public static final String TAG_NATIVE_AD_FOR_LANGUGE_SCREEN="tag_native_ad_for_languge_screen";
    public static final String TAG_NATIVE_AD_FOR_INFO_SCREEN="tag_native_ad_for_info_screen";
    public static final String TAG_BANNER_FOR_ALL_ID="tag_banner_for_all_id";

    public static final String TAG_INTERSIAL_AD_FOR_ALL_ID="tag_intersial_ad_for_all_id";
    public static final String TAG_INTERSIAL_AD_FOR_CAT_ID="tag_intersial_ad_for_cat_id";
    public static final String TAG_INTERSIAL_AD_FOR_CHOOSE_IMAGE_ID="tag_intersial_ad_for_choose_image_id";
    public static final String TAG_INTERSIAL_AD_BACK_ID="tag_intersial_ad_back_id";
    public static final String TAG_REWARDED_ID_FOR_ALL_SCREEN="tag_rewarded_id_for_all_screen";
    public static final String TAG_NATIVE_ID_FOR_LANGUAGE_ONE="tag_native_id_for_language_one";
    public static final String TAG_NATIVE_LANGUAGE_ID="tag_native_language_id";
    public static final String TAG_NATIVE_LANGUAGE_SECOND_ID="tag_native_language_second_id";
    public static final String TAG_NATIVE_NATIVE_HOME_ID="tag_native_native_home_id";
    public static final String TAG_NATIVE_LETS_GO_ID="tag_native_lets_go_id";
    /**
     * The INTERSIAL and INT variants below hold different strings, so they name separate stored
     * values, not aliases.
     */
    public static final String TAG_MEDIATION_OF_INTERSIAL_ADS_FOR_ALL_SCREEN="tag_mediation_of_intersial_ads_for_all_screen";

    public static final String TAG_INT_ID_FOR_ALL_SCREEN="tag_int_id_for_all_screen";

    public static final String TAG_INT_ID_FOR_ALL_SPLASH="tag_int_id_for_all_splash";

    public static final String TAG_MEDIATION_OF_INTERSIAL_ADS_FOR_SPALSH_SCREEN="tag_mediation_of_intersial_ads_for_spalsh_screen";

    public static final String TAG_AFTER_HOW_MANY_CLICKS_DISPLAY_ADS="tag_after_how_many_clicks_display_ads";

    public static final String TAG_MEDIATION_OF_INT_ADS_FOR_ALL_SCREEN="tag_mediation_of_int_ads_for_all_screen";
    public static final String TAG_INTER_CHANGE_PASSWORD="inter_change_password";

    /**
     * Subscription details are plain keys in the same file, so removing them means calling clear
     * once per key.
     */
    public static final String TAG_SOCIAL_SUB_GRECE_PERIOD="tag_social_sub_grece_period";
    public static final String TAG_SOCIAL_SUB_PARCHASE_DATE="tag_social_sub_parchase_date";
    public static final String TAG_SOCIAL_SUB_AUTO_RENEW_DATE="tag_social_sub_auto_renew_date";
    public static final String TAG_SOCIAL_SUB_ORDER_ID="tag_social_sub_order_id";
    public static final String TAG_SOCIAL_SUB_ACTIVE_NAME="tag_social_sub_active_name";
    public static final String TAG_SOCIAL_SUB_ACTIVE_PUR_TOKEN="tag_social_sub_active_pur_token";


    /**
     * UI flow flags are kept in the same file as the ad keys and read through the same getters.
     */
    public static final String UI_LANGUAGE="ui_language";
    public static final String UI_ONBOARDING="ui_onboarding";
    public static final String NATIVE_FULL_ONBOARDING="native_full_onboarding";
    public static final String SHOW_IAP_INTRO="show_iap_intro";
    public static final String swipe_show="swipe_show";
}

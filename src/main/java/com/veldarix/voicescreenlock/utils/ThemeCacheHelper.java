package com.veldarix.voicescreenlock.utils;

import android.content.Context;

import com.veldarix.voicescreenlock.model.ThemeItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The theme list cache of the older home and theme screens: the list JSON is kept as "<key>.json" in
 * the themes folder (SaveJsonUtils' theme root), and the theme files themselves go into that folder
 * too. readCache gives null while nothing is cached. The two screens use two names for each call.
 */
public final class ThemeCacheHelper {
    private ThemeCacheHelper() {
    }

    public static File getStorageDirectory(Context context) {
        return new File(SaveJsonUtils.INSTANCE.getAssetTheamRootDir(context));
    }

    public static String readCache(Context context, String key) {
        File file = new File(getStorageDirectory(context), key + ".json");
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveCache(Context context, String data, String key) {
        File file = new File(getStorageDirectory(context), key + ".json");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The cached list as themes; an entry's file lies in the themes folder under its name. */
    public static List<ThemeItem> parseThemeList(String json, Context context) {
        List<ThemeItem> themes = new ArrayList<>();
        File dir = getStorageDirectory(context);
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String name = item.getString("Img_name");
                themes.add(new ThemeItem(item.getString("thumbnail_img"), name, item.getString("Img_full_url"),
                        new File(dir, name).getAbsolutePath()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return themes;
    }

    public static String readThemeJson(Context context, String key) {
        return readCache(context, key);
    }

    public static void saveThemeJson(Context context, String data, String key) {
        saveCache(context, data, key);
    }

    public static List<ThemeItem> parseThemes(String json, Context context) {
        return parseThemeList(json, context);
    }
}

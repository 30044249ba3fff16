/*
 * Keeps reader settings in the app's default shared preferences through one shared instance:
 * reading brightness, page background, a first-run flag and a list of strings. Each put method
 * writes one key and commits at once. Each get method reads that key back with a fixed default, so
 * a get before any put returns the default.
 */
package com.valvivia.susliks.reader.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;

public class ConfigManager {

    public final static String READING_PAGE_BRIGHTNESS = "brightness";
    private static final String PAGE_BACKGROUND = "page_background";
    private static final String NEW_INSTALLED = "new_installed";

    /**
     * Built on the first getInstanse call and reused afterwards; its preferences come from the
     * application context, so no caller's activity is kept alive.
     */
    private static ConfigManager configManager;
    private final SharedPreferences mSharedPreferences;
    private static final String WIRTED_VERSION = "wirted_version";

    private ConfigManager(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mSharedPreferences.registerOnSharedPreferenceChangeListener(new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            }
        });
    }

    /**
     * Synchronized so threads that call at the same time before the instance exists still end up
     * sharing one object; later calls ignore the context they pass.
     */
    public static synchronized ConfigManager getInstanse(Context context) {
        if (configManager == null) {
            configManager = new ConfigManager(context.getApplicationContext());
        }
        return configManager;
    }

    /**
     * commit writes to storage before returning, so a get right after this sees the new value.
     */
    public void putReadingPageBrightness(int precent) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(READING_PAGE_BRIGHTNESS, precent);
        editor.commit();
    }

    public int getReadingPageBrightness() {
        // Returns 80 until a value has been stored.
        return mSharedPreferences.getInt(READING_PAGE_BRIGHTNESS, 80);
    }

    public void putReadingPageBackground(int id) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PAGE_BACKGROUND, id);
        editor.commit();
    }

    public int getReadingPageBackground() {
        return mSharedPreferences.getInt(PAGE_BACKGROUND, 0);
    }

    public void putInstalledFlag() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(NEW_INSTALLED, false);
        editor.commit();
    }

    /**
     * True while the key is absent; it turns false only after putInstalledFlag has run.
     */
    public boolean getIsNewInstalled() {
        return mSharedPreferences.getBoolean(NEW_INSTALLED, true);
    }

    /**
     * Joins the items with | into one string, e.g. [a, b] is stored as a|b; an empty list stores
     * an empty string.
     */
    public void putWhiteList(Context context, ArrayList<String> whites) {
        StringBuffer keyTemp = new StringBuffer("");
        for (int i = 0; i < whites.size(); i++) {
            String version = whites.get(i);
            if (i == 0) {
                keyTemp.append(version);
            } else {
                keyTemp.append("|").append(version);
            }
        }

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(WIRTED_VERSION, keyTemp.toString());
        editor.commit();
    }

    /**
     * Splits on | (escaped because split takes a regex) and drops repeats while keeping first
     * order, so a|b|a gives [a, b]; an absent or empty value gives an empty list, and an item
     * saved with | inside comes back as separate items.
     */
    public ArrayList<String> getWhiteList() {
        String keyword = mSharedPreferences.getString(WIRTED_VERSION, "");
        ArrayList<String> list = new ArrayList<String>();
        if (!TextUtils.isEmpty(keyword)) {
            for (String version : keyword.split("\\|")) {
                if (!list.contains(version)) {
                    list.add(version);
                }
            }
            return list;
        }
        return list;
    }
}

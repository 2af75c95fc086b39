package com.example.adn.bd;

import android.preference.PreferenceManager;

import com.example.adn.ylh.AppApplication;

/**
 * Reads the app's settings; an unset key gives the caller's default.
 */
public class AdSettingHelper {
    private static final AdSettingHelper INSTANCE = new AdSettingHelper();

    public static AdSettingHelper getInstance() {
        return INSTANCE;
    }

    public boolean getBooleanFromSetting(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(AppApplication.sInstance).getBoolean(key, defaultValue);
    }
}

/*
 * Reads and writes settings in the libGDX preferences named WordSearch and flushes after each
 * write; sound and music default to on.
 */
package com.moribitotech.mtx.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Small replacement of the MTX framework's SettingsManager: settings kept in libGDX Preferences.
 * Sound and music are on until switched off.
 */
public class SettingsManager {

    private static Preferences getPrefs() {
        return Gdx.app.getPreferences("WordSearch");
    }

    public static boolean isSoundOn() {
        return getPrefs().getBoolean("sound", true);
    }

    public static boolean isMusicOn() {
        return getPrefs().getBoolean("music", true);
    }

    public static void setSound(boolean on) {
        getPrefs().putBoolean("sound", on).flush();
    }

    public static void setMusic(boolean on) {
        getPrefs().putBoolean("music", on).flush();
    }

    public static int getIntegerPrefValue(String key, int defaultValue) {
        return getPrefs().getInteger(key, defaultValue);
    }

    public static void setIntegerPrefValue(String key, int value) {
        getPrefs().putInteger(key, value).flush();
    }

    public static String getStringPrefValue(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static void setStringPrefValue(String key, String value) {
        getPrefs().putString(key, value).flush();
    }
}

/*
 * Reads with fixed defaults, 0 for ints and null for strings, so an unwritten string key can be
 * told apart. Writes go through apply, which updates the in-memory values at once and saves to
 * disk in the background.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference;

import android.content.SharedPreferences;

/**
 * The storage behind AppPreferences: one SharedPreferences file.
 */
public class PreferenceManager {

    private final SharedPreferences sharedPreferences;

    public PreferenceManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}

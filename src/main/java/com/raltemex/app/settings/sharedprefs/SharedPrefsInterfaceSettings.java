/*
 * Backs InterfaceSettings with one SharedPreferences instance; getters fall back to the interface
 * defaults.
 */
package com.raltemex.app.settings.sharedprefs;

import android.content.SharedPreferences;

import com.raltemex.app.settings.InterfaceSettings;

public class SharedPrefsInterfaceSettings implements InterfaceSettings {

    private final SharedPreferences preferences;

    public SharedPrefsInterfaceSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override public boolean getLeftHanded() {
        return preferences.getBoolean(InterfaceSettings.LEFT_HANDED, InterfaceSettings.DEFAULT_LEFT_HANDED);
    }

    @Override public void setLeftHanded(boolean leftHanded) {
        // Unlike the board and game settings, writes here use apply, which updates the in-memory
        // preferences at once and finishes the disk write in the background without blocking the
        // caller, so a following getter already sees the new value.
        preferences.edit().putBoolean(InterfaceSettings.LEFT_HANDED, leftHanded).apply();
    }

    @Override public boolean getPreventSleep() {
        return preferences.getBoolean(InterfaceSettings.PREVENT_SLEEP, InterfaceSettings.DEFAULT_PREVENT_SLEEP);
    }

    @Override public void setPreventSleep(boolean preventSleep) {
        preferences.edit().putBoolean(InterfaceSettings.PREVENT_SLEEP, preventSleep).apply();
    }

    @Override public boolean isNightMode() {
        return preferences.getBoolean(InterfaceSettings.NIGHT_MODE, InterfaceSettings.DEFAULT_NIGHT_MODE);
    }

    @Override public void setNightMode(boolean value) {
        preferences.edit().putBoolean(InterfaceSettings.NIGHT_MODE, value).apply();
    }
}

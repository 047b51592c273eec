/*
 * Typed reads and writes of key-value settings in one private shared-preferences file. Each save
 * or remove opens its own editor and calls apply(), so every call is a separate write that reaches
 * memory at once and disk in the background.
 */
package com.fenvovel.osv.application

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings, kept in the app's shared preferences.
 */
class ApplicationPreferences(context: Context) {

    /**
     * The application context is used, so holding this object does not keep a passed activity
     * alive.
     */
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A boolean key that was never saved reads as false.
     */
    fun getBooleanPreference(key: String): Boolean = getBooleanPreference(key, false)

    fun getBooleanPreference(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun saveBooleanPreference(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getLongPreference(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun saveLongPreference(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getIntPreference(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun getStringPreference(key: String): String? = preferences.getString(key, null)

    /**
     * Saving null removes the key, so a later getStringPreference returns null.
     */
    fun saveStringPreference(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun removePreference(key: String) {
        preferences.edit().remove(key).apply()
    }

    companion object {
        private const val PREFS_NAME = "kartaview_app_preferences"

        /**
         * Distance unit setting: true for metric (the default), false for imperial.
         */
        const val KEY_DISTANCE_UNIT_METRIC = "distanceUnitMetric"
    }
}

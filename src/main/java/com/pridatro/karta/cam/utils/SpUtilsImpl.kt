/*
 * Persists device addresses in a private SharedPreferences file with one entry per device id. The
 * preferences can be injected through the constructor.
 */
package com.pridatro.karta.cam.utils

import android.content.Context
import android.content.SharedPreferences

class SpUtilsImpl(
        context: Context,
        private val sp: SharedPreferences =
                context
                        .getSharedPreferences(
                                "com.pridatro.karta.cam.PREFERENCE_FILE_KEY",
                                Context.MODE_PRIVATE
                        )
) : SpUtils {

    override fun saveDeviceAddress(deviceId: String, address: String) {
        val editor = sp.edit()
        editor.putString(deviceId, address)
        // apply() updates memory at once and writes to disk in the background.
        editor.apply()
    }

    override fun getDeviceAddress(deviceId: String): String? {
        // An unknown id returns the given default instead of null.
        return sp.getString(deviceId, "")
    }
}

/*
 * Stores a device address under its serial number in a private shared-preferences file and reads
 * it back. Saving again for the same serial overwrites the old address, and apply writes to disk
 * asynchronously.
 */
package com.pridatro.karta.iot.utils

import android.content.Context
import android.content.SharedPreferences

interface SpUtils {
	fun saveDeviceAddress(serialNumber: String, address: String)
	fun getDeviceAddress(serialNumber: String): String?
}

private const val SP_NAME = "com.pridatro.karta.cam.iot.PREFERENCE_FILE_KEY"

class SpUtilsImpl(context: Context, private val sp: SharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)) : SpUtils {
	override fun saveDeviceAddress(serialNumber: String, address: String) {
		with (sp.edit()) {
			putString(serialNumber, address)
			apply()
		}
	}

	override fun getDeviceAddress(serialNumber: String): String? {
		return sp.getString(serialNumber, "")
	}
}

/*
 * Forgets the saved camera: the stored device id is removed and the type set to "NONE", and only
 * after that write finishes is a NoDevice passed to KartaCamManager.setNewDevice.
 */
package com.fenvovel.osv.kartacam

import androidx.datastore.preferences.core.edit
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.utils.Log

internal suspend fun clearKartaCamData() {
    Log.d("KartaCamManager", "disconnect onComplete clearData")
    KartaCamManager.dataStore.edit { preferences ->
        preferences.remove(PreferencesDataStore.KartaCamKeys.DEVICE_ID)
        preferences.set(PreferencesDataStore.KartaCamKeys.DEVICE_TYPE, "NONE")
    }
    val device = NoDevice()
    KartaCamManager.setNewDevice(device)
}

/*
 * Serves as the single entry point into the camera UI: it initialises KartaCamManager, reads the
 * last saved device id from private preferences and chooses a screen from that device's state. A
 * securely connected device opens straight into group or single settings, and every other case
 * opens the connect screen.
 */
package com.pridatro.karta.cam.ui

import android.app.Application
import android.content.Context
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.ui.utils.startActivityWithDeviceId
import com.pridatro.karta.cam.ui.utils.startConnectActivity

@Suppress("unused", "MemberVisibilityCanBePrivate")
object KartaCamUi {

    @JvmOverloads
    fun startKartaCamUi(
            context: Context,
            application: Application,
            authToken: String,
            serverType: Int = 1,
            isDebug: Boolean = false
    ) {
        // The manager is initialised before deviceMap is read below, so the lookup sees the state
        // that init sets up.
        KartaCamManager.init(application, authToken, serverType, isDebug)
        val preferences =
                application.getSharedPreferences(
                        "com.pridatro.karta.cam.ui.PREFERENCE_FILE_KEY",
                        Context.MODE_PRIVATE
                )
        // If nothing is stored under the key, or it holds null, the id becomes an empty string.
        val deviceId = preferences.getString("l3UAoIFpEr94TRIt", "") ?: ""
        val device = KartaCamManager.deviceMap[deviceId]
        // A device missing from the map gives null, which fails this check, as does any state
        // other than CONNECTED_SECURE; both cases go to the connect screen.
        if (device?.getConnectState() == KartaCamState.CONNECTED_SECURE) {
            val activityClass =
                    if (device?.cameraTypeData is Group) {
                        GroupSettingsActivity::class.java
                    } else {
                        SingleSettingsActivity::class.java
                    }
            startActivityWithDeviceId(activityClass, context, deviceId)
        } else {
            startConnectActivity(context, deviceId, true)
        }
    }
}

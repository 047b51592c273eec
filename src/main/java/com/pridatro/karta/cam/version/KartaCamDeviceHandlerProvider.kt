/*
 * Picks the device handler that matches a camera's reported type, creating each handler lazily.
 */
package com.pridatro.karta.cam.version

import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.model.KartaCam2
import com.pridatro.karta.cam.model.KartaDashCam
import com.pridatro.karta.cam.version.dash.KartaDashCamDeviceHandler
import com.pridatro.karta.cam.version.group.KartaCamGroupDeviceHandler
import com.pridatro.karta.cam.version.v1.KartaCamV1DeviceHandler
import com.pridatro.karta.cam.version.v2.KartaCamV2DeviceHandler

class KartaCamDeviceHandlerProvider(
    private val groupDeviceHandler: Lazy<KartaCamGroupDeviceHandler>,
    private val v1DeviceHandler: Lazy<KartaCamV1DeviceHandler>,
    private val v2DeviceHandler: Lazy<KartaCamV2DeviceHandler>,
    private val dashDeviceHandler: Lazy<KartaDashCamDeviceHandler>
) {

    /**
     * Only the chosen Lazy is read, so only that handler is created, on its first request. A null
     * or unrecognised camera type falls through to the V1 handler.
     */
    fun get(cameraTypeData: CameraTypeData?): KartaCamDeviceHandler {
        return when {
            cameraTypeData is Group -> groupDeviceHandler.value
            cameraTypeData is KartaCam2 -> v2DeviceHandler.value
            cameraTypeData is KartaDashCam -> dashDeviceHandler.value
            else -> v1DeviceHandler.value
        }
    }
}

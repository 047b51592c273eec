package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.model.KartaCam2

/**
 * Wraps an SDK camera into the app's device for its camera type.
 */
class KartaCamDeviceFactory {

    /**
     * @return [NoDevice] for no camera, [GroupCameraDevice] for a group, [KartaCam2Device] for a
     * KartaCam 2 and [SingleCameraDevice] for any other camera.
     */
    fun getKartaDevice(device: KartaCamDevice?): KartaDevice {
        return when {
            device == null -> NoDevice()
            // Only the first matching branch counts, so a type that is a Group never reaches the
            // KartaCam2 check. Null type data falls through to SingleCameraDevice.
            device.cameraTypeData is Group -> GroupCameraDevice(device)
            device.cameraTypeData is KartaCam2 -> KartaCam2Device(device)
            else -> SingleCameraDevice(device)
        }
    }
}

package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.KartaCam2
import com.pridatro.karta.cam.model.KartaDashCam

private const val TAG = "KartaCamDevice"
private const val KARTACAM2_PREFIX = "GKS"
private const val KARTADASHCAM_PREFIX = "GC4"
private const val KARTADASHCAM_PVT_PREFIX = "GSP"

/**
 * Maps a device ID to its camera model by prefix; GC4 and GSP both map to KartaDashCam, and any
 * other prefix returns null.
 */
fun getCameraType(deviceId: String): CameraTypeData? {
    return if (deviceId.startsWith(KARTACAM2_PREFIX)) {
        KartaCam2
    } else if (deviceId.startsWith(KARTADASHCAM_PREFIX) || deviceId.startsWith(KARTADASHCAM_PVT_PREFIX)) {
        KartaDashCam
    } else {
        null
    }
}

package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.APModeData
import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.KartaCam2
import com.pridatro.karta.cam.model.KartaDashCam
import com.pridatro.karta.cam.version.KartaCamBaseDevice
import com.pridatro.karta.cam.version.OperationDevice
import com.pridatro.karta.cam.version.dash.KartaDashCamDevice
import com.pridatro.karta.cam.version.group.KartaCamGroupDevice
import com.pridatro.karta.cam.version.v1.KartaCamV1Device
import com.pridatro.karta.cam.version.v2.KartaCamV2Device
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * This interface define the function use to control karta cam vxx. Can be used to ensure the validation of function
 * according to the version of karta cam.
 *
 * This part of interface contain the [KartaCamBaseDevice], [KartaCamV1Device], [KartaCamGroupDevice], [KartaCamV2Device],
 * [KartaDashCamDevice], [OperationDevice], to provide the base functions of operating karta cam.
 */
interface KartaCamDevice : KartaCamBaseDevice,
    KartaCamV1Device,
    KartaCamGroupDevice,
    KartaCamV2Device,
    KartaDashCamDevice,
    OperationDevice {

    /* KartaDashCamDevice */
    override fun turnOnAP(device: OperationDevice): Single<APModeData> {
        // The KartaDashCamDevice versions of these members are chosen explicitly. Kotlin requires
        // an override whenever more than one parent interface supplies a default for the same
        // member, so removing these delegations would leave the interface ambiguous.
        return super<KartaDashCamDevice>.turnOnAP(device)
    }

    override fun turnOffAP(device: OperationDevice): Completable {
        return super<KartaDashCamDevice>.turnOffAP(device)
    }

    override fun enableLogSharing(device: OperationDevice): Observable<String> {
        return super<KartaDashCamDevice>.enableLogSharing(device)
    }

    override fun disableLogSharing(device: OperationDevice): Completable {
        return super<KartaDashCamDevice>.disableLogSharing(device)
    }

    /**
     * ssid and password may be null; how null is handled is decided by the KartaDashCamDevice
     * version.
     */
    override fun configureAP(
            device: OperationDevice,
            ssid: String?,
            password: String?
    ): Single<APModeData> {
        return super<KartaDashCamDevice>.configureAP(device, ssid, password)
    }
    /* KartaDashCamDevice End */
}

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

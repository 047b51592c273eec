package com.fenvovel.osv.kartacam

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Matches no camera id: the types that are chosen on screen rather than read from a camera.
 */
private val NO_CAMERA_ID = Regex("(?!)")

/**
 * KartaCam kinds. [regex] matches the camera ids (as written in the camera's QR code and BLE
 * name) of each kind the app can connect to: KartaCam 1 "GK<digits>", KartaCam 2 "GKS<digits>".
 * ONE_PLUS, X and F are the models offered on the model-choice screen.
 */
@Parcelize
enum class DeviceType(val regex: Regex) : Parcelable {
    // matches() needs the whole id, so "GK[0-9]+" never takes a "GKS" id even though KARTA_CAM_1
    // is tried first.
    NONE(NO_CAMERA_ID),
    KARTA_CAM_1(Regex("GK[0-9]+")),
    KARTA_CAM_2(Regex("GKS[0-9]+")),
    KARTA_CAM_360(NO_CAMERA_ID),
    ONE_PLUS(NO_CAMERA_ID),
    X(NO_CAMERA_ID),
    F(NO_CAMERA_ID);

    companion object {
        /**
         * The type named [value] (as stored by name), else the first type whose [regex] matches
         * the camera id [value], else NONE.
         */
        fun getDeviceType(value: String?): DeviceType {
            if (value == null) return NONE
            // Names win over ids: "X" gives X. Otherwise the whole id must match, so "GKS12" gives
            // KARTA_CAM_2 and "GKS12a" gives NONE.
            return values().firstOrNull { it.name == value }
                ?: values().firstOrNull { it.regex.matches(value) }
                ?: NONE
        }
    }
}

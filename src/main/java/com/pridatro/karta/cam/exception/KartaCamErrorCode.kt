/*
 * Defines the integer error codes that KartaCamException carries, together with a source-only
 * annotation that lets lint check an Int parameter, function or type against the allowed set. The
 * constants live in the annotation's companion, so callers write KartaCamErrorCode.TIMEOUT, and
 * the @IntDef list names which of them count as valid.
 */
package com.pridatro.karta.cam.exception

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * The allowed set omits KARTACAM_ERROR (10000), so lint flags that value wherever this annotation
 * is applied. The list order does not follow the numeric order.
 */
@IntDef(
    KartaCamErrorCode.UNKNOWN,
    KartaCamErrorCode.KARTAIOT_EXCEPTION,
    KartaCamErrorCode.BLE_NOT_SUPPORT,
    KartaCamErrorCode.BLE_OFF,
    KartaCamErrorCode.NO_LOCATION_PERMISSION,
    KartaCamErrorCode.NO_CONNECTION,
    KartaCamErrorCode.GATT_CLOSE,
    KartaCamErrorCode.NO_SERVICE,
    KartaCamErrorCode.NO_CHARACTERISTIC,
    KartaCamErrorCode.ENCRYPTION_NOT_INIT,
    KartaCamErrorCode.TIMEOUT,
    KartaCamErrorCode.SCAN_START_FAILED,
    KartaCamErrorCode.SCAN_CALLBACK_ERROR,
    KartaCamErrorCode.SCAN_FAILED,
    KartaCamErrorCode.NO_DEVICE_FOUND,
    KartaCamErrorCode.CONNECT_GATT_FAILED,
    KartaCamErrorCode.CONNECT_SERVICE_FAILED,
    KartaCamErrorCode.ENABLE_NOTIFICATION_FAILED,
    KartaCamErrorCode.NO_CONFIG_WIFI_EXCEPTION,
    KartaCamErrorCode.OPERATE_WIFI_FAILED,
    KartaCamErrorCode.VERSION_INCOMPATIBLE,
    KartaCamErrorCode.READ_INITIALIZE_EXCEPTION,
    KartaCamErrorCode.NO_SUCH_WIFI_EXCEPTION,
    KartaCamErrorCode.LIVE_VIEW_EXCEPTION,
    KartaCamErrorCode.RESET_EXCEPTION,
    KartaCamErrorCode.WRITE_SET_VALUE_EXCEPTION,
    KartaCamErrorCode.COMMAND_INVALID_EXCEPTION,
    KartaCamErrorCode.NO_IMAGE_EXCEPTION,
    KartaCamErrorCode.FEATURE_VERSION_EXCEPTION,
    KartaCamErrorCode.PASSIVE_RECORD_TYPE_EXCEPTION,
    KartaCamErrorCode.START_RECORD_EXCEPTION,
    KartaCamErrorCode.RECORD_JOB_EXCEPTION,
    KartaCamErrorCode.STOP_RECORD_EXCEPTION,
    KartaCamErrorCode.NO_GROUP_CAMERA_EXCEPTION,
    KartaCamErrorCode.GROUP_INFO_NOT_READY_EXCEPTION,
    KartaCamErrorCode.OPERATION_FAILURE_EXCEPTION,
    KartaCamErrorCode.GROUP_JOB_NOT_READY_EXCEPTION,
    KartaCamErrorCode.GROUP_JOB_ALREADY_EXIST_EXCEPTION,
    KartaCamErrorCode.NO_BLUETOOTH_SCAN_PERMISSION,
    KartaCamErrorCode.NO_BLUETOOTH_CONNECT_PERMISSION,
    KartaCamErrorCode.KARTACAM2_EXCEPTION,
    KartaCamErrorCode.AP_MODE_EXCEPTION
)
/**
 * SOURCE retention keeps the annotation out of the compiled classes, so it serves only static
 * checks and cannot be read by reflection at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
annotation class KartaCamErrorCode {
    // Each value is distinct, but the declaration order is not numeric: for example, 10022 is
    // declared before 10021 and 10020. The value 10032 has no constant. When adding a code, check
    // that the number is unused and add it to the @IntDef list as well.
    companion object {
        /**
         * The same -1 also comes from getKartaCamErrorCode for any Throwable that is not a
         * KartaCamException.
         */
        const val UNKNOWN = -1
        const val KARTACAM_ERROR = 10000
        const val BLE_NOT_SUPPORT = 10001
        const val BLE_OFF = 10002
        const val NO_LOCATION_PERMISSION = 10003
        const val NO_CONNECTION = 10004
        const val GATT_CLOSE = 10005
        const val NO_SERVICE = 10006
        const val NO_CHARACTERISTIC = 10007
        const val ENCRYPTION_NOT_INIT = 10008
        const val TIMEOUT = 10009
        const val SCAN_START_FAILED = 10010
        const val SCAN_CALLBACK_ERROR = 10011
        const val SCAN_FAILED = 10012
        const val NO_DEVICE_FOUND = 10013
        const val CONNECT_GATT_FAILED = 10014
        const val CONNECT_SERVICE_FAILED = 10015
        const val ENABLE_NOTIFICATION_FAILED = 10016
        const val NO_CONFIG_WIFI_EXCEPTION = 10017
        const val OPERATE_WIFI_FAILED = 10018
        const val VERSION_INCOMPATIBLE = 10019
        const val RESET_EXCEPTION = 10022
        const val WRITE_SET_VALUE_EXCEPTION = 10021
        const val READ_INITIALIZE_EXCEPTION = 10020
        const val NO_SUCH_WIFI_EXCEPTION = 10024
        const val COMMAND_INVALID_EXCEPTION = 10025
        const val LIVE_VIEW_EXCEPTION = 10023
        const val NO_IMAGE_EXCEPTION = 10026
        const val FEATURE_VERSION_EXCEPTION = 10027
        const val PASSIVE_RECORD_TYPE_EXCEPTION = 10029
        const val START_RECORD_EXCEPTION = 10028
        const val RECORD_JOB_EXCEPTION = 10030
        const val STOP_RECORD_EXCEPTION = 10031
        const val NO_GROUP_CAMERA_EXCEPTION = 10034
        const val GROUP_INFO_NOT_READY_EXCEPTION = 10035
        const val OPERATION_FAILURE_EXCEPTION = 10036
        const val GROUP_JOB_NOT_READY_EXCEPTION = 10037
        const val GROUP_JOB_ALREADY_EXIST_EXCEPTION = 10038
        const val KARTACAM2_EXCEPTION = 10041
        const val NO_BLUETOOTH_SCAN_PERMISSION = 10039
        const val NO_BLUETOOTH_CONNECT_PERMISSION = 10040
        const val AP_MODE_EXCEPTION = 10042
        /**
         * This is the fallback code that the KartaIot conversion gives to any code it does not
         * list.
         */
        const val KARTAIOT_EXCEPTION = 10033
    }
}

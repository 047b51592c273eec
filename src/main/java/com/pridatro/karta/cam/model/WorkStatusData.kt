package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.dashcam.model.DashWorkStatusData

/**
 * The envelope of work status data, load data to this data structure.
 */
data class WorkStatusData(
    val totalImageNum: Int,
    val batteryLevel: Byte,

    val deviceErrorCodes: Set<Int>,

    val networkType: Byte,
    val cameraWorkStatus: Byte,

    val simCardStatus: Byte,
    val simCardSignalLevel: Byte,

    val gpsStatus: Byte,
    val gpsSignalLevel: Byte,

    val freeStorage: Int,

    val chargeStatus: Byte? = null,
    val mqttStatus: Byte? = null,
    val uploadImageStatus: Byte? = null,

    val antennaMode: Byte? = null,
    val externalSSDStatus: Byte? = null,
    val lidarStatus: Byte? = null,
    val wifiSignalLevel: Byte? = null,
    val freeExternStorage: Int = 0,
    val dashWorkStatusData: DashWorkStatusData = DashWorkStatusData.DEFAULT
) {
    /**
     * Checks if device has defined error code
     */
    fun hasError(error: Int) = deviceErrorCodes.contains(error)

    /**
     * Checks if device has any error
     */
    fun hasError() = deviceErrorCodes.isNotEmpty()

    /**
     * Byte constants are compared with the Byte fields. Int constants are entries of
     * deviceErrorCodes, checked with hasError(Int). Kotlin rejects == between an Int and a Byte,
     * so keep each constant's type matching the value it is tested against.
     */
    companion object {
        /**
         * Network types
         */
        /** 4G */
        const val NETWORK_TYPE_4G: Byte = 0x00

        /** wifi */
        const val NETWORK_TYPE_WIFI: Byte = 0x01

        /** 3G */
        const val NETWORK_TYPE_3G: Byte = 0x02

        /** 2G */
        const val NETWORK_TYPE_2G: Byte = 0x03

        /** Unknown */
        const val NETWORK_TYPE_UNKNOWN: Byte = 0x04

        /** No connection */
        const val NETWORK_TYPE_NO_CONNECTION: Byte = 0x05

        /** ethernet */
        const val NETWORK_TYPE_ETHERNET: Byte = 0x06

        /**
         * Mimics camera module status, such as camera or eis module
         */
        /** Camera */
        const val CAMERA = 0x01

        /** LTE */
        const val LTE = 0x02

        /** Wifi */
        const val WIFI = 0x04

        /** IMU */
        const val IMU = 0x05

        /** Magnetic Sensor */
        const val MAGNETIC_SENSOR = 0x06

        /** GPS */
        const val GPS = 0x07

        /**
         * Device error codes enumerations
         */
        const val BLUETOOTH = 0x03

        /** Battery status */
        const val BATTERY = 0x08

        /** Charging */
        const val CHARGING = 0x09

        /** Storage */
        const val STORAGE = 0x0a

        /** Battery in cabin */
        const val BATTERY_CABIN = 0x0b

        /** Main board temperature high */
        const val MAIN_BOARD_TEMPERATURE_HIGH = 0x0c

        /** Main board temperature low */
        const val MAIN_BOARD_TEMPERATURE_LOW = 0x0d

        /** Camera temperature high */
        const val CAMERA_TEMPERATURE_HIGH = 0x0e

        /** Camera temperature low */
        const val CAMERA_TEMPERATURE_LOW = 0x0f

        /** CPU temperature high */
        const val CPU_TEMPERATURE_HIGH = 0x10

        /** CPU temperature low */
        const val CPU_TEMPERATURE_LOW = 0x11

        /** Battery temperature high */
        const val BATTERY_TEMPERATURE_HIGH = 0x12

        /** Battery temperature low */
        const val BATTERY_TEMPERATURE_LOW = 0x13

        /** Internal error */
        const val INTERNAL_ERROR = 0x14

        /** Gsensor */
        const val G_SENSOR = 0x15

        /** Other errors */
        const val OTHER_ERROR = 0x16

        /** Pd */
        const val PD = 0x17

        /** Eis imu */
        const val EIS_IMU = 0x18

        /** Lora status */
        const val LORA = 0x19

        /** Barometer */
        const val BAROMETER = 0x1a

        /** Temperature sensor */
        const val TEMPERATURE_SENSOR = 0x1b

        /** Touch panel */
        const val TOUCH_PANEL = 0x1c

        /** Display panel */
        const val DISPLAY_PANEL = 0x1d

        /** Gps signal lost */
        const val GPS_SIGNAL_LOST = 0x1e

        /** No free space */
        const val STORAGE_NO_SPACE = 0x1f

        /** Low power */
        const val BATTERY_LOW_POWER = 0x20

        /** Audio codec error */
        const val AUDIO_CODEC = 0x21

        /** Fan error */
        const val FAN = 0x22

        /** Ethernet error */
        const val ETH = 0x23

        /** LED error */
        const val LED = 0x24

        /** Error while reading E2PROM */
        const val E2PROM = 0x25

        /** Button error */
        const val BUTTON = 0x26

        /** Lens is covered */
        const val LENS_COVERED = 0x27

        /** GPS signal level */
        const val GPS_SIGNAL_LEVEL_NONE: Byte = 0x00
        // Levels rise with the value, NONE 0x00 < WEAK 0x01 < STRONG 0x02, so a numeric comparison
        // such as level >= WEAK still works after adding values in order.
        const val GPS_SIGNAL_LEVEL_WEAK: Byte = 0x01
        const val GPS_SIGNAL_LEVEL_STRONG: Byte = 0x02

        // These values are for gpsStatus, not gpsSignalLevel. The numbers overlap (0x01 is both
        // GPS_OPEN and GPS_SIGNAL_LEVEL_WEAK), so a value is only meaningful next to the field it
        // came from.
        const val GPS_OPEN: Byte = 0x01
        const val GPS_CLOSE: Byte = 0x0

        // camera work status
        /** Working */
        const val CAMERA_WORK_STATUS_WORKING: Byte = 0x04

        /** Live view  */
        const val CAMERA_WORK_STATUS_LIVE_VIEW: Byte = 0x07

        /** Suspend  */
        const val CAMERA_WORK_STATUS_SUSPEND = 0x0C.toByte()

        /**
         * charge status
         */
        const val CHARGE_STATUS_NOT_CHARGING: Byte = 0x00
        // chargeStatus is nullable and defaults to null, which matches neither constant. Test for
        // CHARGING explicitly rather than treating "not NOT_CHARGING" as charging.
        const val CHARGE_STATUS_CHARGING: Byte = 0x01

        /**
         * mqtt status
         */
        const val MQTT_STATUS_DISCONNECTED: Byte = 0x00
        // mqttStatus may be null when not set. A null value is neither connected nor disconnected.
        const val MQTT_STATUS_CONNECTED: Byte = 0x01

        /**
         * upload image status
         */
        const val UPLOAD_IMAGE_STATUS_NOT_UPLOADING: Byte = 0x00
        // uploadImageStatus may be null, which is distinct from NOT_UPLOADING.
        const val UPLOAD_IMAGE_STATUS_UPLOADING: Byte = 0x01

        /**
         * sim card status
         */
        const val SIM_CARD_STATUS_NORMAL: Byte = 0x00
        const val SIM_CARD_STATUS_NO_SIM_CARD: Byte = 0x01 // no SIM card
        // These values are for simCardStatus only. simCardSignalLevel uses its own 0..4 scale,
        // where 0x01 and 0x02 mean different things.
        const val SIM_CARD_STATUS_NO_SERVICE: Byte = 0x02

        /**
         * 4G/3G signal strength
         */
        const val SIM_CARD_SIGNAL_LEVEL_0: Byte = 0x00
        // The signal level runs from 0x00 (none) to 0x04 (strongest). A value outside 0..4 has no
        // constant here.
        const val SIM_CARD_SIGNAL_LEVEL_1: Byte = 0x01
        const val SIM_CARD_SIGNAL_LEVEL_2: Byte = 0x02
        const val SIM_CARD_SIGNAL_LEVEL_3: Byte = 0x03
        const val SIM_CARD_SIGNAL_LEVEL_4: Byte = 0x04


        /**
         * antenna mode
         */
        const val ANTENNA_MODE_BUILT_IN: Byte = 0x00
        // antennaMode defaults to null, meaning neither built-in nor external, so compare against
        // both constants.
        const val ANTENNA_MODE_EXTERNAL: Byte = 0x01

        /**
         * external SSD status
         */
        const val EXTERNAL_SSD_STATUS_DISCONNECTED: Byte = 0x00
        // externalSSDStatus is nullable. freeExternStorage defaults to 0 independently of this
        // status, so 0 free space does not by itself mean disconnected.
        const val EXTERNAL_SSD_STATUS_CONNECTED: Byte = 0x01

        /**
         * lidar status
         */
        const val LIDAR_STATUS_DISCONNECTED: Byte = 0x00
        // lidarStatus defaults to null, which matches neither constant.
        const val LIDAR_STATUS_CONNECTED: Byte = 0x01

        /**
         * Wifi signal strength
         */
        const val WIFI_SIGNAL_LEVEL_0: Byte = 0x00
        // The Wi-Fi signal level uses the same 0..4 scale as SIM signal, but it lives in the
        // nullable wifiSignalLevel field. A null value has no level.
        const val WIFI_SIGNAL_LEVEL_1: Byte = 0x01
        const val WIFI_SIGNAL_LEVEL_2: Byte = 0x02
        const val WIFI_SIGNAL_LEVEL_3: Byte = 0x03
        const val WIFI_SIGNAL_LEVEL_4: Byte = 0x04
    }
}

/*
 * Groups one-byte command type codes as compile-time constants on a companion object, so they are
 * read as DashCommandType.NAME without an instance.
 */
package com.pridatro.karta.cam.dashcam.model

class DashCommandType {

    companion object {
        const val HARDWARE_DATA_CMD_TYPE: Byte = 0x0004
        const val WORK_STATE_CMD_TYPE: Byte = 0x0003
        const val CHANGED_WORK_STATE_CMD_TYPE: Byte = 0x0009
        const val WIFI_STATUS_CMD_TYPE: Byte = 0x0006
        const val AP_MODE_CMD_TYPE: Byte = 0x000B
        const val LOG_SHARING_TYPE: Byte = 0x001A
    }

}

/*
 * Names the one-byte command type codes of the V2 protocol in a companion object, so they are
 * compile-time constants usable as when branches.
 */
package com.pridatro.karta.cam.cam2.model

class CommandTypeV2 {
    companion object {
        const val WORK_STATE_CMD_TYPE: Byte = 0x03
        const val HARDWARE_DATA_CMD_TYPE: Byte = 0x04
        const val SETTING_DATA_CMD_TYPE: Byte = 0x05
        const val CHANGED_WORK_STATE_CMD_TYPE: Byte = 0x09
        const val GET_RECORD_STATUS_CMD_TYPE: Byte = 0x11
        const val OPERATE_RECORD_CMD_TYPE: Byte = 0x12
        const val CANCEL_UPLOAD_BY_TIME_CMD_TYPE: Byte = 0x1F
        const val GET_RECORD_TASKS_CMD_TYPE: Byte = 0x21
        const val UPDATE_RECORD_TASK_CMD_TYPE: Byte = 0x22
        const val START_UPLOAD_BY_TASK_CMD_TYPE: Byte = 0x23
        /**
         * Codes are not in numeric order (0x20 follows 0x23, then 0x1C and 0x1D), so check the
         * whole list before adding a value to avoid reusing one.
         */
        const val GET_UPLOAD_STATUS_CMD_TYPE: Byte = 0x20
        const val GET_IMG_NUMBER_WITH_ID_CMD_TYPE: Byte = 0x1C
        const val START_UPLOAD_BY_TIME_CMD_TYPE: Byte = 0x1D
        const val GET_UPGRADE_FIRMWARE_INFO_CMD_TYPE: Byte = 0x24
        const val GET_UPGRADE_STATUS_CMD_TYPE: Byte = 0x25
        const val START_UPGRADE_CMD_TYPE: Byte = 0x26
        const val USER_ACCOUNT: Byte = 0x27
    }
}

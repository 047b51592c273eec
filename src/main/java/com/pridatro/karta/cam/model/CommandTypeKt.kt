/*
 * Command type codes, one byte each, numbered 1 to 25 in order. No code uses 0. These values live
 * in their own space, separate from the type bytes used inside payloads.
 */
package com.pridatro.karta.cam.model

const val WIFI_CONFIG_CMD_TYPE: Byte = 1
const val ENABLE_WIFI_CMD_TYPE: Byte = 2
const val DEVICE_STATE_CMD_TYPE: Byte = 3
const val HARDWARE_INFO_CMD_TYPE: Byte = 4
const val SETTING_INFO_CMD_TYPE: Byte = 5
const val WIFI_STATUS_CMD_TYPE: Byte = 6
const val CONFIGURE_APN_CMD_TYPE: Byte = 7
const val READ_APN_CMD_TYPE: Byte = 8
const val MUTABLE_DATA_CHANGED_CMD_TYPE: Byte = 9
const val RESET_CMD_TYPE: Byte = 10
const val LIVE_VIEW_CMD_TYPE: Byte = 11
const val IMG_DATA_CMD_TYPE: Byte = 12
const val STORE_WIFI_LIST_CMD_TYPE: Byte = 13
const val FORGET_WIFI_CMD_TYPE: Byte = 14
const val SWITCH_WIFI_CMD_TYPE: Byte = 15
const val UPLOAD_INFO_CMD_TYPE: Byte = 16
const val RECORD_TYPE_CMD_TYPE: Byte = 17
const val RECORD_OPERATION_CMD_TYPE: Byte = 18
const val UPLOAD_TASK_STATUS_CMD_TYPE: Byte = 19
/**
 * Command code 20. This is a different value from CAMERA_TYPE (2), which is a status-change type
 * byte.
 */
const val CAMERA_TYPE_CMD_TYPE: Byte = 20
const val CAMERA_GROUP_STATE_CMD_TYPE: Byte = 21
const val CAMERA_MEMBER_HARDWARE_CMD_TYPE: Byte = 22
const val CAMERA_GROUP_CONNECTION_CMD_TYPE: Byte = 23
const val CAMERA_GROUP_IMG_CMD_TYPE: Byte = 24
const val CAMERA_MEMBER_IMG_CMD_TYPE: Byte = 25

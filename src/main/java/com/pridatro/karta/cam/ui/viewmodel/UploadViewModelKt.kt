/*
 * Holds the int codes for job-card display kinds, upload states (unknown is -1, the rest run 1 to
 * 6), connection-flag bit masks and a log tag.
 */
@file:JvmName("UploadViewModelKt")

package com.pridatro.karta.cam.ui.viewmodel

const val SHOW_JOB_TYPE_QUERY = 1
const val SHOW_JOB_TYPE_START_ALL = 2
const val SHOW_JOB_TYPE_START_CUSTOM = 3
const val SHOW_JOB_TYPE_CANCEL = 4
const val SHOW_JOB_TYPE_ONLINE_STATUS_CHANGED = 5
const val SHOW_JOB_TYPE_UPLOADING_STATUS_CHANGED = 6

const val UPLOAD_STATUS_UNKNOWN = -1
const val UPLOAD_STATUS_NONE = 1
const val UPLOAD_STATUS_USER = 2
const val UPLOAD_STATUS_CMT = 3
const val UPLOAD_STATUS_OFFLINE = 4
const val UPLOAD_STATUS_WAIT_TO_START = 5
const val UPLOAD_STATUS_WAIT_TO_STOP = 6

/**
 * The SIM and Wi-Fi online masks are separate bits (1 and 2); each offline mask is its bitwise
 * inverse, so ANDing with it clears just that bit.
 */
private const val SIM_CARD_ONLINE_MASK = 1
private const val SIM_CARD_OFFLINE_MASK = SIM_CARD_ONLINE_MASK.inv()
private const val WIFI_ONLINE_MASK = 2
private const val WIFI_OFFLINE_MASK = WIFI_ONLINE_MASK.inv()
private const val TAG = "UploadViewModel"

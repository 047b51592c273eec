package com.pridatro.karta.cam

/**
 * Log tag shared by the manager code in this file.
 */
private const val TAG = "KartaCamManager"

/**
 * Server selectors; KartaCamServerType documents these two values for annotated parameters.
 */
internal const val STG_SERVER = 0
internal const val PRD_SERVER = 1

// versions
internal const val KARTACAM_FEATURE_VERSION_1: Byte = 0x01
/**
 * Feature version bytes are ordered, so a higher value can be compared numerically against a lower
 * one.
 */
internal const val KARTACAM_FEATURE_VERSION_2: Byte = 0x02
internal const val KARTACAM_FEATURE_VERSION_3: Byte = 0x03
internal const val KARTACAM_FEATURE_VERSION_4: Byte = 0x04

internal const val KARTACAM_FEATURE_VERSION_5: Byte = 0x05

internal const val KARTACAM_FEATURE_VERSION_6: Byte = 0x06

internal const val KARTACAM_FEATURE_VERSION_7: Byte = 0x07

/**
 * Single byte identifying this app to the camera.
 */
internal const val KARTACAM_APP_ID: Byte = 0x3B

private const val HTTP_CODE_401 = 401

/**
 * Number of extra connection attempts after a GATT failure.
 */
internal const val GATT_FAILURE_RETRY_CONNECTION_TIMES = 2

// The scan devices timeout
internal const val SCAN_TIMEOUT = 30L

//The connect timeout
internal const val CONNECT_TIMEOUT = 30L

// Token expired cases
internal const val TOKEN_EXPIRED_UNKNOWN = 0

/**
 * Token expiry reasons record which operation saw the expired token, so the caller can resume that
 * operation.
 */
internal const val TOKEN_EXPIRED_CONNECT = 1

internal const val TOKEN_EXPIRED_UNBIND = 2

internal const val TOKEN_EXPIRED_QUERY_DATA_USAGE = 3

internal const val TOKEN_EXPIRED_FOR_UPLOAD_JOB = 4

internal const val TOKEN_EXPIRED_QUERY_GROUP_INFO = 5

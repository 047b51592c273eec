package com.pridatro.karta.cam

/**
 * The call that met an expired token, as published by observeTokenExpired:
 * TOKEN_EXPIRED_UNKNOWN = 0, TOKEN_EXPIRED_CONNECT = 1, TOKEN_EXPIRED_UNBIND = 2,
 * TOKEN_EXPIRED_QUERY_DATA_USAGE = 3, TOKEN_EXPIRED_FOR_UPLOAD_JOB = 4,
 * TOKEN_EXPIRED_QUERY_GROUP_INFO = 5
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class CallerFrom

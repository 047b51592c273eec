package com.pridatro.karta.cam

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * KartaCam sdk server type
 * STG_SERVER = 0
 * PRD_SERVER = 1
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class ServerType

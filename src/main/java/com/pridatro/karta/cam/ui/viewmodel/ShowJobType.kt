/*
 * Marker annotation for parameters and functions, kept in source only and dropped from compiled
 * classes.
 */
package com.pridatro.karta.cam.ui.viewmodel

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class ShowJobType

/*
 * Scope for bindings that a map-view component builds once and reuses.
 */
package com.pridatro.karta.poi.di.contribute

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MapViewScope

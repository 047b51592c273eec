package com.pridatro.karta.poi.di.provider

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Dependency Injection Scope for GeoMap Provider
 *
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class GeoMapProviderScope

/*
 * Dagger scope annotation for bindings shared across one KartaPoiSdkComponent instance.
 */
package com.pridatro.karta.poi.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class KartaPoiScope()

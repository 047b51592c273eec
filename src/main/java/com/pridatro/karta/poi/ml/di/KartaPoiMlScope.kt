/*
 * Dagger scope that makes each provider yield one instance per component.
 */
package com.pridatro.karta.poi.ml.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class KartaPoiMlScope

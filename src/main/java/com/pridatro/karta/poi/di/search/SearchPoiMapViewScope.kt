/*
 * Dagger scope: one instance per SearchPoiMapViewComponent for each annotated binding.
 */
package com.pridatro.karta.poi.di.search

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SearchPoiMapViewScope

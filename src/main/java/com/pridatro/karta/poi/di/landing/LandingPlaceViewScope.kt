/*
 * Dagger scope marking bindings kept once per landing place view component.
 */
package com.pridatro.karta.poi.di.landing

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LandingPlaceViewScope

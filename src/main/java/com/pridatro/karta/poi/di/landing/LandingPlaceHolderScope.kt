/*
 * Runtime-retained Dagger scope: bindings marked with it are created once per landing activity
 * component.
 */
package com.pridatro.karta.poi.di.landing

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LandingPlaceHolderScope

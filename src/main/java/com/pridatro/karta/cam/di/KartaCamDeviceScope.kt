/*
 * Declares a javax.inject scope annotation, retained at runtime, for Dagger bindings.
 */
package com.pridatro.karta.cam.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class KartaCamDeviceScope

/*
 * Dagger scope annotation for bindings tied to one AssetsWorkerComponent instance.
 */
package com.pridatro.karta.poi.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AssetsWorkerScope()

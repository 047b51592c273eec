/*
 * Dagger scope for HomeActivityComponent, keeping one instance per scoped binding for each
 * component.
 */
package com.pridatro.karta.poi.di.home

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HomeScope

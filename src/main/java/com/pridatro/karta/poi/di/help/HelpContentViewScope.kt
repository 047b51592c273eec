/*
 * Dagger scope under which each HelpContentViewComponent keeps one instance per scoped binding.
 */
package com.pridatro.karta.poi.di.help

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HelpContentViewScope

/*
 * Dagger scope: a component carrying it keeps one instance per annotated binding.
 */
package com.pridatro.karta.poi.di.contribute

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ContributionScope

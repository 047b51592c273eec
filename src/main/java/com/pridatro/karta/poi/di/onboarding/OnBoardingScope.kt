/*
 * Dagger scope tying onboarding bindings to one component instance's lifetime.
 */
package com.pridatro.karta.poi.di.onboarding

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OnBoardingScope

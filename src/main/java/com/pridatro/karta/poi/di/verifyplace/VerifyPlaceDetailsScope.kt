/*
 * Dagger scope annotation: each component marked with it builds its scoped bindings once.
 */
package com.pridatro.karta.poi.di.verifyplace

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class VerifyPlaceDetailsScope

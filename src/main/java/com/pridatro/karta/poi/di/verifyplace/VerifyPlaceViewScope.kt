/*
 * Declares a runtime-retained Dagger scope annotation for a verify-place view graph.
 */
package com.pridatro.karta.poi.di.verifyplace

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class VerifyPlaceViewScope

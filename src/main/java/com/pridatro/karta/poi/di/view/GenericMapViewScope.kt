/*
 * Declares a runtime-retained Dagger scope, and bindings marked with it are created once per
 * GenericMapViewComponent.
 */
package com.pridatro.karta.poi.di.view

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class GenericMapViewScope

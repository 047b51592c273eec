/*
 * Scope marking bindings held once per map view component.
 */
package com.pridatro.karta.poi.di.editplace

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EditPlaceMapViewScope

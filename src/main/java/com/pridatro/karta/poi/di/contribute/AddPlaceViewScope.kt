/*
 * Marks bindings kept once per add-place view component.
 */
package com.pridatro.karta.poi.di.contribute

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AddPlaceViewScope

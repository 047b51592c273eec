/*
 * Scope marking bindings held once per edit-place activity component.
 */
package com.pridatro.karta.poi.di.editplace

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EditPlaceScope

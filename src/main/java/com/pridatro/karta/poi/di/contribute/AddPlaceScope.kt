/*
 * A runtime-retained Dagger scope for the add-place activity component and its bindings.
 */
package com.pridatro.karta.poi.di.contribute

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AddPlaceScope

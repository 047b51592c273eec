/*
 * Dagger scope shared by the map activity component and its module's bindings.
 */
package com.pridatro.karta.poi.di.contribute

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MapScope

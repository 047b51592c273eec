/*
 * Scope for bindings that one EditPhotoActivityComponent builds once and reuses.
 */
package com.pridatro.karta.poi.di.editphoto

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EditPhotoScope

/*
 * Dagger scope for the image gallery component: one instance per scoped binding.
 */
package com.pridatro.karta.poi.di.contribute

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ImageGalleryViewScope

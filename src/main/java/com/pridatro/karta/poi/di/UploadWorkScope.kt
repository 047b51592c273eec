/*
 * Declares a Dagger scope annotation, kept at runtime, that the upload worker component is marked
 * with.
 */
package com.pridatro.karta.poi.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UploadWorkScope

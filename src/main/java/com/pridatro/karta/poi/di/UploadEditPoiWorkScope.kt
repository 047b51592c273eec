/*
 * Runtime-retained Dagger scope annotation for the edit-upload worker component.
 */
package com.pridatro.karta.poi.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UploadEditPoiWorkScope

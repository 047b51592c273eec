/*
 * Defines a runtime-retained custom scope annotation for Dagger components and bindings.
 */
package com.pridatro.karta.poi.di.provider

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RetrofitClientProviderScope

/*
 * Marks bindings that live once per SDK component instance.
 */
package com.pridatro.karta.cam.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class KartaCamSDKScope

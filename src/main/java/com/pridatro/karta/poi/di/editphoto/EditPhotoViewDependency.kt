/*
 * Lists the bindings a parent component must expose to the edit-photo view graph. A dependent
 * Dagger component can only use parent bindings that are provided through methods like these.
 */
package com.pridatro.karta.poi.di.editphoto

import com.google.gson.Gson
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.permission.Permission
import retrofit2.Retrofit

interface EditPhotoViewDependency {
    fun provideAnalytics(): Analytic

    fun logger(): Logger

    fun experimentalVariables(): ExperimentalVariables

    fun gson(): Gson

    fun providePermission(): Permission

    fun retrofit(): Retrofit
}

/*
 * Provides the permission helper and the HomeView for one home activity; the view receives the
 * component itself as its HomeViewDependency.
 */
package com.pridatro.karta.poi.di.home

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.permission.PermissionImpl
import com.pridatro.karta.poi.presentation.home.HomeActivity
import com.pridatro.karta.poi.presentation.home.HomeView
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences
import dagger.Module
import dagger.Provides

@Module
class HomeActivityModule(
    val activity: HomeActivity
) {

    @HomeScope
    @Provides
    fun providePermission(): Permission {
        // HomeScope keeps one PermissionImpl per component, so the view and every other consumer
        // in that component share it.
        return PermissionImpl(activity)
    }

    @HomeScope
    @Provides
    fun provideHomeView(
        parent: HomeActivityComponent,
        permission: Permission,
        kartaPoiSdkDependency: KartaPoiSharedPreferences,
        experimentalVariables: ExperimentalVariables
    ): HomeView {

        return HomeView(
            baseActivity = activity,
            permission = permission,
            homeViewDependency = parent,
            kartaPoiSharedPreferences = kartaPoiSdkDependency,
            experimentalVariables = experimentalVariables
        )
    }
}

/*
 * Supplies the verify-place activity graph: a Permission built on the activity, a
 * GenericMapViewDependency that hands back bindings from this graph, and the VerifyPlaceHomeView.
 * Every provider is VerifyPlaceScope, so one component builds each object at most once and reuses
 * it. The home view receives the component itself as parent, so the view can reach the same graph
 * for its own child component.
 */
package com.pridatro.karta.poi.di.verifyplace

import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.permission.PermissionImpl
import com.pridatro.karta.poi.di.view.GenericMapViewDependency
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeView
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * The activity passed here becomes the context of the Permission and the home view built below.
 */
@Module
class VerifyPlaceActivityModule(val activity: BaseActivity) {

    @Provides
    @VerifyPlaceScope
    fun providePermission(): Permission {
        return PermissionImpl(activity)
    }

    /**
     * Each accessor of the returned object gives back the instance captured when this provider
     * ran, so repeated calls return the same objects rather than asking the graph again.
     */
    @Provides
    @VerifyPlaceScope
    fun provideGenericMapDependencies(
        locationKitManager: LocationKitManager,
        logger: Logger,
        accessTokenProvider: AccessTokenProvider,
        experimentalVariables: ExperimentalVariables,
        analytics: Analytic,
        geoCollectionRepo: GeoCollectionRepo,
        @Named("ClientTypeName") clientName: String
    ): GenericMapViewDependency {

        return object : GenericMapViewDependency {

            override fun provideAccessTokenProvider(): AccessTokenProvider {
                return accessTokenProvider
            }

            override fun logger(): Logger {
                return logger
            }

            override fun location(): LocationKitManager {
                return locationKitManager
            }

            override fun experimentalVariables(): ExperimentalVariables {
                return experimentalVariables
            }

            override fun provideAnalytics(): Analytic {
                return analytics
            }

            override fun geoCollectionRepo(): GeoCollectionRepo {
                return geoCollectionRepo
            }

            override fun provideClientName(): String {
                return clientName
            }
        }
    }

    /**
     * parent is the VerifyPlaceActivityComponent itself, which Dagger can inject into its own
     * modules. Because it extends VerifyPlaceViewDependency, it can serve as the dependency of
     * VerifyPlaceViewComponent.
     */
    @Provides
    @VerifyPlaceScope
    fun provideVerifyPlaceHomeView(
        parent: VerifyPlaceActivityComponent,
        logger: Logger,
        genericMapViewDependency: GenericMapViewDependency,
        permission: Permission,
        experimentalVariables: ExperimentalVariables,
        kartaPoiSharedPreferences: KartaPoiSharedPreferences
    ): VerifyPlaceHomeView {
        return VerifyPlaceHomeView(
            activity, logger,
            genericMapViewDependency, parent, permission, experimentalVariables,
            kartaPoiSharedPreferences
        )
    }
}

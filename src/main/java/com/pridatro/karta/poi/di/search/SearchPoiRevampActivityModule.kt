/*
 * Wires the SearchPoiRevampActivity graph. It adapts graph bindings into a
 * GeoMapProviderDependencies object and builds a Permission helper for the activity. It also
 * creates one SearchPoiView and one SearchPoiMapView, each given this component as its parent.
 * Every binding uses SearchPoiRevampScope, so all consumers within one component share the same
 * instances.
 */
package com.pridatro.karta.poi.di.search

import android.app.Activity
import android.content.res.Resources

import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.PoiSearchEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.PoiSearchEventTrackerImpl
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.permission.PermissionImpl
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiMapView
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiRevampActivity
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiView

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class SearchPoiRevampActivityModule(val activity: SearchPoiRevampActivity) {

    @SearchPoiRevampScope
    @Provides
    fun provideGeoMapProviderDependencies(locationKitManager: LocationKitManager,
                                          logger: Logger,
                                          accessTokenProvider: AccessTokenProvider,
                                          experimentalVariables: ExperimentalVariables,
                                          analytics: Analytic,
                                          @Named("ClientTypeName") clientName: String
    ): GeoMapProviderDependencies {
        return object : GeoMapProviderDependencies {
            override fun activity(): Activity = activity
            override fun resource(): Resources = activity.resources
            override fun authentication(): AccessTokenProvider = accessTokenProvider
            override fun logManager(): Logger = logger
            override fun locationKitManager(): LocationKitManager = locationKitManager
            override fun experimentalVariables(): ExperimentalVariables = experimentalVariables
            override fun provideAnalytics(): Analytic = analytics
            override fun provideClientName(): String = clientName
        }
    }


    @SearchPoiRevampScope
    @Provides
    fun providePermission(): Permission {
        // PermissionImpl bound to this activity. Because the binding is scoped, SearchPoiMapView
        // and any other consumer in this graph receive the same instance.
        return PermissionImpl(activity)
    }

    @SearchPoiRevampScope
    @Provides
    fun provideSearchPoiView(parent: SearchPoiRevampActivityComponent): SearchPoiView {
        return SearchPoiView(
            baseActivity = activity,
            keyword = activity.keyword(),
            searchPoiType = activity.searchPoiType(),
            location = activity.location(),
            poiSuggestedName = activity.poiSuggestedName(),
            searchPoiViewDependency = parent
        )
    }

    @SearchPoiRevampScope
    @Provides
    fun provideSearchPoiMapView(parent: SearchPoiRevampActivityComponent,
                                logger: Logger,
                                geoMapProviderDependencies: GeoMapProviderDependencies,
                                permission: Permission,
                                experimentalVariables: ExperimentalVariables
    ) : SearchPoiMapView {
        return SearchPoiMapView(
            baseActivity = activity,
            logger = logger,
            geoMapProviderDependencies = geoMapProviderDependencies,
            dependencies = parent,
            permission = permission,
            disableMLFeedback = experimentalVariables.disableMLFeedback
        )
    }

    @SearchPoiRevampScope
    @Provides
    fun providePoiSearchEventTracker(analytics: Analytic): PoiSearchEventTracker {
        return PoiSearchEventTrackerImpl(analytics)
    }
}

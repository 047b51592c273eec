/*
 * Wires the map screen around one MapActivity. Location, logger, token provider, experiments,
 * analytics and client name are gathered into a GeoMapProviderDependencies object. That bundle,
 * the permission helper, the three event trackers and the component itself are then handed to
 * MapView, together with launch values read from the activity. Every binding is MapScope, so each
 * is made once per component.
 */
package com.pridatro.karta.poi.di.contribute

import android.app.Activity
import android.content.res.Resources
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTrackerImpl
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTrackerImpl
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTrackerImpl
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.permission.PermissionImpl
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies
import com.pridatro.karta.poi.presentation.map.MapActivity
import com.pridatro.karta.poi.presentation.map.MapView
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class MapActivityModule(val activity: MapActivity) {

    /**
     * Returns an anonymous object that only forwards: each method hands back the captured activity
     * or an injected object, so nothing is built per call.
     */
    @MapScope
    @Provides
    fun provideGeoMapProviderDependencies(
        locationKitManager: LocationKitManager,
        logger: Logger,
        accessTokenProvider: AccessTokenProvider,
        experimentalVariables: ExperimentalVariables,
        analytic: Analytic,
        @Named("ClientTypeName") clientName: String
    ): GeoMapProviderDependencies =
        object : GeoMapProviderDependencies {

            override fun activity(): Activity {
                return activity
            }

            // Resources are read from the activity on each call rather than captured once.
            override fun resource(): Resources {
                return activity.resources
            }

            override fun authentication(): AccessTokenProvider {
                return accessTokenProvider
            }

            override fun logManager(): Logger {
                return logger
            }

            override fun locationKitManager(): LocationKitManager {
                return locationKitManager

            }

            override fun experimentalVariables(): ExperimentalVariables {
                return experimentalVariables
            }

            override fun provideAnalytics(): Analytic {
                return analytic
            }

            // Passes on the string bound under the ClientTypeName qualifier, so users of the
            // bundle see that same value.
            override fun provideClientName(): String {
                return clientName
            }
        }

    @MapScope
    @Provides
    fun providePermission(): Permission = PermissionImpl(activity)

    /**
     * The MapActivityComponent parameter is the component being built; Dagger supplies a component
     * for its own type.
     */
    @MapScope
    @Provides
    fun provideMapView(
        geoMapProviderDependencies: GeoMapProviderDependencies,
        dependency: MapActivityComponent,
        permission: Permission,
        poiSubmissionEventTracker: PoiSubmissionEventTracker,
        poiUpdateInformationEventTracker: PoiUpdateInformationEventTracker,
        reportProblemEventTracker: ReportProblemEventTracker
    ) =
        MapView(
            baseActivity = activity,
            geoMapProviderDependencies = geoMapProviderDependencies,
            dependencies = dependency,
            permission = permission,
            location = activity.location(),
            poiSubmissionEventTracker = poiSubmissionEventTracker,
            poiUpdateInformationEventTracker = poiUpdateInformationEventTracker,
            reportProblemEventTracker = reportProblemEventTracker,
            poiId = activity.poiId(),
            poiName = activity.poiName(),
            viewType = activity.viewType()
        )

    /**
     * Each of the three tracker providers wraps the same injected Analytic; scoping keeps one
     * tracker of each kind per component.
     */
    @MapScope
    @Provides
    fun providePoiSubmissionEventTracker(analytic: Analytic): PoiSubmissionEventTracker {
        return PoiSubmissionEventTrackerImpl(analytic)
    }

    @MapScope
    @Provides
    fun providePoiUpdateInformationEventTracker(analytic: Analytic): PoiUpdateInformationEventTracker {
        return PoiUpdateInformationEventTrackerImpl(analytic)
    }

    @MapScope
    @Provides
    fun provideReportProblemEventTracker(analytic: Analytic): ReportProblemEventTracker {
        return ReportProblemEventTrackerImpl(analytic)
    }
}

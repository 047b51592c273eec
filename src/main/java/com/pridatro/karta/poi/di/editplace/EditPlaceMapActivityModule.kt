/*
 * Dagger module for the edit-place activity that builds objects scoped to one
 * EditPlaceActivityComponent. It adapts activity-level bindings into a GeoMapProviderDependencies
 * object, creates a permission helper for the activity, and constructs the map view and the
 * full-screen bottom sheet view. Both views receive the activity component itself as their
 * dependency, so they can later build their own components. Both read the same ML feedback flag
 * from the experimental variables.
 */
package com.pridatro.karta.poi.di.editplace

import android.app.Activity
import android.content.res.Resources

import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.permission.PermissionImpl
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies
import com.pridatro.karta.poi.presentation.editplace.EditPlaceActivity
import com.pridatro.karta.poi.presentation.editplace.EditPlaceBottomSheetInFullScreenView
import com.pridatro.karta.poi.presentation.editplace.EditPlaceMapView

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class EditPlaceMapActivityModule(val activity: EditPlaceActivity) {

    /**
     * The named client string must be bound somewhere reachable from the component graph,
     * otherwise Dagger reports a missing binding when generating code.
     */
    @EditPlaceScope
    @Provides
    fun provideGeoMapProviderDependencies(
        locationKitManager: LocationKitManager,
        logger: Logger,
        accessTokenProvider: AccessTokenProvider,
        experimentalVariables: ExperimentalVariables,
        analytic: Analytic,
        @Named("ClientTypeName") clientName: String
    ): GeoMapProviderDependencies {
        // Anonymous adapter whose methods return the values injected here, captured once; because
        // the binding is scoped, every consumer in this component gets the same adapter.
        return object : GeoMapProviderDependencies {
            override fun activity(): Activity = activity

            /**
             * Resources are read from the activity on each call rather than captured when the
             * adapter is built.
             */
            override fun resource(): Resources =
                activity.resources

            override fun authentication() = accessTokenProvider

            override fun logManager() = logger

            override fun locationKitManager() = locationKitManager

            override fun experimentalVariables() = experimentalVariables

            override fun provideAnalytics(): Analytic = analytic

            override fun provideClientName(): String = clientName

        }
    }

    @EditPlaceScope
    @Provides
    fun providePermission(): Permission {
        return PermissionImpl(activity)
    }

    /**
     * Requesting EditPlaceActivityComponent makes Dagger pass the component itself. The view uses
     * it as the dependency when building its own component.
     */
    @EditPlaceScope
    @Provides
    fun provideEditPlaceMapView(
        logger: Logger,
        geoMapProviderDependencies: GeoMapProviderDependencies,
        dependency: EditPlaceActivityComponent,
        permission: Permission,
        experimentalVariables: ExperimentalVariables
    ): EditPlaceMapView {
        return EditPlaceMapView(
            baseActivity = activity,
            logger = logger,
            geoMapProviderDependencies = geoMapProviderDependencies,
            dependencies = dependency,
            permission = permission,
            disableMLFeedback = experimentalVariables.disableMLFeedback
        )
    }

    /**
     * Follows the map view's pattern but takes no map provider dependencies.
     */
    @EditPlaceScope
    @Provides
    fun provideEditPlaceBottomSheetInFullScreenView(
        logger: Logger,
        dependency: EditPlaceActivityComponent,
        permission: Permission,
        experimentalVariables: ExperimentalVariables
    ): EditPlaceBottomSheetInFullScreenView {
        return EditPlaceBottomSheetInFullScreenView(
            baseActivity = activity,
            logger = logger,
            dependencies = dependency,
            permission = permission,
            disableMLFeedback = experimentalVariables.disableMLFeedback
        )
    }
}

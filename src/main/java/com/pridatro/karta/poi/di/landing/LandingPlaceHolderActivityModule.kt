/*
 * Builds the per-activity objects of the landing screen from the activity passed into the module
 * and from bindings reaching the component. Every provider is scoped, so the component creates
 * each object once and hands the same instance to every consumer. The views get the component
 * itself as their parent, which can serve the dependency interfaces it implements. The tooltip and
 * the leaderboard view take callbacks that read the activity only when they run, which keeps the
 * view and tooltip bindings from depending on each other directly.
 */
package com.pridatro.karta.poi.di.landing

import android.app.Activity
import android.content.res.Resources
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.HomeScreenEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.HomeScreenEventTrackerImpl
import com.pridatro.karta.poi.component.analytic.tracker.LeaderBoardEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.LeaderBoardEventTrackerImpl
import com.pridatro.karta.poi.component.analytic.tracker.PoiContributionEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.PoiContributionEventTrackerImpl
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.permission.PermissionImpl
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies
import com.pridatro.karta.poi.presentation.home.LandingHomeTooltipImpl
import com.pridatro.karta.poi.presentation.landing.LandingPlaceHolderActivity
import com.pridatro.karta.poi.presentation.landing.LandingTooltip
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionView
import com.pridatro.karta.poi.presentation.landing.help.HelpRevampView
import com.pridatro.karta.poi.presentation.landing.leaderboard.LeaderBoardView
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceView
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class LandingPlaceHolderActivityModule(val activity: LandingPlaceHolderActivity) {

    @LandingPlaceHolderScope
    @Provides
    fun provideGeoMapProviderDependencies(
        locationKitManager: LocationKitManager,
        tokenProvider: AccessTokenProvider,
        logger: Logger,
        experimentalVariables: ExperimentalVariables,
        analytic: Analytic,
        @Named("ClientTypeName") clientName: String
    ): GeoMapProviderDependencies {
        return object : GeoMapProviderDependencies {
            override fun activity(): Activity {
                return activity
            }

            override fun resource(): Resources {
                // Read on each call rather than captured when the object is built.
                return activity.resources
            }

            override fun authentication(): AccessTokenProvider {
                return tokenProvider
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

            override fun provideClientName(): String {
                return clientName
            }
        }
    }

    @LandingPlaceHolderScope
    @Provides
    fun providePermission(): Permission {
        return PermissionImpl(activity)
    }

    @LandingPlaceHolderScope
    @Provides
    fun provideLandingHelpRevampView(
        parent: LandingPlaceHolderActivityComponent,
        experimentalVariables: ExperimentalVariables
    ): HelpRevampView {
        return HelpRevampView(activity, parent, experimentalVariables)
    }

    @LandingPlaceHolderScope
    @Provides
    fun provideLandingPlaceView(
        geoMapProviderDependencies: GeoMapProviderDependencies,
        permission: Permission,
        parent: LandingPlaceHolderActivityComponent,
        landingTooltip: LandingTooltip,
        experimentalVariables: ExperimentalVariables,
        kartaPoiSharedPreferences: KartaPoiSharedPreferences,
        qemTracker: QEMTracker,
        logger: Logger
    ): LandingPlaceView {
        // Arguments are positional and ordered differently from the parameters: logger goes
        // second, after the activity, so keep this order in step with the LandingPlaceView
        // constructor.
        return LandingPlaceView(
            activity,
            logger,
            geoMapProviderDependencies,
            permission,
            parent,
            landingTooltip,
            experimentalVariables,
            kartaPoiSharedPreferences,
            qemTracker
        )
    }

    @LandingPlaceHolderScope
    @Provides
    fun provideLandingLeaderboardView(
        parent: LandingPlaceHolderActivityComponent,
        experimentalVariables: ExperimentalVariables
    ): LeaderBoardView {
        return LeaderBoardView(
            activity,
            parent,
            experimentalVariables
        ) { activity.onPlaceClick() }
    }

    @LandingPlaceHolderScope
    @Provides
    fun providePoiUploadScheduler(): PoiUploadScheduler {
        return PoiUploadScheduler()
    }

    @LandingPlaceHolderScope
    @Provides
    fun providePoiContributionEventTracker(analytic: Analytic): PoiContributionEventTracker {
        // This and the other analytics trackers in the module are scoped, so every consumer in
        // this component shares one tracker of each type.
        return PoiContributionEventTrackerImpl(analytic)
    }

    @LandingPlaceHolderScope
    @Provides
    fun provideLandingContributionView(
        parent: LandingPlaceHolderActivityComponent,
        experimentalVariables: ExperimentalVariables
    ): ContributionView {
        // Same shape as the help and leaderboard views: the activity, the component as parent, and
        // the experiment flags.
        return ContributionView(
            activity,
            parent,
            experimentalVariables
        )
    }

    /**
     * Cannot take LandingPlaceView as a parameter, because LandingPlaceView itself takes
     * LandingTooltip; the predicate below reads the view from the activity when it runs instead,
     * after injection has finished.
     */
    @LandingPlaceHolderScope
    @Provides
    fun provideHomeTooltip(
        kartaPoiSharedPreferences: KartaPoiSharedPreferences,
        experimentalVariables: ExperimentalVariables,
        @Named("ClientTypeName") clientName: String
    ): LandingTooltip {
        return LandingHomeTooltipImpl(
            activity,
            kartaPoiSharedPreferences,
            experimentalVariables,
            clientName
        ) {
            // True while the place view is the one currently shown
            activity.activeView == activity.landingPlaceView.get()
        }
    }

    @LandingPlaceHolderScope
    @Provides
    fun provideHomeScreenEventTracker(analytic: Analytic): HomeScreenEventTracker = HomeScreenEventTrackerImpl(analytic)

    @LandingPlaceHolderScope
    @Provides
    fun provideLeaderBoardEventTracker(analytic: Analytic): LeaderBoardEventTracker = LeaderBoardEventTrackerImpl(analytic)
}

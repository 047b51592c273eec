/*
 * Builds the object graph for the report-problem details screen from the BaseActivity passed to
 * the constructor. The use cases feed a ViewModelFactory, and the ViewModel itself is fetched
 * through the activity's ViewModelProvider. A separate GeoMapProviderComponent is built from two
 * parts: a container that wraps the map_snapshot_view FrameLayout, and a dependencies object that
 * hands this graph's bindings over. The GeoMap and MapLifecycle are then taken from that
 * component. Every binding carries ReportProblemDetailsViewScope, so each consumer in one
 * component instance gets the same object.
 */
package com.pridatro.karta.poi.di.reportproblem

import android.app.Activity
import android.content.res.Resources
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapContainerConfig
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler
import com.pridatro.karta.poi.di.contribute.ImageGalleryViewDependency
import com.pridatro.karta.poi.di.provider.DaggerGeoMapProviderComponent
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies
import com.pridatro.karta.poi.presentation.addplace.address.AddressView
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.map.MapActivity
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsViewModel
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsViewModelFactory
import com.pridatro.karta.poi.usecase.SubmitReportPoiUseCase
import com.pridatro.karta.poi.usecase.SubmitReportPoiUseCaseImpl
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCaseImpl
import com.pridatro.karta.poi.usecase.verifyplace.SubmitVerifyTaskUseCase
import com.pridatro.karta.poi.usecase.verifyplace.SubmitVerifyTaskUseCaseImpl
import com.pridatro.karta.poi.usecase.wifi.WifiScanUseCase
import com.pridatro.karta.poi.usecase.wifi.WifiScanUseCaseImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ReportProblemDetailsViewModule(private val activity: BaseActivity) {
    @ReportProblemDetailsViewScope
    @Provides
    fun provideSubmit() = SubmitDialogTimerUseCaseImpl() as SubmitDialogTimerUseCase

    /**
     * Scoped, so the report and verify submit use cases below receive the same scheduler instance.
     */
    @ReportProblemDetailsViewScope
    @Provides
    fun providePoiUploadScheduler() = PoiUploadScheduler()

    /**
     * The activity is passed in as the implementation's context, next to the shared Gson and
     * scheduler.
     */
    @ReportProblemDetailsViewScope
    @Provides
    fun provideSubmitReportPoiUseCase(
        gson: Gson,
        poiUploadScheduler: PoiUploadScheduler
    ): SubmitReportPoiUseCase =
        SubmitReportPoiUseCaseImpl(gson, activity, poiUploadScheduler)

    @ReportProblemDetailsViewScope
    @Provides
    fun provideSubmitVerifyTaskUseCase(
        gson: Gson,
        poiUploadScheduler: PoiUploadScheduler
    ): SubmitVerifyTaskUseCase =
        SubmitVerifyTaskUseCaseImpl(gson, activity, poiUploadScheduler)

    /**
     * wifiScanCount is read once, when this scoped binding is first created, and handed to the
     * implementation as a constructor argument.
     */
    @ReportProblemDetailsViewScope
    @Provides
    fun provideWifiScanUseCase(
        location: LocationKitManager,
        logger: Logger,
        experimentalVariables: ExperimentalVariables
    ): WifiScanUseCase =
        WifiScanUseCaseImpl(location, logger, experimentalVariables.wifiScanCount)


    @ReportProblemDetailsViewScope
    @Provides
    fun provideReportProblemDetailsViewModelFactory(
        submitDialogTimerUseCase: SubmitDialogTimerUseCase,
        submitReportPoiUseCase: SubmitReportPoiUseCase,
        submitVerifyTaskUseCase: SubmitVerifyTaskUseCase,
        wifiScanUseCase: WifiScanUseCase,
        permission: Permission,
        experimentalVariables: ExperimentalVariables
    ) = ReportProblemDetailsViewModelFactory(submitDialogTimerUseCase, submitReportPoiUseCase, submitVerifyTaskUseCase,  wifiScanUseCase, permission, experimentalVariables)

    @ReportProblemDetailsViewScope
    @Provides
    fun provideReportProblemDetailsViewModel(viewModelFactory: ReportProblemDetailsViewModelFactory): ReportProblemDetailsViewModel {
        // ViewModelProvider returns the instance already held in the activity's ViewModel store if
        // there is one, and then the factory is not called. The injected use cases therefore only
        // reach a newly created ViewModel.
        return ViewModelProvider(activity, viewModelFactory)[ReportProblemDetailsViewModel::class.java]
    }

    @ReportProblemDetailsViewScope
    @Provides
    fun provideMapLifecycle(geoMapProviderComponent: GeoMapProviderComponent): MapLifecycle {
        // Both MapLifecycle and GeoMap come from the one scoped GeoMapProviderComponent instance.
        return geoMapProviderComponent.mapLifecycle()
    }

    @ReportProblemDetailsViewScope
    @Provides
    fun provideDiscardChangeDialogBuilder() = CustomPopupDialog.Builder(
        {
            // Both builders are given as lambdas, so the view and the AlertDialog.Builder are made
            // when CustomPopupDialog.Builder calls them, not when this binding is provided. With a
            // null parent, the layout root's layout params are not applied at inflation.
            activity.layoutInflater.inflate(R.layout.discard_change_dialog, null)
        }
    ) {
        AlertDialog.Builder(activity)
    }

    @ReportProblemDetailsViewScope
    @Provides
    fun provideMapBuilder(): MapActivity.Builder {
        return MapActivity.Builder().context(activity)
    }

    @ReportProblemDetailsViewScope
    @Provides
    fun provideAddressView(): AddressView = AddressView(activity)

    @ReportProblemDetailsViewScope
    @Provides
    fun provideImageGalleryView(dependency: ReportProblemDetailsViewComponent): ImageGalleryView {
        // The component passed in must also implement ImageGalleryViewDependency. Otherwise this
        // cast throws ClassCastException when the gallery view is first provided.
        return ImageGalleryView(
            activity,
            dependency as ImageGalleryViewDependency
        )
    }

    @ReportProblemDetailsViewScope
    @Provides
    fun provideHelpContentBuilder() =
        HelpContentActivity.Builder().context(activity)

    @ReportProblemDetailsViewScope
    @Provides
    fun provideMapView(): FrameLayout {
        // The activity's content view must already contain map_snapshot_view when this is first
        // requested, so injection has to happen after setContentView.
        return activity.findViewById(R.id.map_snapshot_view)
    }

    @ReportProblemDetailsViewScope
    @Provides
    fun provideMapProviderContainer(mapView: FrameLayout): GeoMapProviderContainer {
        return object : GeoMapProviderContainer {
            /**
             * Each call returns the same scoped FrameLayout, so the map is always drawn into the
             * snapshot view.
             */
            override val viewProvider: () -> FrameLayout = {
                mapView
            }

            override val mapConfig: GeoMapContainerConfig = GeoMapContainerConfig()

            /**
             * Nothing happens on this screen when the map finishes loading.
             */
            override val mapLoadedListener: () -> Unit = { }
        }
    }

    @ReportProblemDetailsViewScope
    @Provides
    fun provideGeoMapProviderDependencies(
        accessTokenProvider: AccessTokenProvider,
        logger: Logger,
        location: LocationKitManager,
        experimentalVariables: ExperimentalVariables,
        analytic: Analytic,
        @Named("ClientTypeName") clientName: String
    ): GeoMapProviderDependencies =
        object : GeoMapProviderDependencies {
            // GeoMapProviderComponent is a separate Dagger component built through its own
            // factory. It gets these objects only through this adapter, not from this graph
            // directly.
            override fun activity(): Activity = activity

            override fun resource(): Resources = activity.resources

            override fun authentication(): AccessTokenProvider = accessTokenProvider

            override fun logManager(): Logger = logger

            override fun locationKitManager(): LocationKitManager = location

            override fun experimentalVariables(): ExperimentalVariables = experimentalVariables

            override fun provideAnalytics(): Analytic = analytic

            // The value comes from the @Named("ClientTypeName") String binding, which some module
            // in this graph must supply.
            override fun provideClientName(): String = clientName
        }

    @ReportProblemDetailsViewScope
    @Provides
    fun provideMapProviderComponent(
        dependency: GeoMapProviderDependencies,
        container: GeoMapProviderContainer
    ): GeoMapProviderComponent {
        // Because this is scoped, GeoMap and MapLifecycle are both drawn from this single
        // component and its container.
        return DaggerGeoMapProviderComponent.factory().build(dependency, container)
    }


    @ReportProblemDetailsViewScope
    @Provides
    fun provideGeoMap(
        geoMapProviderComponent: GeoMapProviderComponent
    ): GeoMap {
        // All gestures are switched off on the map this screen receives. Since the binding is
        // scoped, this runs once, when the GeoMap is first provided.
        return geoMapProviderComponent.geoMap().apply { setAllGesturesEnabled(false) }
    }
}

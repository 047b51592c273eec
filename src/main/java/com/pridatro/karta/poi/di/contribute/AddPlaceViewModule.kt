/*
 * Builds the add-place screen's object graph, with every binding held once per AddPlaceViewScope
 * component and most of them tied to the BaseActivity given to the module. The map snapshot
 * FrameLayout goes into a container that, together with an adapter of this graph's bindings,
 * builds a separate map provider component; that component yields the GeoMap and MapLifecycle. A
 * second, ML component is built from this screen's component and supplies the image quality and
 * OCR models. Those models feed their use cases, which combine into the image evaluation use case
 * passed with the submission use cases to the view model.
 */
package com.pridatro.karta.poi.di.contribute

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
import com.pridatro.karta.poi.di.provider.DaggerGeoMapProviderComponent
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies
import com.pridatro.karta.poi.ml.di.DaggerKartaPoiMlComponent
import com.pridatro.karta.poi.ml.di.KartaPoiMlComponent
import com.pridatro.karta.poi.ml.di.KartaPoiMlModule
import com.pridatro.karta.poi.ml.model.image.ImageQualityModel
import com.pridatro.karta.poi.ml.model.ocr.OcrModel
import com.pridatro.karta.poi.presentation.addplace.AddPlaceType
import com.pridatro.karta.poi.presentation.addplace.AddPlaceViewModel
import com.pridatro.karta.poi.presentation.addplace.AddPlaceViewModelFactory
import com.pridatro.karta.poi.presentation.addplace.address.AddressView
import com.pridatro.karta.poi.presentation.addplace.category.CategoryView
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.map.MapActivity
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiType
import com.pridatro.karta.poi.usecase.SubmitEditPoiUseCase
import com.pridatro.karta.poi.usecase.SubmitEditPoiUseCaseImpl
import com.pridatro.karta.poi.usecase.SubmitPoiUseCase
import com.pridatro.karta.poi.usecase.SubmitPoiUseCaseImpl
import com.pridatro.karta.poi.usecase.ml.ImageMLEvaluateUseCase
import com.pridatro.karta.poi.usecase.ml.ImageMLEvaluateUseCaseImpl
import com.pridatro.karta.poi.usecase.ml.ImageQualityUseCase
import com.pridatro.karta.poi.usecase.ml.ImageQualityUseCaseImpl
import com.pridatro.karta.poi.usecase.ml.OcrUseCase
import com.pridatro.karta.poi.usecase.ml.OcrUseCaseImpl
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCaseImpl
import com.pridatro.karta.poi.usecase.wifi.WifiScanUseCase
import com.pridatro.karta.poi.usecase.wifi.WifiScanUseCaseImpl
import com.pridatro.karta.poi.util.FileAccess
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Suppress("unused")
@Module
class AddPlaceViewModule(val activity: BaseActivity) {

    /**
     * Looks the container up in the activity's current layout, so the component has to be created
     * after the content view holding map_snapshot_view is set.
     */
    @AddPlaceViewScope
    @Provides
    fun provideMapView(): FrameLayout =
        activity.findViewById<FrameLayout>(R.id.map_snapshot_view)

    /**
     * Wraps the looked-up frame as a map container with the default config and a map-loaded
     * listener that does nothing.
     */
    @AddPlaceViewScope
    @Provides
    fun provideMapProviderContainer(mapView: FrameLayout): GeoMapProviderContainer =
        object : GeoMapProviderContainer {
            override val viewProvider: () -> FrameLayout = { mapView }
            override val mapConfig = GeoMapContainerConfig()
            override val mapLoadedListener: () -> Unit = {}
        }

    /**
     * Adapts this graph's bindings and the activity into the interface that the map provider
     * component takes, because that component is built by hand through its factory rather than as
     * part of this graph.
     */
    @AddPlaceViewScope
    @Provides
    fun provideGeoMapProviderDependencies(
        accessTokenProvider: AccessTokenProvider,
        logger: Logger,
        location: LocationKitManager,
        experimentalVariables: ExperimentalVariables,
        analytic: Analytic,
        @Named("ClientTypeName") clientName: String
    ): GeoMapProviderDependencies = object : GeoMapProviderDependencies {
        override fun activity(): Activity = activity

        override fun resource(): Resources = activity.resources

        override fun authentication(): AccessTokenProvider = accessTokenProvider

        override fun logManager(): Logger = logger

        override fun locationKitManager(): LocationKitManager = location

        override fun experimentalVariables(): ExperimentalVariables = experimentalVariables

        override fun provideAnalytics(): Analytic = analytic

        override fun provideClientName(): String = clientName

    }

    /**
     * Scoped, so the GeoMap and MapLifecycle below both come from this single map provider
     * component and so refer to the same map.
     */
    @AddPlaceViewScope
    @Provides
    fun provideMapProviderComponent(
        dependency: GeoMapProviderDependencies,
        container: GeoMapProviderContainer
    ): GeoMapProviderComponent =
        DaggerGeoMapProviderComponent.factory().build(dependency, container)

    /**
     * Turns all gestures off on the map before any consumer receives it.
     */
    @AddPlaceViewScope
    @Provides
    fun provideGeoMap(geoMapProviderComponent: GeoMapProviderComponent): GeoMap =
        geoMapProviderComponent.geoMap().apply { setAllGesturesEnabled(false) }

    @AddPlaceViewScope
    @Provides
    fun provideMapLifecycle(geoMapProviderComponent: GeoMapProviderComponent): MapLifecycle =
        geoMapProviderComponent.mapLifecycle()

    /**
     * The help, search and map builders come pre-bound to the activity, so consumers only add
     * their own extras before launching.
     */
    @AddPlaceViewScope
    @Provides
    fun provideHelpContentBuilder() = HelpContentActivity.Builder().context(activity)

    /**
     * Fixed to the POI_CHECK search type for this screen.
     */
    @AddPlaceViewScope
    @Provides
    fun provideSearchPoiBuilder() = SearchPoiActivity.Builder()
        .context(activity)
        .searchPoiType(SearchPoiType.POI_CHECK)

    @AddPlaceViewScope
    @Provides
    fun provideMapBuilder() = MapActivity.Builder().context(activity)

    @AddPlaceViewScope
    @Provides
    fun provideAddressView() = AddressView(activity)

    /**
     * Dagger can inject a component into its own providers, so both views receive this screen's
     * AddPlaceViewComponent itself as a parent.
     */
    @AddPlaceViewScope
    @Provides
    fun provideCategoryView(parent: AddPlaceViewComponent) = CategoryView(activity, parent)

    @AddPlaceViewScope
    @Provides
    fun provideImageGalleryView(dependency: AddPlaceViewComponent) =
        ImageGalleryView(activity, dependency)

    /**
     * One scheduler per scope, shared by the new-place and edit-place submission use cases below.
     */
    @AddPlaceViewScope
    @Provides
    fun providePoiUploadScheduler() = PoiUploadScheduler()

    @AddPlaceViewScope
    @Provides
    fun provideSubmitPoiUseCase(
        gson: Gson,
        poiUploadScheduler: PoiUploadScheduler
    ): SubmitPoiUseCase = SubmitPoiUseCaseImpl(gson, activity, poiUploadScheduler)

    @AddPlaceViewScope
    @Provides
    fun provideSubmitDialogTimerUseCase(): SubmitDialogTimerUseCase =
        SubmitDialogTimerUseCaseImpl()

    /**
     * ViewModelProvider returns the activity's stored AddPlaceViewModel if one exists; in that
     * case this factory and the arguments passed here go unused, and only the first creation
     * consumes them.
     */
    @AddPlaceViewScope
    @Provides
    fun provideAddPlaceViewModel(
        locationKitManager: LocationKitManager,
        submitPoiUseCase: SubmitPoiUseCase,
        submitEditPoiUseCase: SubmitEditPoiUseCase,
        submitDialogTimerUseCase: SubmitDialogTimerUseCase,
        addPlaceType: AddPlaceType,
        experimentalVariables: ExperimentalVariables,
        wifiScanUseCase: WifiScanUseCase,
        logger: Logger,
        imageMLEvaluateUseCase: ImageMLEvaluateUseCase,
        permission: Permission
    ): AddPlaceViewModel = ViewModelProvider(
        activity,
        AddPlaceViewModelFactory(
            locationKitManager,
            submitPoiUseCase,
            submitEditPoiUseCase,
            submitDialogTimerUseCase,
            addPlaceType,
            experimentalVariables,
            wifiScanUseCase,
            logger,
            imageMLEvaluateUseCase,
            permission
        )
    ).get(AddPlaceViewModel::class.java)

    /**
     * Both lambdas defer work until the builder calls them: each call inflates the discard layout
     * without a parent and makes a fresh AlertDialog builder.
     */
    @AddPlaceViewScope
    @Provides
    fun provideDiscardChangeDialogBuilder() =
        CustomPopupDialog.Builder(
            layoutProvider = {
                activity.layoutInflater.inflate(R.layout.discard_change_dialog, null)
            },
            builderDialogProvider = { AlertDialog.Builder(activity) }
        )

    @AddPlaceViewScope
    @Provides
    fun provideWifiScanUseCase(
        location: LocationKitManager,
        logger: Logger,
        experimentalVariables: ExperimentalVariables
    ): WifiScanUseCase {
        // Read once, when the use case is provided, and handed to it as a constructor argument.
        val wifiScanCount = experimentalVariables.wifiScanCount
        return WifiScanUseCaseImpl(location, logger, wifiScanCount)
    }

    /**
     * Built with this screen's component as its dependency; being scoped, one ML component serves
     * both models below.
     */
    @AddPlaceViewScope
    @Provides
    fun provideKartaPoiMlComponent(component: AddPlaceViewComponent): KartaPoiMlComponent =
        DaggerKartaPoiMlComponent.builder()
            .module(KartaPoiMlModule(activity))
            .dependency(component)
            .build()

    /**
     * Taken from the shared ML component rather than created here.
     */
    @AddPlaceViewScope
    @Provides
    fun provideImageQualityModel(component: KartaPoiMlComponent) = component.imageQualityModel()

    /**
     * One FileAccess per scope, shared by the quality and OCR use cases.
     */
    @AddPlaceViewScope
    @Provides
    fun provideFileAccess(logger: Logger) = FileAccess(activity, logger)

    @AddPlaceViewScope
    @Provides
    fun provideImageQualityUseCase(
        imageQualityModel: ImageQualityModel,
        fileAccess: FileAccess,
        logger: Logger
    ): ImageQualityUseCase = ImageQualityUseCaseImpl(imageQualityModel, fileAccess, logger)

    /**
     * Also comes from the same ML component as the image quality model.
     */
    @AddPlaceViewScope
    @Provides
    fun provideOcrModel(component: KartaPoiMlComponent) = component.ocrModel()

    @AddPlaceViewScope
    @Provides
    fun provideOcrUseCase(
        ocrModel: OcrModel,
        fileAccess: FileAccess,
        logger: Logger
    ): OcrUseCase = OcrUseCaseImpl(ocrModel, fileAccess, logger)

    /**
     * Combines the quality and OCR use cases with the experiment variables into the single
     * evaluator that the view model receives.
     */
    @AddPlaceViewScope
    @Provides
    fun provideImageMLEvaluateUseCase(
        experimentalVariables: ExperimentalVariables,
        logger: Logger,
        imageQualityUseCase: ImageQualityUseCase,
        ocrUseCase: OcrUseCase
    ): ImageMLEvaluateUseCase = ImageMLEvaluateUseCaseImpl(
        experimentalVariables,
        logger,
        imageQualityUseCase,
        ocrUseCase
    )

    /**
     * Mirrors the new-place submission provider and shares its Gson and upload scheduler.
     */
    @AddPlaceViewScope
    @Provides
    fun provideSubmitEditPoiUseCase(
        gson: Gson,
        poiUploadScheduler: PoiUploadScheduler
    ): SubmitEditPoiUseCase = SubmitEditPoiUseCaseImpl(gson, activity, poiUploadScheduler)
}

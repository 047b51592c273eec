/*
 * Builds and hands out the objects that the add-place screen needs. A Builder collects an
 * AddPlaceViewModule and an AddPlaceViewDependency, and the constructor runs initialize, which
 * creates a chain of Provider objects. inject then fills an AddPlaceView's fields from those
 * providers. Values taken from the dependency are fetched again on every get and rejected if null.
 * Values from the module are wrapped in DoubleCheck.provider, so each is built once per component
 * instance and reused, which lets several consumers share one map component, one ML component, one
 * upload scheduler and one view model.
 */
package com.pridatro.karta.poi.di.contribute;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker;
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;
import com.pridatro.karta.poi.ml.di.KartaPoiMlComponent;
import com.pridatro.karta.poi.ml.model.image.ImageQualityModel;
import com.pridatro.karta.poi.ml.model.ocr.OcrModel;
import com.pridatro.karta.poi.presentation.addplace.AddPlaceType;
import com.pridatro.karta.poi.presentation.addplace.AddPlaceView;
import com.pridatro.karta.poi.presentation.addplace.AddPlaceViewModel;
import com.pridatro.karta.poi.presentation.addplace.AddPlaceView_MembersInjector;
import com.pridatro.karta.poi.presentation.addplace.address.AddressView;
import com.pridatro.karta.poi.presentation.addplace.category.CategoryView;
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView;
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;
import com.pridatro.karta.poi.presentation.map.MapActivity;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.SubmitEditPoiUseCase;
import com.pridatro.karta.poi.usecase.SubmitPoiUseCase;
import com.pridatro.karta.poi.usecase.ml.ImageMLEvaluateUseCase;
import com.pridatro.karta.poi.usecase.ml.ImageQualityUseCase;
import com.pridatro.karta.poi.usecase.ml.OcrUseCase;
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase;
import com.pridatro.karta.poi.usecase.wifi.WifiScanUseCase;
import com.pridatro.karta.poi.util.FileAccess;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("ALL")
public final class DaggerAddPlaceViewComponent implements AddPlaceViewComponent {
  /**
   * Kept so the component methods and injectAddPlaceView can ask the dependency directly on each
   * call, bypassing the providers.
   */
  private final AddPlaceViewDependency addPlaceViewDependency;

  private Provider<AccessTokenProvider> provideAccessTokenProvider;

  private Provider<Logger> loggerProvider;

  private Provider<Analytic> provideAnalyticsProvider;

  private Provider<ExperimentalVariables> experimentalVariablesProvider;

  private Provider<LocationKitManager> locationProvider;

  /**
   * Client name, read from the dependency; its only consumer is the geo map dependency bundle.
   */
  private Provider<String> provideClientNameProvider;

  private Provider<GeoMapProviderDependencies> provideGeoMapProviderDependenciesProvider;

  /**
   * Single map container view per component; only the map provider container is built from it.
   */
  private Provider<FrameLayout> provideMapViewProvider;

  private Provider<GeoMapProviderContainer> provideMapProviderContainerProvider;

  /**
   * Cached, and both provideGeoMapProvider and provideMapLifecycleProvider are derived from it, so
   * the GeoMap and its lifecycle share one map provider component.
   */
  private Provider<GeoMapProviderComponent> provideMapProviderComponentProvider;

  private Provider<GeoMap> provideGeoMapProvider;

  private Provider<MapLifecycle> provideMapLifecycleProvider;

  private Provider<AddressView> provideAddressViewProvider;

  /**
   * This component wrapped as a Provider, so module factories for the category view, the image
   * gallery view and the ML component can receive the component itself.
   */
  private Provider<AddPlaceViewComponent> addPlaceViewComponentProvider;

  private Provider<CategoryView> provideCategoryViewProvider;

  private Provider<ImageGalleryView> provideImageGalleryViewProvider;

  private Provider<HelpContentActivity.Builder> provideHelpContentBuilderProvider;

  private Provider<SearchPoiActivity.Builder> provideSearchPoiBuilderProvider;

  private Provider<MapActivity.Builder> provideMapBuilderProvider;

  private Provider<Gson> gsonProvider;

  private Provider<PoiUploadScheduler> providePoiUploadSchedulerProvider;

  private Provider<SubmitPoiUseCase> provideSubmitPoiUseCaseProvider;

  private Provider<SubmitEditPoiUseCase> provideSubmitEditPoiUseCaseProvider;

  private Provider<SubmitDialogTimerUseCase> provideSubmitDialogTimerUseCaseProvider;

  private Provider<AddPlaceType> addPlaceTypeProvider;

  private Provider<WifiScanUseCase> provideWifiScanUseCaseProvider;

  /**
   * Cached ML component; the image quality model and the OCR model are both derived from this one
   * instance.
   */
  private Provider<KartaPoiMlComponent> provideKartaPoiMlComponentProvider;

  private Provider<ImageQualityModel> provideImageQualityModelProvider;

  private Provider<FileAccess> provideFileAccessProvider;

  private Provider<ImageQualityUseCase> provideImageQualityUseCaseProvider;

  private Provider<OcrModel> provideOcrModelProvider;

  private Provider<OcrUseCase> provideOcrUseCaseProvider;

  private Provider<ImageMLEvaluateUseCase> provideImageMLEvaluateUseCaseProvider;

  private Provider<Permission> providePermissionProvider;

  /**
   * Cached, so every lazy handle injected into views resolves to the same view model for the
   * lifetime of this component.
   */
  private Provider<AddPlaceViewModel> provideAddPlaceViewModelProvider;

  private Provider<CustomPopupDialog.Builder> provideDiscardChangeDialogBuilderProvider;

  private Provider<PoiSubmissionEventTracker> poiSubmissionEventTrackerProvider;

  private Provider<PoiUpdateInformationEventTracker> poiUpdateInformationEventTrackerProvider;

  /**
   * Stores the dependency before initialize runs; initialize itself works only from its
   * parameters, while the component methods and injection read the field.
   */
  private DaggerAddPlaceViewComponent(AddPlaceViewModule addPlaceViewModuleParam,
      AddPlaceViewDependency addPlaceViewDependencyParam) {
    this.addPlaceViewDependency = addPlaceViewDependencyParam;
    initialize(addPlaceViewModuleParam, addPlaceViewDependencyParam);
  }

  /**
   * Entry point; callers must set both the module and the dependency before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignment matters: each create call receives the current values of the fields it
   * names, so every input provider must already be assigned above it. For example,
   * provideMapProviderComponentProvider needs provideGeoMapProviderDependenciesProvider and
   * provideMapProviderContainerProvider, and provideGeoMapProvider needs
   * provideMapProviderComponentProvider in turn.
   */
  private void initialize(final AddPlaceViewModule addPlaceViewModuleParam,
      final AddPlaceViewDependency addPlaceViewDependencyParam) {
    // Dependency-backed providers are plain wrappers without DoubleCheck, so each get calls the
    // dependency again rather than reusing an earlier result.
    this.provideAccessTokenProvider =
        new AccessTokenProviderProvider(addPlaceViewDependencyParam);
    this.loggerProvider = new LoggerProvider(addPlaceViewDependencyParam);
    this.locationProvider = new LocationProvider(addPlaceViewDependencyParam);
    this.experimentalVariablesProvider =
        new ExperimentalVariablesProvider(addPlaceViewDependencyParam);
    this.provideAnalyticsProvider = new AnalyticsProvider(addPlaceViewDependencyParam);
    this.provideClientNameProvider = new ClientNameProvider(addPlaceViewDependencyParam);
    // Bundles six dependency values (access token, logger, location, experiments, analytics,
    // client name) into one cached object for the map provider component.
    this.provideGeoMapProviderDependenciesProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideGeoMapProviderDependenciesFactory
            .create(addPlaceViewModuleParam, provideAccessTokenProvider, loggerProvider,
                locationProvider, experimentalVariablesProvider, provideAnalyticsProvider,
                provideClientNameProvider));
    this.provideMapViewProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideMapViewFactory.create(addPlaceViewModuleParam));
    this.provideMapProviderContainerProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideMapProviderContainerFactory
            .create(addPlaceViewModuleParam, provideMapViewProvider));
    // The map provider component combines the dependency bundle with the container built around
    // the cached map view, and is built once.
    this.provideMapProviderComponentProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideMapProviderComponentFactory
            .create(addPlaceViewModuleParam, provideGeoMapProviderDependenciesProvider,
                provideMapProviderContainerProvider));
    this.provideGeoMapProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideGeoMapFactory
            .create(addPlaceViewModuleParam, provideMapProviderComponentProvider));
    this.provideMapLifecycleProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideMapLifecycleFactory
            .create(addPlaceViewModuleParam, provideMapProviderComponentProvider));
    this.provideAddressViewProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideAddressViewFactory.create(addPlaceViewModuleParam));
    // Must be assigned before the category view, image gallery and ML component factories that
    // take it as an input.
    this.addPlaceViewComponentProvider = InstanceFactory.create(this);
    this.provideCategoryViewProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideCategoryViewFactory
            .create(addPlaceViewModuleParam, addPlaceViewComponentProvider));
    this.provideImageGalleryViewProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideImageGalleryViewFactory
            .create(addPlaceViewModuleParam, addPlaceViewComponentProvider));
    this.provideHelpContentBuilderProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideHelpContentBuilderFactory.create(addPlaceViewModuleParam));
    this.provideSearchPoiBuilderProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideSearchPoiBuilderFactory.create(addPlaceViewModuleParam));
    this.provideMapBuilderProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideMapBuilderFactory.create(addPlaceViewModuleParam));
    // Gson comes from the dependency and, together with the one cached upload scheduler, feeds
    // both submit use cases.
    this.gsonProvider = new GsonProvider(addPlaceViewDependencyParam);
    this.providePoiUploadSchedulerProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvidePoiUploadSchedulerFactory
            .create(addPlaceViewModuleParam));
    // The new-place and edit-place submit use cases are each cached and receive the same scheduler
    // instance, because the scheduler provider is itself cached.
    this.provideSubmitPoiUseCaseProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideSubmitPoiUseCaseFactory
            .create(addPlaceViewModuleParam, gsonProvider, providePoiUploadSchedulerProvider));
    this.provideSubmitEditPoiUseCaseProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideSubmitEditPoiUseCaseFactory
            .create(addPlaceViewModuleParam, gsonProvider, providePoiUploadSchedulerProvider));
    this.provideSubmitDialogTimerUseCaseProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideSubmitDialogTimerUseCaseFactory
            .create(addPlaceViewModuleParam));
    // Read from the dependency on each get, so the view model factory receives whatever type the
    // dependency reports at that moment.
    this.addPlaceTypeProvider = new AddPlaceTypeProvider(addPlaceViewDependencyParam);
    // Wi-Fi scanning is built from the location manager, the logger and the experiment variables.
    this.provideWifiScanUseCaseProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideWifiScanUseCaseFactory
            .create(addPlaceViewModuleParam, locationProvider,
                loggerProvider, experimentalVariablesProvider));
    this.provideKartaPoiMlComponentProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideKartaPoiMlComponentFactory
            .create(addPlaceViewModuleParam, addPlaceViewComponentProvider));
    this.provideImageQualityModelProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideImageQualityModelFactory
            .create(addPlaceViewModuleParam, provideKartaPoiMlComponentProvider));
    // One cached FileAccess is shared by the image quality and OCR use cases.
    this.provideFileAccessProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideFileAccessFactory
            .create(addPlaceViewModuleParam, loggerProvider));
    this.provideImageQualityUseCaseProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideImageQualityUseCaseFactory
            .create(addPlaceViewModuleParam, provideImageQualityModelProvider,
                provideFileAccessProvider, loggerProvider));
    this.provideOcrModelProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideOcrModelFactory
            .create(addPlaceViewModuleParam, provideKartaPoiMlComponentProvider));
    this.provideOcrUseCaseProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideOcrUseCaseFactory
            .create(addPlaceViewModuleParam, provideOcrModelProvider,
                provideFileAccessProvider, loggerProvider));
    // Combines the two ML use cases with the experiment variables and the logger into one
    // evaluation step that is given to the view model.
    this.provideImageMLEvaluateUseCaseProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideImageMLEvaluateUseCaseFactory
            .create(addPlaceViewModuleParam, experimentalVariablesProvider, loggerProvider,
                provideImageQualityUseCaseProvider, provideOcrUseCaseProvider));
    this.providePermissionProvider = new PermissionProvider(addPlaceViewDependencyParam);
    // The view model gathers ten providers: location, both submit use cases, the dialog timer, the
    // place type, experiments, Wi-Fi scan, logger, image evaluation and permission. Because it is
    // cached, later injections reuse it.
    this.provideAddPlaceViewModelProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideAddPlaceViewModelFactory
            .create(addPlaceViewModuleParam, locationProvider,
                provideSubmitPoiUseCaseProvider, provideSubmitEditPoiUseCaseProvider,
                provideSubmitDialogTimerUseCaseProvider, addPlaceTypeProvider,
                experimentalVariablesProvider, provideWifiScanUseCaseProvider, loggerProvider,
                provideImageMLEvaluateUseCaseProvider, providePermissionProvider));
    this.provideDiscardChangeDialogBuilderProvider = DoubleCheck.provider(
        AddPlaceViewModule_ProvideDiscardChangeDialogBuilderFactory.create(addPlaceViewModuleParam));
    // The two trackers are not cached here; each fresh get asks the dependency again.
    this.poiSubmissionEventTrackerProvider =
        new PoiSubmissionEventTrackerProvider(addPlaceViewDependencyParam);
    this.poiUpdateInformationEventTrackerProvider =
        new PoiUpdateInformationEventTrackerProvider(addPlaceViewDependencyParam);
  }

  /**
   * Component methods forward to the dependency on every call; checkNotNull throws a
   * NullPointerException with the given message when the dependency returns null.
   */
  @Override
  public GeoCollectionRepo geoCollectionRepo() {
    return checkNotNull(addPlaceViewDependency.geoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CrowdsourcingRepo crowdsourcingRepo() {
    return checkNotNull(addPlaceViewDependency.crowdsourcingRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson gson() {
    return checkNotNull(addPlaceViewDependency.gson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Logger logger() {
    return checkNotNull(addPlaceViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Exposed as experimentation but backed by the dependency's experimentalVariables method.
   */
  @Override
  public ExperimentalVariables experimentation() {
    return checkNotNull(addPlaceViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The Retrofit instance handed to ML consumers is the dependency's retrofit, not a separate
   * instance.
   */
  @Override
  public Retrofit mlRetrofit() {
    return checkNotNull(addPlaceViewDependency.retrofit(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the same source as logger(); both call addPlaceViewDependency.logger().
   */
  @Override
  public Logger provideLogger() {
    return checkNotNull(addPlaceViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Analytic provideAnalytics() {
    return checkNotNull(addPlaceViewDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Delegates to injectAddPlaceView and discards the returned instance, since the fields are set
   * on the argument itself.
   */
  @Override
  public void inject(AddPlaceView addPlaceView) {
    injectAddPlaceView(addPlaceView);
  }

  /**
   * Most fields receive DoubleCheck.lazy handles, so nothing is built until the view first calls
   * get, and each handle then keeps its first value. Because the underlying module providers are
   * cached, repeated injections still share one GeoMap, one view model and so on. The two trackers
   * sit on uncached providers, so each injection's handle may get a different dependency result.
   */
  private AddPlaceView injectAddPlaceView(AddPlaceView instance) {
    AddPlaceView_MembersInjector.injectGeoMap(instance, DoubleCheck.lazy(provideGeoMapProvider));

    AddPlaceView_MembersInjector.injectMapLifecycle(instance, DoubleCheck.lazy(provideMapLifecycleProvider));

    AddPlaceView_MembersInjector.injectAddressView(instance, DoubleCheck.lazy(provideAddressViewProvider));

    AddPlaceView_MembersInjector.injectCategoryView(instance, DoubleCheck.lazy(provideCategoryViewProvider));

    AddPlaceView_MembersInjector.injectImageGalleryView(instance, DoubleCheck.lazy(provideImageGalleryViewProvider));

    // Resolved eagerly with get, unlike its neighbours, so building the help content builder
    // happens during injection itself.
    AddPlaceView_MembersInjector.injectHelpContentActivityBuilder(instance, provideHelpContentBuilderProvider.get());

    AddPlaceView_MembersInjector.injectSearchPoiActivityBuilder(instance, DoubleCheck.lazy(provideSearchPoiBuilderProvider));

    AddPlaceView_MembersInjector.injectMapActivityBuilder(instance, DoubleCheck.lazy(provideMapBuilderProvider));

    // The logger and experiment variables are read straight from the dependency at injection time,
    // and a null result fails injection immediately.
    AddPlaceView_MembersInjector.injectLogger(instance, checkNotNull(addPlaceViewDependency.logger(), "Cannot return null from a non-@Nullable component method"));

    AddPlaceView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideAddPlaceViewModelProvider));

    AddPlaceView_MembersInjector.injectCustomPopupDialogBuilder(instance, DoubleCheck.lazy(provideDiscardChangeDialogBuilderProvider));

    AddPlaceView_MembersInjector.injectPoiSubmissionEventTracker(instance, DoubleCheck.lazy(poiSubmissionEventTrackerProvider));

    AddPlaceView_MembersInjector.injectPoiUpdateInformationEventTracker(instance, DoubleCheck.lazy(poiUpdateInformationEventTrackerProvider));

    AddPlaceView_MembersInjector.injectExperimentalVariables(instance, checkNotNull(addPlaceViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Collects the two required inputs; each setter rejects null at once, and setting a value twice
   * keeps the last one.
   */
  public static final class Builder {
    private AddPlaceViewModule addPlaceViewModule;

    private AddPlaceViewDependency addPlaceViewDependency;

    private Builder() {
    }

    public Builder addPlaceViewModule(AddPlaceViewModule addPlaceViewModule) {
      this.addPlaceViewModule = checkNotNull(addPlaceViewModule);
      return this;
    }

    public Builder addPlaceViewDependency(AddPlaceViewDependency addPlaceViewDependency) {
      this.addPlaceViewDependency = checkNotNull(addPlaceViewDependency);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either input was never set, and
     * only then constructs the component.
     */
    public AddPlaceViewComponent build() {
      checkBuilderRequirement(addPlaceViewModule, AddPlaceViewModule.class);
      checkBuilderRequirement(addPlaceViewDependency, AddPlaceViewDependency.class);
      return new DaggerAddPlaceViewComponent(addPlaceViewModule, addPlaceViewDependency);
    }
  }

  /**
   * Each nested provider class holds the dependency and, on get, calls exactly one of its methods
   * and rejects a null result; none caches, so caching is applied only where initialize wraps a
   * provider.
   */
  private static class AccessTokenProviderProvider implements Provider<AccessTokenProvider> {
    private final AddPlaceViewDependency addPlaceViewDependency;

    AccessTokenProviderProvider(AddPlaceViewDependency addPlaceViewDependency) {
      this.addPlaceViewDependency = addPlaceViewDependency;
    }

    @Override
    public AccessTokenProvider get() {
      return checkNotNull(addPlaceViewDependency.provideAccessTokenProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<Logger> {
    private final AddPlaceViewDependency addPlaceViewDependency;

    LoggerProvider(AddPlaceViewDependency addPlaceViewDependency) {
      this.addPlaceViewDependency = addPlaceViewDependency;
    }

    @Override
    public Logger get() {
      return checkNotNull(addPlaceViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocationProvider implements Provider<LocationKitManager> {
    private final AddPlaceViewDependency addPlaceViewDependency;

    LocationProvider(AddPlaceViewDependency addPlaceViewDependency) {
      this.addPlaceViewDependency = addPlaceViewDependency;
    }

    @Override
    public LocationKitManager get() {
      return checkNotNull(addPlaceViewDependency.location(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExperimentalVariablesProvider implements Provider<ExperimentalVariables> {
    private final AddPlaceViewDependency addPlaceViewDependency;

    ExperimentalVariablesProvider(AddPlaceViewDependency addPlaceViewDependency) {
      this.addPlaceViewDependency = addPlaceViewDependency;
    }

    @Override
    public ExperimentalVariables get() {
      return checkNotNull(addPlaceViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider implements Provider<Analytic> {
    private final AddPlaceViewDependency addPlaceViewDependency;

    AnalyticsProvider(AddPlaceViewDependency addPlaceViewDependency) {
      this.addPlaceViewDependency = addPlaceViewDependency;
    }

    @Override
    public Analytic get() {
      return checkNotNull(addPlaceViewDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the client name string used only by the geo map dependency bundle.
   */
  private static class ClientNameProvider implements Provider<String> {
    private final AddPlaceViewDependency addPlaceViewDependency;

    ClientNameProvider(AddPlaceViewDependency addPlaceViewDependency) {
      this.addPlaceViewDependency = addPlaceViewDependency;
    }

    @Override
    public String get() {
      return checkNotNull(addPlaceViewDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AddPlaceViewDependency addPlaceViewDependency;

    GsonProvider(AddPlaceViewDependency addPlaceViewDependency) {
      this.addPlaceViewDependency = addPlaceViewDependency;
    }

    @Override
    public Gson get() {
      return checkNotNull(addPlaceViewDependency.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the place type from the dependency; it is consumed only by the view model factory.
   */
  private static class AddPlaceTypeProvider implements Provider<AddPlaceType> {
    private final AddPlaceViewDependency addPlaceViewDependency;

    AddPlaceTypeProvider(AddPlaceViewDependency addPlaceViewDependency) {
      this.addPlaceViewDependency = addPlaceViewDependency;
    }

    @Override
    public AddPlaceType get() {
      return checkNotNull(addPlaceViewDependency.addPlaceType(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the permission helper from the dependency; like the place type, it is passed only to
   * the view model factory.
   */
  private static class PermissionProvider implements Provider<Permission> {
    private final AddPlaceViewDependency addPlaceViewDependency;

    PermissionProvider(AddPlaceViewDependency addPlaceViewDependency) {
      this.addPlaceViewDependency = addPlaceViewDependency;
    }

    @Override
    public Permission get() {
      return checkNotNull(addPlaceViewDependency.providePermission(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Source for the submission tracker; the view wraps it in a lazy handle, so the dependency is
   * asked only when that handle is first used.
   */
  private static class PoiSubmissionEventTrackerProvider implements Provider<PoiSubmissionEventTracker> {
    private final AddPlaceViewDependency addPlaceViewDependency;

    PoiSubmissionEventTrackerProvider(AddPlaceViewDependency addPlaceViewDependency) {
      this.addPlaceViewDependency = addPlaceViewDependency;
    }

    @Override
    public PoiSubmissionEventTracker get() {
      return checkNotNull(addPlaceViewDependency.poiSubmissionEventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PoiUpdateInformationEventTrackerProvider implements Provider<PoiUpdateInformationEventTracker> {
    private final AddPlaceViewDependency addPlaceViewDependency;

    PoiUpdateInformationEventTrackerProvider(AddPlaceViewDependency addPlaceViewDependency) {
      this.addPlaceViewDependency = addPlaceViewDependency;
    }

    @Override
    public PoiUpdateInformationEventTracker get() {
      return checkNotNull(addPlaceViewDependency.poiUpdateInformationEventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds and holds the objects the landing place screen needs, then injects them into a
 * LandingPlaceView. A Builder collects a LandingPlaceViewModule and two dependency sources, and
 * the constructor turns them into a chain of providers. Map objects follow one path: the map view
 * feeds the map provider container, which, together with this component, feeds the map provider
 * component, and both the GeoMap and its MapLifecycle come from that. Repositories and the logger
 * feed the use cases, and those, with location, tracking, experiment and preference values, all
 * feed the one view model provider. The component also passes several GeoMapProviderDependencies
 * values straight through, rejecting null.
 */
package com.pridatro.karta.poi.di.landing;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.HomeScreenEventTracker;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceView;
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceViewModel;
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceView_MembersInjector;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.FileRepo;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.CampaignUseCase;
import com.pridatro.karta.poi.usecase.MissingPlaceUseCase;
import com.pridatro.karta.poi.usecase.NearByPlaceUseCase;
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase;
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase;
import com.pridatro.karta.poi.usecase.heatmap.HeatMapUseCase;
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build(). Module-made objects are kept once per component
 * instance, so two views injected by the same component share one view model, map and lifecycle.
 * Two components do not share them.
 */
public final class DaggerLandingPlaceViewComponent implements LandingPlaceViewComponent {
  /**
   * Lets module factories receive this component as a dependency; InstanceFactory returns this
   * same instance on every get().
   */
  private Provider<LandingPlaceViewComponent> landingPlaceViewComponentProvider;

  private Provider<FrameLayout> provideMapViewProvider;

  private Provider<GeoMapProviderContainer> provideMapProviderContainerProvider;

  private Provider<GeoMapProviderComponent> provideMapProviderComponentProvider;

  private Provider<GeoMap> provideGeoMapProvider;

  private Provider<MapLifecycle> provideMapLifecycleProvider;

  private Provider<HomeScreenEventTracker> homeEventTrackerProvider;

  private Provider<LocationKitManager> locationKitManagerProvider;

  private Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private Provider<Logger> logManagerProvider;

  private Provider<ReverseGeoUseCase> provideReverseGeoUseCaseProvider;

  private Provider<SatelliteImageryCheckUseCase> provideSatelliteImageryCheckUseCaseProvider;

  private Provider<MissingPlaceUseCase> provideMissingPlaceUseCaseProvider;

  private Provider<CrowdsourcingRepo> crowdSourcingRepoProvider;

  private Provider<NearByPlaceUseCase> provideNearbyPlaceUseCaseProvider;

  private Provider<CampaignUseCase> provideCampaignUseCaseProvider;

  private Provider<FileRepo> fileRepoProvider;

  private Provider<HeatMapUseCase> provideHeatMapUseCaseProvider;

  private Provider<ExperimentalVariables> experimentalVariablesProvider;

  private Provider<KartaPoiSharedPreferences> kartaPoiSharedPreferencesProvider;

  private Provider<LandingPlaceViewModel> provideViewModelProvider;

  private Provider<HelpContentActivity.Builder> provideHelpContentBuilderProvider;

  private Provider<String> provideClientNameProvider;

  /**
   * Kept for the pass-through accessor methods below. The adapter providers hold their own
   * reference to the same object.
   */
  private final GeoMapProviderDependencies geoMapProviderDependencies;

  /**
   * Private so that every instance passes the Builder's null and completeness checks first.
   */
  private DaggerLandingPlaceViewComponent(LandingPlaceViewModule landingPlaceViewModuleParam,
      GeoMapProviderDependencies geoMapProviderDependenciesParam,
      LandingPlaceDependency landingPlaceDependencyParam) {
    this.geoMapProviderDependencies = geoMapProviderDependenciesParam;
    initialize(landingPlaceViewModuleParam, geoMapProviderDependenciesParam, landingPlaceDependencyParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LandingPlaceViewModule landingPlaceViewModuleParam,
      final GeoMapProviderDependencies geoMapProviderDependenciesParam,
      final LandingPlaceDependency landingPlaceDependencyParam) {
    // Order matters here: each factory captures the provider fields it is given at the moment it
    // is created. A provider must be assigned before any later line passes it on, or the factory
    // would hold null and fail on first use. For example, provideMapViewProvider has to be set
    // before the container factory on the next line reads it.
    this.landingPlaceViewComponentProvider = InstanceFactory.create(this);
    // DoubleCheck.provider memoizes the result. The first get() runs the module method, and every
    // later get() returns that same object, guarded by double-checked locking.
    this.provideMapViewProvider = DoubleCheck.provider(LandingPlaceViewModule_ProvideMapViewFactory.create(landingPlaceViewModuleParam));
    this.provideMapProviderContainerProvider = DoubleCheck.provider(LandingPlaceViewModule_ProvideMapProviderContainerFactory.create(landingPlaceViewModuleParam, provideMapViewProvider));
    // Passing the component's own provider lets the map provider component reach this component's
    // accessors, such as activity() and resource().
    this.provideMapProviderComponentProvider = DoubleCheck.provider(LandingPlaceViewModule_ProvideMapProviderComponentFactory.create(landingPlaceViewModuleParam, landingPlaceViewComponentProvider, provideMapProviderContainerProvider));
    // The map and the lifecycle both derive from the one memoized map provider component, so they
    // are tied to the same map view.
    this.provideGeoMapProvider = DoubleCheck.provider(LandingPlaceViewModule_ProvideGeoMapFactory.create(landingPlaceViewModuleParam, provideMapProviderComponentProvider));
    this.provideMapLifecycleProvider = DoubleCheck.provider(LandingPlaceViewModule_ProvideMapLifecycleFactory.create(landingPlaceViewModuleParam, provideMapProviderComponentProvider));
    // Providers backed by the dependency interfaces are not memoized: each get() calls the
    // interface method again. Whether that returns the same object is up to the implementation
    // behind LandingPlaceDependency.
    this.homeEventTrackerProvider = new HomeEventTrackerProvider(landingPlaceDependencyParam);
    this.locationKitManagerProvider = new LocationKitManagerProvider(geoMapProviderDependenciesParam);
    this.geoCollectionRepoProvider = new GeoCollectionRepoProvider(landingPlaceDependencyParam);
    this.logManagerProvider = new LogManagerProvider(geoMapProviderDependenciesParam);
    // The reverse geo, satellite imagery, missing place and campaign use cases share the geo
    // collection repo and logger providers. The repo is fetched from the dependency once per use
    // case, when that use case is first built.
    this.provideReverseGeoUseCaseProvider = DoubleCheck.provider(LandingPlaceViewModule_ProvideReverseGeoUseCaseFactory.create(landingPlaceViewModuleParam, geoCollectionRepoProvider, logManagerProvider));
    this.provideSatelliteImageryCheckUseCaseProvider = DoubleCheck.provider(LandingPlaceViewModule_ProvideSatelliteImageryCheckUseCaseFactory.create(landingPlaceViewModuleParam, geoCollectionRepoProvider, logManagerProvider));
    this.provideMissingPlaceUseCaseProvider = DoubleCheck.provider(LandingPlaceViewModule_ProvideMissingPlaceUseCaseFactory.create(landingPlaceViewModuleParam, geoCollectionRepoProvider, logManagerProvider));
    this.crowdSourcingRepoProvider = new CrowdSourcingRepoProvider(landingPlaceDependencyParam);
    // The nearby place use case draws on the crowdsourcing repo rather than the geo collection
    // repo.
    this.provideNearbyPlaceUseCaseProvider = DoubleCheck.provider(LandingPlaceViewModule_ProvideNearbyPlaceUseCaseFactory.create(landingPlaceViewModuleParam, crowdSourcingRepoProvider, logManagerProvider));
    this.provideCampaignUseCaseProvider = DoubleCheck.provider(LandingPlaceViewModule_ProvideCampaignUseCaseFactory.create(landingPlaceViewModuleParam, geoCollectionRepoProvider, logManagerProvider));
    this.fileRepoProvider = new FileRepoProvider(landingPlaceDependencyParam);
    // The heat map use case is the only one that needs three inputs: the crowdsourcing repo, the
    // file repo and the logger.
    this.provideHeatMapUseCaseProvider = DoubleCheck.provider(LandingPlaceViewModule_ProvideHeatMapUseCaseFactory.create(landingPlaceViewModuleParam, crowdSourcingRepoProvider, fileRepoProvider, logManagerProvider));
    this.experimentalVariablesProvider = new ExperimentalVariablesProvider(geoMapProviderDependenciesParam);
    this.kartaPoiSharedPreferencesProvider = new KartaPoiSharedPreferencesProvider(landingPlaceDependencyParam);
    // Takes eleven providers. Nothing in the chain runs until the first get(), which builds the
    // location manager lookup, six use cases, logger, tracker, experiment values and preferences,
    // and keeps the view model for the life of this component.
    this.provideViewModelProvider = DoubleCheck.provider(LandingPlaceViewModule_ProvideViewModelFactory.create(landingPlaceViewModuleParam, locationKitManagerProvider, provideReverseGeoUseCaseProvider, provideSatelliteImageryCheckUseCaseProvider, provideMissingPlaceUseCaseProvider, provideNearbyPlaceUseCaseProvider, provideCampaignUseCaseProvider, provideHeatMapUseCaseProvider, logManagerProvider, homeEventTrackerProvider, experimentalVariablesProvider, kartaPoiSharedPreferencesProvider));
    // Needs only the module, so it does not depend on anything set up above.
    this.provideHelpContentBuilderProvider = DoubleCheck.provider(LandingPlaceViewModule_ProvideHelpContentBuilderFactory.create(landingPlaceViewModuleParam));
    // Not memoized, so every get() asks GeoMapProviderDependencies for the client name again.
    this.provideClientNameProvider = new ProvideClientNameProvider(geoMapProviderDependenciesParam);
  }

  /**
   * The accessor methods from here to provideClientName() forward to GeoMapProviderDependencies on
   * every call and cache nothing. A null result raises NullPointerException with the quoted
   * message.
   */
  @Override
  public Activity activity() {
    return Preconditions.checkNotNull(geoMapProviderDependencies.activity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Resources resource() {
    return Preconditions.checkNotNull(geoMapProviderDependencies.resource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AccessTokenProvider authentication() {
    return Preconditions.checkNotNull(geoMapProviderDependencies.authentication(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Logger logManager() {
    return Preconditions.checkNotNull(geoMapProviderDependencies.logManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationKitManager locationKitManager() {
    return Preconditions.checkNotNull(geoMapProviderDependencies.locationKitManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExperimentalVariables experimentalVariables() {
    return Preconditions.checkNotNull(geoMapProviderDependencies.experimentalVariables(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Analytic provideAnalytics() {
    return Preconditions.checkNotNull(geoMapProviderDependencies.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String provideClientName() {
    return Preconditions.checkNotNull(geoMapProviderDependencies.provideClientName(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Must be called before the view reads any injected field, because until then those fields are
   * unset.
   */
  @Override
  public void inject(LandingPlaceView landingPlaceView) {
    injectLandingPlaceView(landingPlaceView);
  }

  /**
   * Five of the six fields receive Lazy handles, so no map, view model or tracker is built during
   * injection. Each Lazy builds or fetches its value on its first get() and returns that value
   * afterwards. Handles over memoized providers all yield the component-wide instance, while the
   * tracker and client name handles cache whatever their first fetch returned.
   */
  private LandingPlaceView injectLandingPlaceView(LandingPlaceView instance) {
    LandingPlaceView_MembersInjector.injectGeoMap(instance, DoubleCheck.lazy(provideGeoMapProvider));
    LandingPlaceView_MembersInjector.injectMapLifecycle(instance, DoubleCheck.lazy(provideMapLifecycleProvider));
    LandingPlaceView_MembersInjector.injectHomeScreenEventTracker(instance, DoubleCheck.lazy(homeEventTrackerProvider));
    LandingPlaceView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideViewModelProvider));
    // Unlike the other fields, the help content builder is resolved now. The first injection runs
    // the module method, and later injections reuse the memoized builder.
    LandingPlaceView_MembersInjector.injectHelpContentActivityBuilder(instance, provideHelpContentBuilderProvider.get());
    LandingPlaceView_MembersInjector.injectClientName(instance, DoubleCheck.lazy(provideClientNameProvider));
    return instance;
  }

  /**
   * Each setter rejects null at once with NullPointerException. Setting a value twice keeps the
   * later one.
   */
  public static final class Builder {
    private LandingPlaceViewModule landingPlaceViewModule;

    private GeoMapProviderDependencies geoMapProviderDependencies;

    private LandingPlaceDependency landingPlaceDependency;

    private Builder() {
    }

    public Builder landingPlaceViewModule(LandingPlaceViewModule landingPlaceViewModule) {
      this.landingPlaceViewModule = Preconditions.checkNotNull(landingPlaceViewModule);
      return this;
    }

    public Builder geoMapProviderDependencies(
        GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = Preconditions.checkNotNull(geoMapProviderDependencies);
      return this;
    }

    public Builder landingPlaceDependency(LandingPlaceDependency landingPlaceDependency) {
      this.landingPlaceDependency = Preconditions.checkNotNull(landingPlaceDependency);
      return this;
    }

    /**
     * Any of the three values left unset makes build() throw IllegalStateException. Every call
     * creates a new component with its own memoized objects, though components built from one
     * Builder share the same module and dependency objects.
     */
    public LandingPlaceViewComponent build() {
      Preconditions.checkBuilderRequirement(landingPlaceViewModule, LandingPlaceViewModule.class);
      Preconditions.checkBuilderRequirement(geoMapProviderDependencies, GeoMapProviderDependencies.class);
      Preconditions.checkBuilderRequirement(landingPlaceDependency, LandingPlaceDependency.class);
      return new DaggerLandingPlaceViewComponent(landingPlaceViewModule, geoMapProviderDependencies, landingPlaceDependency);
    }
  }

  /**
   * The adapter classes from here down each turn one LandingPlaceDependency or
   * GeoMapProviderDependencies method into a Provider. They add only a null check and do no
   * caching.
   */
  private static class FileRepoProvider implements Provider<FileRepo> {
    private final LandingPlaceDependency landingPlaceDependency;

    FileRepoProvider(LandingPlaceDependency landingPlaceDependency) {
      this.landingPlaceDependency = landingPlaceDependency;
    }

    /**
     * Calls fileRepo() on every get(). Among the providers set up in initialize(), only the heat
     * map use case factory uses it.
     */
    @Override
    public FileRepo get() {
      return Preconditions.checkNotNull(landingPlaceDependency.fileRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GeoCollectionRepoProvider implements Provider<GeoCollectionRepo> {
    private final LandingPlaceDependency landingPlaceDependency;

    GeoCollectionRepoProvider(LandingPlaceDependency landingPlaceDependency) {
      this.landingPlaceDependency = landingPlaceDependency;
    }

    /**
     * Read by four use case factories. Each memoized use case calls get() once, so the repo may be
     * fetched up to four times.
     */
    @Override
    public GeoCollectionRepo get() {
      return Preconditions.checkNotNull(landingPlaceDependency.geoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CrowdSourcingRepoProvider implements Provider<CrowdsourcingRepo> {
    private final LandingPlaceDependency landingPlaceDependency;

    CrowdSourcingRepoProvider(LandingPlaceDependency landingPlaceDependency) {
      this.landingPlaceDependency = landingPlaceDependency;
    }

    /**
     * Shared by the nearby place and heat map use case factories.
     */
    @Override
    public CrowdsourcingRepo get() {
      return Preconditions.checkNotNull(landingPlaceDependency.crowdSourcingRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class KartaPoiSharedPreferencesProvider implements Provider<KartaPoiSharedPreferences> {
    private final LandingPlaceDependency landingPlaceDependency;

    KartaPoiSharedPreferencesProvider(LandingPlaceDependency landingPlaceDependency) {
      this.landingPlaceDependency = landingPlaceDependency;
    }

    /**
     * Reached only through the view model factory, so preferences are fetched when the view model
     * is first built.
     */
    @Override
    public KartaPoiSharedPreferences get() {
      return Preconditions.checkNotNull(landingPlaceDependency.kartaPoiSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HomeEventTrackerProvider implements Provider<HomeScreenEventTracker> {
    private final LandingPlaceDependency landingPlaceDependency;

    HomeEventTrackerProvider(LandingPlaceDependency landingPlaceDependency) {
      this.landingPlaceDependency = landingPlaceDependency;
    }

    /**
     * Used twice: once inside the view model and once as the view's own Lazy tracker field. The
     * two uses fetch separately.
     */
    @Override
    public HomeScreenEventTracker get() {
      return Preconditions.checkNotNull(landingPlaceDependency.homeEventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The GeoMapProviderDependencies adapters from here down back the same values that the public
   * accessors above return.
   */
  private static class LocationKitManagerProvider implements Provider<LocationKitManager> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    LocationKitManagerProvider(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = geoMapProviderDependencies;
    }

    /**
     * Matches locationKitManager() above but works as a Provider, so the view model factory can
     * defer the lookup.
     */
    @Override
    public LocationKitManager get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.locationKitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LogManagerProvider implements Provider<Logger> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    LogManagerProvider(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = geoMapProviderDependencies;
    }

    /**
     * Shared by every use case factory and the view model, so a null logger fails whichever of
     * them is built first.
     */
    @Override
    public Logger get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.logManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExperimentalVariablesProvider implements Provider<ExperimentalVariables> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    ExperimentalVariablesProvider(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = geoMapProviderDependencies;
    }

    /**
     * Consumed only by the view model factory.
     */
    @Override
    public ExperimentalVariables get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.experimentalVariables(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideClientNameProvider implements Provider<String> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    ProvideClientNameProvider(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = geoMapProviderDependencies;
    }

    /**
     * Backs the view's Lazy client name field. The Lazy keeps the first value, so later changes
     * behind provideClientName() do not reach an already injected view.
     */
    @Override
    public String get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.provideClientName(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

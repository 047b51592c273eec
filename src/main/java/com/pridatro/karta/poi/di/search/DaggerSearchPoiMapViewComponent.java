/*
 * Builds the object graph behind a SearchPoiMapView from three inputs: a SearchPoiMapViewModule, a
 * SearchPoiMapViewDependency that supplies the geo collection repo, and GeoMapProviderDependencies
 * that supply the activity, resources, token provider, logger, location manager, experiments,
 * analytics and client name. initialize chains the module factories: the map FrameLayout feeds a
 * provider container, which together with this component feeds a provider component, and both
 * GeoMap and MapLifecycle are drawn from it. The view model combines the location manager with
 * reverse-geocoding and satellite-imagery use cases built on the repo and the logger. Module-built
 * objects are cached once per component, while values from the two dependency objects are fetched
 * again on each request. inject gives the view lazy handles to four of these objects.
 */
package com.pridatro.karta.poi.di.search;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.EditPlaceScreenEventTracker;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiMapView;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiMapViewModel;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiMapView_MembersInjector;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase;
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchPoiMapViewComponent implements SearchPoiMapViewComponent {
  private Provider<FrameLayout> provideMapViewProvider;

  private Provider<GeoMapProviderContainer> provideMapProviderContainerProvider;

  private Provider<GeoMapProviderComponent> provideMapProviderComponentProvider;

  private Provider<GeoMap> provideGeoMapProvider;

  private Provider<MapLifecycle> provideMapLifecycleProvider;

  private Provider<LocationKitManager> locationKitManagerProvider;

  private Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private Provider<Logger> logManagerProvider;

  private Provider<ReverseGeoUseCase> provideReverseGeoUseCaseProvider;

  private Provider<SatelliteImageryCheckUseCase> provideSatelliteImageryCheckUseCaseProvider;

  private Provider<SearchPoiMapViewModel> provideViewModelProvider;

  private Provider<EditPlaceScreenEventTracker> provideSearchPoiScreenEventTrackerProvider;

  private Provider<SearchPoiMapViewComponent> searchPoiMapViewComponentProvider;

  private Provider<Analytic> provideAnalyticsProvider;

  /**
   * Only GeoMapProviderDependencies is kept as a field, because the accessor methods forward to
   * it; after construction, SearchPoiMapViewDependency is reached only through
   * GeoCollectionRepoProvider.
   */
  private final GeoMapProviderDependencies geoMapProviderDependencies;

  private DaggerSearchPoiMapViewComponent(SearchPoiMapViewModule searchPoiMapViewModuleParam,
      SearchPoiMapViewDependency searchPoiMapViewDependencyParam,
      GeoMapProviderDependencies geoMapProviderDependenciesParam) {
    this.geoMapProviderDependencies = geoMapProviderDependenciesParam;
    initialize(searchPoiMapViewModuleParam, searchPoiMapViewDependencyParam, geoMapProviderDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SearchPoiMapViewModule searchPoiMapViewModuleParam,
      final SearchPoiMapViewDependency searchPoiMapViewDependencyParam,
      final GeoMapProviderDependencies geoMapProviderDependenciesParam) {
    // Created first because the provider-component factory below takes this component as one of
    // its inputs.
    this.searchPoiMapViewComponentProvider = InstanceFactory.<SearchPoiMapViewComponent>create(this);
    // The FrameLayout is built once, and the container factory on the next line receives this same
    // cached instance.
    this.provideMapViewProvider = DoubleCheck.provider(SearchPoiMapViewModule_ProvideMapViewFactory.create(searchPoiMapViewModuleParam));
    this.provideMapProviderContainerProvider = DoubleCheck.provider(SearchPoiMapViewModule_ProvideMapProviderContainerFactory.create(searchPoiMapViewModuleParam, provideMapViewProvider));
    // Caching matters here because GeoMap and MapLifecycle both come from this one provider
    // component; without DoubleCheck, each get() would call the module factory again.
    this.provideMapProviderComponentProvider = DoubleCheck.provider(SearchPoiMapViewModule_ProvideMapProviderComponentFactory.create(searchPoiMapViewModuleParam, searchPoiMapViewComponentProvider, provideMapProviderContainerProvider));
    this.provideGeoMapProvider = DoubleCheck.provider(SearchPoiMapViewModule_ProvideGeoMapFactory.create(searchPoiMapViewModuleParam, provideMapProviderComponentProvider));
    this.provideMapLifecycleProvider = DoubleCheck.provider(SearchPoiMapViewModule_ProvideMapLifecycleFactory.create(searchPoiMapViewModuleParam, provideMapProviderComponentProvider));
    // These three adapters are not cached: each get() asks the dependency object again and throws
    // NullPointerException if it returns null.
    this.locationKitManagerProvider = new LocationKitManagerProvider(geoMapProviderDependenciesParam);
    this.geoCollectionRepoProvider = new GeoCollectionRepoProvider(searchPoiMapViewDependencyParam);
    this.logManagerProvider = new LogManagerProvider(geoMapProviderDependenciesParam);
    // Both use cases draw on the same repo and logger providers, but each is cached separately, so
    // each is built once per component.
    this.provideReverseGeoUseCaseProvider = DoubleCheck.provider(SearchPoiMapViewModule_ProvideReverseGeoUseCaseFactory.create(searchPoiMapViewModuleParam, geoCollectionRepoProvider, logManagerProvider));
    this.provideSatelliteImageryCheckUseCaseProvider = DoubleCheck.provider(SearchPoiMapViewModule_ProvideSatelliteImageryCheckUseCaseFactory.create(searchPoiMapViewModuleParam, geoCollectionRepoProvider, logManagerProvider));
    // Cached, so everything injected by this component shares one view model; on first use it
    // pulls the location manager, both use cases and the logger.
    this.provideViewModelProvider = DoubleCheck.provider(SearchPoiMapViewModule_ProvideViewModelFactory.create(searchPoiMapViewModuleParam, locationKitManagerProvider, provideReverseGeoUseCaseProvider, provideSatelliteImageryCheckUseCaseProvider, logManagerProvider));
    // Assigned just before the tracker, because the tracker factory receives the field's current
    // reference when it is created.
    this.provideAnalyticsProvider = new ProvideAnalyticsProvider(geoMapProviderDependenciesParam);
    this.provideSearchPoiScreenEventTrackerProvider = DoubleCheck.provider(SearchPoiMapViewModule_ProvideSearchPoiScreenEventTrackerFactory.create(searchPoiMapViewModuleParam, provideAnalyticsProvider));
  }

  @Override
  public Activity activity() {
    // Each accessor forwards to GeoMapProviderDependencies without caching and throws
    // NullPointerException with this message if the result is null.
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
    // Reads the same source as logManagerProvider but calls the dependency directly each time.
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

  @Override
  public void inject(SearchPoiMapView searchPoiMapView) {
    injectSearchPoiMapView(searchPoiMapView);
  }

  private SearchPoiMapView injectSearchPoiMapView(SearchPoiMapView instance) {
    // Each member gets a Lazy over a cached provider, so nothing in the map chain is built until
    // the view first calls get(); the first GeoMap get() also builds the FrameLayout, the provider
    // container and the provider component it depends on.
    SearchPoiMapView_MembersInjector.injectGeoMap(instance, DoubleCheck.lazy(provideGeoMapProvider));
    SearchPoiMapView_MembersInjector.injectMapLifecycle(instance, DoubleCheck.lazy(provideMapLifecycleProvider));
    SearchPoiMapView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideViewModelProvider));
    SearchPoiMapView_MembersInjector.injectEditPlaceScreenEventTracker(instance, DoubleCheck.lazy(provideSearchPoiScreenEventTrackerProvider));
    return instance;
  }

  public static final class Builder {
    private SearchPoiMapViewModule searchPoiMapViewModule;

    private SearchPoiMapViewDependency searchPoiMapViewDependency;

    private GeoMapProviderDependencies geoMapProviderDependencies;

    private Builder() {
    }

    public Builder searchPoiMapViewModule(SearchPoiMapViewModule searchPoiMapViewModule) {
      this.searchPoiMapViewModule = Preconditions.checkNotNull(searchPoiMapViewModule);
      return this;
    }

    public Builder searchPoiMapViewDependency(SearchPoiMapViewDependency searchPoiMapViewDependency) {
      this.searchPoiMapViewDependency = Preconditions.checkNotNull(searchPoiMapViewDependency);
      return this;
    }

    public Builder geoMapProviderDependencies(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = Preconditions.checkNotNull(geoMapProviderDependencies);
      return this;
    }

    public SearchPoiMapViewComponent build() {
      // All three inputs are required: any setter left uncalled makes build throw
      // IllegalStateException naming the missing class, while passing null to a setter throws
      // NullPointerException at once.
      Preconditions.checkBuilderRequirement(searchPoiMapViewModule, SearchPoiMapViewModule.class);
      Preconditions.checkBuilderRequirement(searchPoiMapViewDependency, SearchPoiMapViewDependency.class);
      Preconditions.checkBuilderRequirement(geoMapProviderDependencies, GeoMapProviderDependencies.class);
      return new DaggerSearchPoiMapViewComponent(searchPoiMapViewModule, searchPoiMapViewDependency, geoMapProviderDependencies);
    }
  }

  private static class LocationKitManagerProvider implements Provider<LocationKitManager> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    LocationKitManagerProvider(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = geoMapProviderDependencies;
    }

    @Override
    public LocationKitManager get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.locationKitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The repo is requested anew on every get(), and a null result throws NullPointerException.
   */
  private static class GeoCollectionRepoProvider implements Provider<GeoCollectionRepo> {
    private final SearchPoiMapViewDependency searchPoiMapViewDependency;

    GeoCollectionRepoProvider(SearchPoiMapViewDependency searchPoiMapViewDependency) {
      this.searchPoiMapViewDependency = searchPoiMapViewDependency;
    }

    @Override
    public GeoCollectionRepo get() {
      return Preconditions.checkNotNull(searchPoiMapViewDependency.geoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LogManagerProvider implements Provider<Logger> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    LogManagerProvider(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = geoMapProviderDependencies;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.logManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same shape as LogManagerProvider, but for analytics; in this component it feeds only the event
   * tracker factory.
   */
  private static class ProvideAnalyticsProvider implements Provider<Analytic> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    ProvideAnalyticsProvider(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = geoMapProviderDependencies;
    }

    @Override
    public Analytic get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

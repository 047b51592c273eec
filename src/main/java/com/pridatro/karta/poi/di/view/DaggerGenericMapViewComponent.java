/*
 * Wires the object graph that fills a GenericMapView. The Builder collects a GenericMapViewModule
 * and a GenericMapViewDependency. The constructor then runs initialize once to link every
 * provider, and inject hands the view lazy handles to its map, lifecycle, view model and
 * permission objects. Values taken from the GenericMapViewDependency pass through small adapter
 * providers that forward one method each and reject null. Module-built values are wrapped in
 * DoubleCheck, so each is created at most once per component. Since the view receives Lazy
 * wrappers, nothing in the graph is built until the view first asks for it.
 */
package com.pridatro.karta.poi.di.view;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.component.view.map.GenericMapView;
import com.pridatro.karta.poi.component.view.map.GenericMapViewModel;
import com.pridatro.karta.poi.component.view.map.GenericMapView_MembersInjector;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase;
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGenericMapViewComponent implements GenericMapViewComponent {
  /**
   * Every provider field is assigned only in initialize, so all of them stay null until the
   * constructor has finished.
   */
  private Provider<GeoMapProviderContainer> provideMapProviderContainerProvider;

  private Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private Provider<LocationKitManager> locationProvider;

  private Provider<Logger> loggerProvider;

  private Provider<AccessTokenProvider> provideAccessTokenProvider;

  private Provider<ExperimentalVariables> experimentalVariablesProvider;

  private Provider<Analytic> provideAnalyticsProvider;

  private Provider<String> provideClientNameProvider;

  private Provider<GeoMapProviderDependencies> provideGeoMapProviderDependenciesProvider;

  private Provider<GeoMapProviderComponent> provideMapProviderComponentProvider;

  /**
   * The geo map and map lifecycle providers are both fed from provideMapProviderComponentProvider,
   * so they draw on one shared GeoMapProviderComponent.
   */
  private Provider<GeoMap> provideGeoMapProvider;

  private Provider<MapLifecycle> provideMapLifecycleProvider;

  private Provider<ReverseGeoUseCase> provideReverseGeoUseCaseProvider;

  private Provider<SatelliteImageryCheckUseCase> provideSatelliteImageryCheckUseCaseProvider;

  private Provider<GenericMapViewModel> provideViewModelProvider;

  private Provider<Permission> providePermissionProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * arguments are set.
   */
  private DaggerGenericMapViewComponent(GenericMapViewModule genericMapViewModuleParam,
      GenericMapViewDependency genericMapViewDependencyParam) {

    initialize(genericMapViewModuleParam, genericMapViewDependencyParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each factory receives its input providers at creation, so
   * every provider must be assigned before the line that passes it on. For example, the six
   * dependency adapters come first because provideGeoMapProviderDependenciesProvider takes all
   * six.
   */
  private void initialize(final GenericMapViewModule genericMapViewModuleParam,
      final GenericMapViewDependency genericMapViewDependencyParam) {
    // The adapters here are not memoized, so each get calls the dependency's method again.
    this.locationProvider = new com_pridatro_karta_poi_di_view_GenericMapViewDependency_location(genericMapViewDependencyParam);
    this.loggerProvider = new com_pridatro_karta_poi_di_view_GenericMapViewDependency_logger(genericMapViewDependencyParam);
    this.provideAccessTokenProvider = new com_pridatro_karta_poi_di_view_GenericMapViewDependency_provideAccessTokenProvider(genericMapViewDependencyParam);
    this.experimentalVariablesProvider = new com_pridatro_karta_poi_di_view_GenericMapViewDependency_experimentalVariables(genericMapViewDependencyParam);
    this.provideAnalyticsProvider = new com_pridatro_karta_poi_di_view_GenericMapViewDependency_provideAnalytics(genericMapViewDependencyParam);
    this.provideClientNameProvider = new com_pridatro_karta_poi_di_view_GenericMapViewDependency_provideClientName(genericMapViewDependencyParam);
    // Bundles the six adapter values into one GeoMapProviderDependencies; DoubleCheck makes later
    // gets return that same object.
    this.provideGeoMapProviderDependenciesProvider = DoubleCheck.provider(GenericMapViewModule_ProvideGeoMapProviderDependenciesFactory.create(genericMapViewModuleParam, locationProvider, loggerProvider, provideAccessTokenProvider, experimentalVariablesProvider, provideAnalyticsProvider, provideClientNameProvider));
    this.provideMapProviderContainerProvider = DoubleCheck.provider(GenericMapViewModule_ProvideMapProviderContainerFactory.create(genericMapViewModuleParam));
    // Combines the dependencies bundle and the map provider container into a single memoized
    // GeoMapProviderComponent, which the geo map and map lifecycle below share.
    this.provideMapProviderComponentProvider = DoubleCheck.provider(GenericMapViewModule_ProvideMapProviderComponentFactory.create(genericMapViewModuleParam, provideGeoMapProviderDependenciesProvider, provideMapProviderContainerProvider));
    this.provideGeoMapProvider = DoubleCheck.provider(GenericMapViewModule_ProvideGeoMapFactory.create(genericMapViewModuleParam, provideMapProviderComponentProvider));
    this.provideMapLifecycleProvider = DoubleCheck.provider(GenericMapViewModule_ProvideMapLifecycleFactory.create(genericMapViewModuleParam, provideMapProviderComponentProvider));
    // Assigned here, just before the two use cases that are its only consumers in this graph.
    this.geoCollectionRepoProvider = new com_pridatro_karta_poi_di_view_GenericMapViewDependency_geoCollectionRepo(genericMapViewDependencyParam);
    // The reverse-geo and satellite-imagery use cases take the same repository and logger
    // providers, but each is memoized on its own.
    this.provideReverseGeoUseCaseProvider = DoubleCheck.provider(GenericMapViewModule_ProvideReverseGeoUseCaseFactory.create(genericMapViewModuleParam, geoCollectionRepoProvider, loggerProvider));
    this.provideSatelliteImageryCheckUseCaseProvider = DoubleCheck.provider(GenericMapViewModule_ProvideSatelliteImageryCheckUseCaseFactory.create(genericMapViewModuleParam, geoCollectionRepoProvider, loggerProvider));
    // The view model reuses the unmemoized locationProvider, so it gets the same
    // LocationKitManager as the dependencies bundle only if the dependency's location method
    // returns the same object each time.
    this.provideViewModelProvider = DoubleCheck.provider(GenericMapViewModule_ProvideViewModelFactory.create(genericMapViewModuleParam, locationProvider, provideReverseGeoUseCaseProvider, provideSatelliteImageryCheckUseCaseProvider, loggerProvider));
    // The permission object needs only the module and is memoized like the others.
    this.providePermissionProvider = DoubleCheck.provider(GenericMapViewModule_ProvidePermissionFactory.create(genericMapViewModuleParam));
  }

  @Override
  public void inject(GenericMapView genericMapView) {
    injectGenericMapView(genericMapView);
  }

  /**
   * Each member receives DoubleCheck.lazy over an already memoized provider, so the first get on
   * the Lazy builds the object. Later calls, and any other view injected by this same component,
   * see that instance.
   */
  private GenericMapView injectGenericMapView(GenericMapView instance) {
    GenericMapView_MembersInjector.injectGeoMap(instance, DoubleCheck.lazy(provideGeoMapProvider));
    GenericMapView_MembersInjector.injectMapLifecycle(instance, DoubleCheck.lazy(provideMapLifecycleProvider));
    GenericMapView_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(provideViewModelProvider));
    GenericMapView_MembersInjector.injectPermission(instance, DoubleCheck.lazy(providePermissionProvider));
    return instance;
  }

  /**
   * Both setters must be called before build; calling a setter again simply replaces the earlier
   * value.
   */
  public static final class Builder {
    private GenericMapViewModule genericMapViewModule;

    private GenericMapViewDependency genericMapViewDependency;

    private Builder() {
    }

    public Builder genericMapViewModule(GenericMapViewModule genericMapViewModule) {
      // Null is rejected here at once, not deferred to build.
      this.genericMapViewModule = Preconditions.checkNotNull(genericMapViewModule);
      return this;
    }

    public Builder genericMapViewDependency(GenericMapViewDependency genericMapViewDependency) {
      this.genericMapViewDependency = Preconditions.checkNotNull(genericMapViewDependency);
      return this;
    }

    public GenericMapViewComponent build() {
      // If a setter was never called, checkBuilderRequirement throws an IllegalStateException that
      // names the missing class, so the component is never built half-wired.
      Preconditions.checkBuilderRequirement(genericMapViewModule, GenericMapViewModule.class);
      Preconditions.checkBuilderRequirement(genericMapViewDependency, GenericMapViewDependency.class);
      return new DaggerGenericMapViewComponent(genericMapViewModule, genericMapViewDependency);
    }
  }

  /**
   * Each adapter class below forwards get to exactly one method of the held
   * GenericMapViewDependency, stores no result, and converts a null answer into a
   * NullPointerException.
   */
  private static class com_pridatro_karta_poi_di_view_GenericMapViewDependency_experimentalVariables implements Provider<ExperimentalVariables> {
    private final GenericMapViewDependency genericMapViewDependency;

    com_pridatro_karta_poi_di_view_GenericMapViewDependency_experimentalVariables(GenericMapViewDependency genericMapViewDependency) {
      this.genericMapViewDependency = genericMapViewDependency;
    }

    @Override
    public ExperimentalVariables get() {
      return Preconditions.checkNotNull(genericMapViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only consumers are the reverse-geo and satellite-imagery use case factories.
   */
  private static class com_pridatro_karta_poi_di_view_GenericMapViewDependency_geoCollectionRepo implements Provider<GeoCollectionRepo> {
    private final GenericMapViewDependency genericMapViewDependency;

    com_pridatro_karta_poi_di_view_GenericMapViewDependency_geoCollectionRepo(GenericMapViewDependency genericMapViewDependency) {
      this.genericMapViewDependency = genericMapViewDependency;
    }

    @Override
    public GeoCollectionRepo get() {
      return Preconditions.checkNotNull(genericMapViewDependency.geoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_pridatro_karta_poi_di_view_GenericMapViewDependency_location implements Provider<LocationKitManager> {
    private final GenericMapViewDependency genericMapViewDependency;

    com_pridatro_karta_poi_di_view_GenericMapViewDependency_location(GenericMapViewDependency genericMapViewDependency) {
      this.genericMapViewDependency = genericMapViewDependency;
    }

    @Override
    public LocationKitManager get() {
      return Preconditions.checkNotNull(genericMapViewDependency.location(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_pridatro_karta_poi_di_view_GenericMapViewDependency_logger implements Provider<Logger> {
    private final GenericMapViewDependency genericMapViewDependency;

    com_pridatro_karta_poi_di_view_GenericMapViewDependency_logger(GenericMapViewDependency genericMapViewDependency) {
      this.genericMapViewDependency = genericMapViewDependency;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(genericMapViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_pridatro_karta_poi_di_view_GenericMapViewDependency_provideAccessTokenProvider implements Provider<AccessTokenProvider> {
    private final GenericMapViewDependency genericMapViewDependency;

    com_pridatro_karta_poi_di_view_GenericMapViewDependency_provideAccessTokenProvider(GenericMapViewDependency genericMapViewDependency) {
      this.genericMapViewDependency = genericMapViewDependency;
    }

    @Override
    public AccessTokenProvider get() {
      return Preconditions.checkNotNull(genericMapViewDependency.provideAccessTokenProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_pridatro_karta_poi_di_view_GenericMapViewDependency_provideAnalytics implements Provider<Analytic> {
    private final GenericMapViewDependency genericMapViewDependency;

    com_pridatro_karta_poi_di_view_GenericMapViewDependency_provideAnalytics(GenericMapViewDependency genericMapViewDependency) {
      this.genericMapViewDependency = genericMapViewDependency;
    }

    @Override
    public Analytic get() {
      return Preconditions.checkNotNull(genericMapViewDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The client name is the only String input to this graph and flows into the
   * GeoMapProviderDependencies bundle.
   */
  private static class com_pridatro_karta_poi_di_view_GenericMapViewDependency_provideClientName implements Provider<String> {
    private final GenericMapViewDependency genericMapViewDependency;

    com_pridatro_karta_poi_di_view_GenericMapViewDependency_provideClientName(GenericMapViewDependency genericMapViewDependency) {
      this.genericMapViewDependency = genericMapViewDependency;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(genericMapViewDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

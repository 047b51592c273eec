/*
 * Builds the map view's object graph from a MapViewModule and two outside sources:
 * MapViewDependency supplies the GeoCollectionRepo, and GeoMapProviderDependencies supplies
 * location, logging, activity, resources and other objects. initialize chains providers in
 * dependency order. The FrameLayout feeds a provider container, which together with this component
 * yields a GeoMapProviderComponent, and GeoMap and MapLifecycle come from that. Separately, the
 * repo and logger feed two use cases, which with the location manager feed the MapViewModel. Every
 * module-backed provider is DoubleCheck-cached, so each object exists once per component. inject
 * hands MapView four lazy handles, so nothing is built before first use.
 */
package com.pridatro.karta.poi.di.contribute;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;
import com.pridatro.karta.poi.presentation.map.MapView;
import com.pridatro.karta.poi.presentation.map.MapViewModel;
import com.pridatro.karta.poi.presentation.map.MapView_MembersInjector;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase;
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMapViewComponent implements MapViewComponent {
  /**
   * Read directly by the accessor methods on every call, not through a Provider.
   */
  private final GeoMapProviderDependencies geoMapProviderDependencies;

  /**
   * Lets the module's GeoMapProviderComponent factory receive this same component.
   */
  private Provider<MapViewComponent> mapViewComponentProvider;

  /**
   * One FrameLayout per component; the container built from it is cached too, so the two stay
   * paired.
   */
  private Provider<FrameLayout> provideMapViewProvider;

  private Provider<GeoMapProviderContainer> provideMapProviderContainerProvider;

  private Provider<GeoMapProviderComponent> provideMapProviderComponentProvider;

  /**
   * GeoMap and MapLifecycle both read the one cached GeoMapProviderComponent, so they always come
   * from the same provider component.
   */
  private Provider<GeoMap> provideGeoMapProvider;

  private Provider<MapLifecycle> provideMapLifecycleProvider;

  /**
   * This provider and the two after it are uncached pass-throughs, so each get reaches the outside
   * dependency again.
   */
  private Provider<LocationKitManager> locationKitManagerProvider;

  private Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private Provider<Logger> logManagerProvider;

  private Provider<ReverseGeoUseCase> provideReverseGeoUseCaseProvider;

  private Provider<SatelliteImageryCheckUseCase> provideSatelliteImageryCheckUseCaseProvider;

  /**
   * Cached, so every Lazy handed to MapView resolves to one MapViewModel per component.
   */
  private Provider<MapViewModel> provideViewModelProvider;

  private Provider<CustomPopupDialog.Builder> provideDiscardChangeDialogBuilderProvider;

  /**
   * Private; Builder.build first makes sure all three inputs are present and non-null.
   */
  private DaggerMapViewComponent(MapViewModule mapViewModuleParam,
      MapViewDependency mapViewDependencyParam,
      GeoMapProviderDependencies geoMapProviderDependenciesParam) {
    this.geoMapProviderDependencies = geoMapProviderDependenciesParam;
    initialize(mapViewModuleParam, mapViewDependencyParam, geoMapProviderDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MapViewModule mapViewModuleParam,
      final MapViewDependency mapViewDependencyParam,
      final GeoMapProviderDependencies geoMapProviderDependenciesParam) {
    // Assigned first because the provider-component factory below captures it.
    this.mapViewComponentProvider = InstanceFactory.create(this);
    this.provideMapViewProvider = DoubleCheck.provider(MapViewModule_ProvideMapViewFactory.create(mapViewModuleParam));
    // Each line uses only providers assigned before it. The container factory takes
    // provideMapViewProvider, so swapping these two lines would capture null.
    this.provideMapProviderContainerProvider = DoubleCheck.provider(MapViewModule_ProvideMapProviderContainerFactory.create(mapViewModuleParam, provideMapViewProvider));
    this.provideMapProviderComponentProvider = DoubleCheck.provider(MapViewModule_ProvideMapProviderComponentFactory.create(mapViewModuleParam, mapViewComponentProvider, provideMapProviderContainerProvider));
    this.provideGeoMapProvider = DoubleCheck.provider(MapViewModule_ProvideGeoMapFactory.create(mapViewModuleParam, provideMapProviderComponentProvider));
    this.provideMapLifecycleProvider = DoubleCheck.provider(MapViewModule_ProvideMapLifecycleFactory.create(mapViewModuleParam, provideMapProviderComponentProvider));
    // The pass-through providers are created just before the use cases that take them as
    // arguments.
    this.locationKitManagerProvider = new LocationKitManagerProvider(geoMapProviderDependenciesParam);
    this.geoCollectionRepoProvider = new GeoCollectionRepoProvider(mapViewDependencyParam);
    this.logManagerProvider = new LogManagerProvider(geoMapProviderDependenciesParam);
    // Both use cases take the same uncached repo and logger providers, but each use case is
    // cached, so its module method runs once.
    this.provideReverseGeoUseCaseProvider = DoubleCheck.provider(MapViewModule_ProvideReverseGeoUseCaseFactory.create(mapViewModuleParam, geoCollectionRepoProvider, logManagerProvider));
    this.provideSatelliteImageryCheckUseCaseProvider = DoubleCheck.provider(MapViewModule_ProvideSatelliteImageryCheckUseCaseFactory.create(mapViewModuleParam, geoCollectionRepoProvider, logManagerProvider));
    // When first asked for, the view model gets the cached use cases, while location manager and
    // logger come fresh from the dependencies; later gets return the same MapViewModel.
    this.provideViewModelProvider = DoubleCheck.provider(MapViewModule_ProvideViewModelFactory.create(mapViewModuleParam, locationKitManagerProvider, provideReverseGeoUseCaseProvider, provideSatelliteImageryCheckUseCaseProvider, logManagerProvider));
    // Depends only on the module, so its position in this sequence does not matter.
    this.provideDiscardChangeDialogBuilderProvider = DoubleCheck.provider(MapViewModule_ProvideDiscardChangeDialogBuilderFactory.create(mapViewModuleParam));
  }

  @Override
  public Activity activity() {
    // Each accessor below forwards to GeoMapProviderDependencies on every call, caches nothing,
    // and throws NullPointerException with this message if the answer is null.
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

  @Override
  public void inject(MapView target) {
    injectMapView(target);
  }

  private MapView injectMapView(MapView instance) {
    // inject builds nothing itself. For example, the first get on the GeoMap handle builds the
    // FrameLayout, then the container, then the provider component, and only then the GeoMap.
    MapView_MembersInjector.injectGeoMap(instance, DoubleCheck.lazy(provideGeoMapProvider));
    MapView_MembersInjector.injectMapLifecycle(instance, DoubleCheck.lazy(provideMapLifecycleProvider));
    MapView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideViewModelProvider));
    MapView_MembersInjector.injectCustomPopupDialogBuilder(instance, DoubleCheck.lazy(provideDiscardChangeDialogBuilderProvider));
    return instance;
  }

  /**
   * All three setters must be called before build. Each rejects null immediately, and a later call
   * replaces the earlier value.
   */
  public static final class Builder {
    private MapViewModule mapViewModule;

    private MapViewDependency mapViewDependency;

    private GeoMapProviderDependencies geoMapProviderDependencies;

    private Builder() {
    }

    public Builder mapViewModule(MapViewModule mapViewModule) {
      this.mapViewModule = Preconditions.checkNotNull(mapViewModule);
      return this;
    }

    public Builder mapViewDependency(MapViewDependency mapViewDependency) {
      this.mapViewDependency = Preconditions.checkNotNull(mapViewDependency);
      return this;
    }

    public Builder geoMapProviderDependencies(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = Preconditions.checkNotNull(geoMapProviderDependencies);
      return this;
    }

    /**
     * A missing input makes build throw IllegalStateException naming its type.
     */
    public MapViewComponent build() {
      Preconditions.checkBuilderRequirement(mapViewModule, MapViewModule.class);
      Preconditions.checkBuilderRequirement(mapViewDependency, MapViewDependency.class);
      Preconditions.checkBuilderRequirement(geoMapProviderDependencies, GeoMapProviderDependencies.class);
      return new DaggerMapViewComponent(mapViewModule, mapViewDependency, geoMapProviderDependencies);
    }
  }

  /**
   * Yields the same values as the locationKitManager accessor, but in Provider form so the module
   * factories can take it.
   */
  private static class LocationKitManagerProvider implements Provider<LocationKitManager> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    LocationKitManagerProvider(GeoMapProviderDependencies geoMapProviderDependenciesParam) {
      this.geoMapProviderDependencies = geoMapProviderDependenciesParam;
    }

    @Override
    public LocationKitManager get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.locationKitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only provider backed by MapViewDependency; the GeoMapProviderDependencies side has no
   * repo.
   */
  private static class GeoCollectionRepoProvider implements Provider<GeoCollectionRepo> {
    private final MapViewDependency mapViewDependency;

    GeoCollectionRepoProvider(MapViewDependency mapViewDependencyParam) {
      this.mapViewDependency = mapViewDependencyParam;
    }

    @Override
    public GeoCollectionRepo get() {
      return Preconditions.checkNotNull(mapViewDependency.geoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Matches the logManager accessor, but as a Provider for the use case and view model factories.
   */
  private static class LogManagerProvider implements Provider<Logger> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    LogManagerProvider(GeoMapProviderDependencies geoMapProviderDependenciesParam) {
      this.geoMapProviderDependencies = geoMapProviderDependenciesParam;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.logManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

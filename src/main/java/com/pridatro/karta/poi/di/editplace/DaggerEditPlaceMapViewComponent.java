/*
 * Assembles the object graph for the edit-place map view. A Builder collects one module and two
 * dependency objects, the private constructor wires every provider in initialize, and inject hands
 * lazily resolved map, lifecycle, view-model and tracker objects to an EditPlaceMapView. Map
 * objects flow in a chain from the module's FrameLayout through a provider container and a
 * GeoMapProviderComponent to the GeoMap and MapLifecycle. Objects built by the module are wrapped
 * in DoubleCheck, so each is created at most once per component. Objects taken straight from the
 * dependencies are fetched again on every request, and the component also re-exposes
 * GeoMapProviderDependencies values through its own accessors, checking each one for null.
 */
package com.pridatro.karta.poi.di.editplace;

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
import com.pridatro.karta.poi.presentation.editplace.EditPlaceMapView;
import com.pridatro.karta.poi.presentation.editplace.EditPlaceMapViewModel;
import com.pridatro.karta.poi.presentation.editplace.EditPlaceMapView_MembersInjector;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase;
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditPlaceMapViewComponent implements EditPlaceMapViewComponent {
  /**
   * Kept after construction because every pass-through accessor below queries it on each call
   * instead of caching the value.
   */
  private final GeoMapProviderDependencies geoMapProviderDependencies;

  private Provider<FrameLayout> provideMapViewProvider;

  /**
   * Returns this component itself, so the module can hand the whole component to the
   * GeoMapProviderComponent it builds.
   */
  private Provider<EditPlaceMapViewComponent> editPlaceMapViewComponentProvider;

  private Provider<GeoMapProviderContainer> provideMapProviderContainerProvider;

  /**
   * Shared source for both GeoMap and MapLifecycle; because it is DoubleCheck-wrapped, both come
   * from the same GeoMapProviderComponent instance.
   */
  private Provider<GeoMapProviderComponent> provideMapProviderComponentProvider;

  private Provider<GeoMap> provideGeoMapProvider;

  private Provider<MapLifecycle> provideMapLifecycleProvider;

  /**
   * Not wrapped in DoubleCheck: each get() asks GeoMapProviderDependencies again.
   */
  private Provider<LocationKitManager> locationKitManagerProvider;

  private Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private Provider<Logger> logManagerProvider;

  private Provider<ReverseGeoUseCase> provideReverseGeoUseCaseProvider;

  private Provider<SatelliteImageryCheckUseCase> provideSatelliteImageryCheckUseCaseProvider;

  private Provider<EditPlaceMapViewModel> provideViewModelProvider;

  private Provider<Analytic> provideAnalyticsProvider;

  private Provider<EditPlaceScreenEventTracker> provideEditPlaceScreenEventTrackerProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected any missing
   * argument.
   */
  private DaggerEditPlaceMapViewComponent(EditPlaceMapViewModule editPlaceMapViewModuleParam,
      EditPlaceMapViewDependency editPlaceMapViewDependencyParam,
      GeoMapProviderDependencies geoMapProviderDependenciesParam) {
    this.geoMapProviderDependencies = geoMapProviderDependenciesParam;
    initialize(editPlaceMapViewModuleParam, editPlaceMapViewDependencyParam,
        geoMapProviderDependenciesParam);
  }

  /**
   * Entry point; all three inputs must be set before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EditPlaceMapViewModule editPlaceMapViewModuleParam,
      final EditPlaceMapViewDependency editPlaceMapViewDependencyParam,
      final GeoMapProviderDependencies geoMapProviderDependenciesParam) {
    // This must come first. Each factory captures the provider references it is given at creation
    // time, so every field has to be assigned before any factory that takes it, or that factory
    // would hold null. For example, provideMapProviderComponentProvider needs both this provider
    // and provideMapProviderContainerProvider set above it.
    this.editPlaceMapViewComponentProvider = InstanceFactory.create(this);
    // DoubleCheck caches the first result, so the FrameLayout built by the module is the single
    // map view that the container below receives.
    this.provideMapViewProvider = DoubleCheck.provider(EditPlaceMapViewModule_ProvideMapViewFactory.create(editPlaceMapViewModuleParam));
    this.provideMapProviderContainerProvider = DoubleCheck.provider(EditPlaceMapViewModule_ProvideMapProviderContainerFactory.create(editPlaceMapViewModuleParam, provideMapViewProvider));
    this.provideMapProviderComponentProvider = DoubleCheck.provider(EditPlaceMapViewModule_ProvideMapProviderComponentFactory.create(editPlaceMapViewModuleParam, editPlaceMapViewComponentProvider, provideMapProviderContainerProvider));
    this.provideGeoMapProvider = DoubleCheck.provider(EditPlaceMapViewModule_ProvideGeoMapFactory.create(editPlaceMapViewModuleParam, provideMapProviderComponentProvider));
    this.provideMapLifecycleProvider = DoubleCheck.provider(EditPlaceMapViewModule_ProvideMapLifecycleFactory.create(editPlaceMapViewModuleParam, provideMapProviderComponentProvider));
    // These three wrap dependency calls without caching. Each cached consumer below reads them
    // once when it is first built, so the logger is fetched up to three times: once for each use
    // case and once for the view model.
    this.locationKitManagerProvider = new LocationKitManagerProvider(geoMapProviderDependenciesParam);
    this.geoCollectionRepoProvider = new GeoCollectionRepoProvider(editPlaceMapViewDependencyParam);
    this.logManagerProvider = new LoggerProvider(geoMapProviderDependenciesParam);
    this.provideReverseGeoUseCaseProvider = DoubleCheck.provider(EditPlaceMapViewModule_ProvideReverseGeoUseCaseFactory.create(editPlaceMapViewModuleParam, geoCollectionRepoProvider, logManagerProvider));
    this.provideSatelliteImageryCheckUseCaseProvider = DoubleCheck.provider(EditPlaceMapViewModule_ProvideSatelliteImageryCheckUseCaseFactory.create(editPlaceMapViewModuleParam, geoCollectionRepoProvider, logManagerProvider));
    // Takes the two use-case providers, so both must be assigned first; all of its inputs resolve
    // only when the view model is first requested.
    this.provideViewModelProvider = DoubleCheck.provider(EditPlaceMapViewModule_ProvideViewModelFactory.create(editPlaceMapViewModuleParam, locationKitManagerProvider, provideReverseGeoUseCaseProvider, provideSatelliteImageryCheckUseCaseProvider, logManagerProvider));
    // Separate from the provideAnalytics() accessor, which calls the dependency directly rather
    // than going through this provider.
    this.provideAnalyticsProvider = new AnalyticProvider(geoMapProviderDependenciesParam);
    this.provideEditPlaceScreenEventTrackerProvider = DoubleCheck.provider(EditPlaceMapViewModule_ProvideEditPlaceScreenEventTrackerFactory.create(editPlaceMapViewModuleParam, provideAnalyticsProvider));
  }

  @Override
  public Activity activity() {
    // Each accessor forwards to GeoMapProviderDependencies on every call and throws
    // NullPointerException with this message if the dependency returns null; none of them caches
    // its value.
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
    // Reads the dependency directly, while the graph's logManagerProvider reaches the same
    // dependency method through LoggerProvider.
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
  public void inject(EditPlaceMapView editPlaceMapView) {
    // The helper's return value is discarded, because injection sets fields on the given view in
    // place.
    injectEditPlaceMapView(editPlaceMapView);
  }

  /**
   * Passes Lazy wrappers rather than instances, so nothing in the map chain is built until the
   * view first calls get(). Because each underlying provider is already DoubleCheck-scoped,
   * repeated inject calls on different views share the same GeoMap, lifecycle, view model and
   * tracker.
   */
  private EditPlaceMapView injectEditPlaceMapView(EditPlaceMapView instance) {
    EditPlaceMapView_MembersInjector.injectGeoMap(instance, DoubleCheck.lazy(provideGeoMapProvider));
    EditPlaceMapView_MembersInjector.injectMapLifecycle(instance, DoubleCheck.lazy(provideMapLifecycleProvider));
    EditPlaceMapView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideViewModelProvider));
    EditPlaceMapView_MembersInjector.injectEditPlaceScreenEventTracker(instance, DoubleCheck.lazy(provideEditPlaceScreenEventTrackerProvider));
    return instance;
  }

  /**
   * Each setter rejects null at once with NullPointerException, and calling a setter twice keeps
   * the last value.
   */
  public static final class Builder {
    private EditPlaceMapViewModule editPlaceMapViewModule;

    private EditPlaceMapViewDependency editPlaceMapViewDependency;

    private GeoMapProviderDependencies geoMapProviderDependencies;

    private Builder() {
    }

    public Builder editPlaceMapViewModule(EditPlaceMapViewModule editPlaceMapViewModule) {
      this.editPlaceMapViewModule = Preconditions.checkNotNull(editPlaceMapViewModule);
      return this;
    }

    public Builder editPlaceMapViewDependency(
        EditPlaceMapViewDependency editPlaceMapViewDependency) {
      this.editPlaceMapViewDependency = Preconditions.checkNotNull(editPlaceMapViewDependency);
      return this;
    }

    public Builder geoMapProviderDependencies(
        GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = Preconditions.checkNotNull(geoMapProviderDependencies);
      return this;
    }

    public EditPlaceMapViewComponent build() {
      // Throws IllegalStateException for the first unset input, checked in this order: module,
      // view dependency, then map provider dependencies.
      Preconditions.checkBuilderRequirement(editPlaceMapViewModule, EditPlaceMapViewModule.class);
      Preconditions.checkBuilderRequirement(editPlaceMapViewDependency, EditPlaceMapViewDependency.class);
      Preconditions.checkBuilderRequirement(geoMapProviderDependencies, GeoMapProviderDependencies.class);
      return new DaggerEditPlaceMapViewComponent(editPlaceMapViewModule, editPlaceMapViewDependency, geoMapProviderDependencies);
    }
  }

  /**
   * Adapts one dependency method to a Provider; nothing is cached, so each get() reaches the
   * dependency again and fails with NullPointerException on null.
   */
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
   * Same pattern, but it reads from EditPlaceMapViewDependency; this repository is the only value
   * the component takes from that dependency.
   */
  private static class GeoCollectionRepoProvider implements Provider<GeoCollectionRepo> {
    private final EditPlaceMapViewDependency editPlaceMapViewDependency;

    GeoCollectionRepoProvider(EditPlaceMapViewDependency editPlaceMapViewDependency) {
      this.editPlaceMapViewDependency = editPlaceMapViewDependency;
    }

    @Override
    public GeoCollectionRepo get() {
      return Preconditions.checkNotNull(editPlaceMapViewDependency.geoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both use cases and the view model, each of which makes its own get() call.
   */
  private static class LoggerProvider implements Provider<Logger> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    LoggerProvider(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = geoMapProviderDependencies;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.logManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the tracker provider, which caches the tracker and therefore reads the analytics
   * dependency once.
   */
  private static class AnalyticProvider implements Provider<Analytic> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    AnalyticProvider(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = geoMapProviderDependencies;
    }

    @Override
    public Analytic get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

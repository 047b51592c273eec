/*
 * Builds the object graph for the map activity from a MapActivityModule and a
 * KartaPoiSdkDependency, which the Builder must both supply before the constructor runs initialize
 * once. Six nested providers fetch objects from the SDK dependency on every get and reject null.
 * The module's factories are wrapped in DoubleCheck, so GeoMapProviderDependencies, Permission,
 * the three event trackers and MapView are each built at most once per component. inject gives
 * MapActivity a lazy MapView, so none of the module-built objects exists until the activity first
 * asks for it.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker;
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker;
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.di.KartaPoiSdkDependency;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;
import com.pridatro.karta.poi.presentation.map.MapActivity;
import com.pridatro.karta.poi.presentation.map.MapActivity_MembersInjector;
import com.pridatro.karta.poi.presentation.map.MapView;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMapActivityComponent implements MapActivityComponent {
  /**
   * Kept apart from the provider fields because geoCollectionRepo reads it directly on each call.
   */
  private final KartaPoiSdkDependency kartaPoiSdkDependency;

  /**
   * The providers from here down to the client name are not cached: each get calls the SDK
   * dependency again, so that dependency decides whether the same object comes back.
   */
  private Provider<LocationKitManager> provideLocationKitManagerProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<AccessTokenProvider> tokenProvider;

  private Provider<ExperimentalVariables> provideExperimentalVariablesProvider;

  private Provider<Analytic> provideAnalyticsProvider;

  private Provider<String> provideClientNameProvider;

  /**
   * Built once per component from the six SDK-backed providers above, the first time MapView is
   * created.
   */
  private Provider<GeoMapProviderDependencies> provideGeoMapProviderDependenciesProvider;

  /**
   * Wraps this component itself, so the MapView factory receives the very component that built it.
   */
  private Provider<MapActivityComponent> mapActivityComponentProvider;

  private Provider<Permission> providePermissionProvider;

  private Provider<PoiSubmissionEventTracker> providePoiSubmissionEventTrackerProvider;

  private Provider<PoiUpdateInformationEventTracker> providePoiUpdateInformationEventTrackerProvider;

  private Provider<ReportProblemEventTracker> provideReportProblemEventTrackerProvider;

  /**
   * Root of this graph: MapView needs every cached provider above it.
   */
  private Provider<MapView> provideMapViewProvider;

  /**
   * Private, so Builder.build is the only way in, and it has already checked that both arguments
   * are non-null.
   */
  private DaggerMapActivityComponent(MapActivityModule mapActivityModuleParam,
      KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    // Every provider field stays null until initialize returns.
    initialize(mapActivityModuleParam, kartaPoiSdkDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MapActivityModule mapActivityModuleParam,
      final KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    // These six are assigned first because the GeoMapProviderDependencies factory below takes them
    // as arguments; assigning them later would hand it null providers.
    this.provideLocationKitManagerProvider = new LocationKitManagerProvider(kartaPoiSdkDependencyParam);
    this.provideLoggerProvider = new LoggerProvider(kartaPoiSdkDependencyParam);
    this.tokenProvider = new TokenProvider(kartaPoiSdkDependencyParam);
    this.provideExperimentalVariablesProvider = new ExperimentalVariablesProvider(kartaPoiSdkDependencyParam);
    this.provideAnalyticsProvider = new AnalyticProvider(kartaPoiSdkDependencyParam);
    this.provideClientNameProvider = new ClientNameProvider(kartaPoiSdkDependencyParam);
    // DoubleCheck memoizes: the first get runs the module method, and later calls from any thread
    // return that same object.
    this.provideGeoMapProviderDependenciesProvider = DoubleCheck.provider(MapActivityModule_ProvideGeoMapProviderDependenciesFactory.create(mapActivityModuleParam, provideLocationKitManagerProvider, provideLoggerProvider, tokenProvider, provideExperimentalVariablesProvider, provideAnalyticsProvider, provideClientNameProvider));
    // InstanceFactory only wraps an existing object, so get returns this without building
    // anything; it must be set before the MapView factory captures it.
    this.mapActivityComponentProvider = InstanceFactory.create(this);
    this.providePermissionProvider = DoubleCheck.provider(MapActivityModule_ProvidePermissionFactory.create(mapActivityModuleParam));
    // The three trackers share one uncached Analytic provider, so each tracker fetches Analytic
    // from the SDK dependency when it is first built.
    this.providePoiSubmissionEventTrackerProvider = DoubleCheck.provider(MapActivityModule_ProvidePoiSubmissionEventTrackerFactory.create(mapActivityModuleParam, provideAnalyticsProvider));
    this.providePoiUpdateInformationEventTrackerProvider = DoubleCheck.provider(MapActivityModule_ProvidePoiUpdateInformationEventTrackerFactory.create(mapActivityModuleParam, provideAnalyticsProvider));
    this.provideReportProblemEventTrackerProvider = DoubleCheck.provider(MapActivityModule_ProvideReportProblemEventTrackerFactory.create(mapActivityModuleParam, provideAnalyticsProvider));
    // Assigned last since it needs all providers above. For example, the first MapView get builds
    // GeoMapProviderDependencies, Permission and each tracker once, and later gets reuse that one
    // MapView.
    this.provideMapViewProvider = DoubleCheck.provider(MapActivityModule_ProvideMapViewFactory.create(mapActivityModuleParam, provideGeoMapProviderDependenciesProvider, mapActivityComponentProvider, providePermissionProvider, providePoiSubmissionEventTrackerProvider, providePoiUpdateInformationEventTrackerProvider, provideReportProblemEventTrackerProvider));
  }

  @Override
  public GeoCollectionRepo geoCollectionRepo() {
    // Reads the repo straight from the SDK dependency on each call; a null result throws
    // NullPointerException with this message rather than passing null on.
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGeoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(MapActivity target) {
    injectMapActivity(target);
  }

  private MapActivity injectMapActivity(MapActivity instance) {
    // DoubleCheck.lazy defers creation until the activity calls get on the Lazy, and because the
    // provider is already cached, every Lazy shares one MapView.
    MapActivity_MembersInjector.injectMapView(instance, DoubleCheck.lazy(provideMapViewProvider));
    return instance;
  }

  /**
   * Both setters must be called before build. Each setter rejects null immediately, and a second
   * call replaces the earlier value.
   */
  public static final class Builder {
    private MapActivityModule mapActivityModule;

    private KartaPoiSdkDependency kartaPoiSdkDependency;

    private Builder() {
    }

    public Builder mapActivityModule(MapActivityModule mapActivityModule) {
      this.mapActivityModule = Preconditions.checkNotNull(mapActivityModule);
      return this;
    }

    public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
      return this;
    }

    public MapActivityComponent build() {
      // A skipped setter makes build throw IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(mapActivityModule, MapActivityModule.class);
      Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
      return new DaggerMapActivityComponent(mapActivityModule, kartaPoiSdkDependency);
    }
  }

  /**
   * Each nested provider below follows this pattern: hold the dependency, forward get to one of
   * its methods, and throw if the result is null.
   */
  private static class LocationKitManagerProvider implements Provider<LocationKitManager> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    LocationKitManagerProvider(KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    }

    @Override
    public LocationKitManager get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLocationKitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<Logger> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    LoggerProvider(KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TokenProvider implements Provider<AccessTokenProvider> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    TokenProvider(KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    }

    @Override
    public AccessTokenProvider get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.tokenProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExperimentalVariablesProvider implements Provider<ExperimentalVariables> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    ExperimentalVariablesProvider(KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    }

    @Override
    public ExperimentalVariables get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticProvider implements Provider<Analytic> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    AnalyticProvider(KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    }

    @Override
    public Analytic get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A null client name fails on get here, before it can reach the GeoMapProviderDependencies
   * factory.
   */
  private static class ClientNameProvider implements Provider<String> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    ClientNameProvider(KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds the object graph for the revamped POI search activity. A Builder collects a module and an
 * SDK dependency, and the constructor wires every provider once. inject() then gives the activity
 * lazy handles to its map view and list view. Bindings backed by the SDK dependency query it again
 * on each get() and reject null. Module bindings are wrapped in DoubleCheck, so each is created at
 * most once per component instance. The component also hands itself to the map-view and list-view
 * bindings through searchPoiRevampActivityComponentProvider.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.PoiSearchEventTracker;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.di.KartaPoiSdkDependency;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiMapView;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiRevampActivity;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiRevampActivity_MembersInjector;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiView;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchPoiRevampActivityComponent implements SearchPoiRevampActivityComponent {
  /**
   * Reads analytics from the SDK dependency on every get(). Both the tracker binding and the
   * geo-map dependency bundle consume it.
   */
  private Provider<Analytic> provideAnalyticsProvider;

  /**
   * Wrapped in DoubleCheck, so the first poiSearchEventTracker() call creates the tracker and
   * every later call returns that same instance.
   */
  private Provider<PoiSearchEventTracker> providePoiSearchEventTrackerProvider;

  /**
   * Returns this component itself. It is passed as an input to the map-view and list-view
   * bindings.
   */
  private Provider<SearchPoiRevampActivityComponent> searchPoiRevampActivityComponentProvider;

  /**
   * Held directly rather than behind a provider because the accessor methods query it on each
   * call.
   */
  private final KartaPoiSdkDependency kartaPoiSdkDependency;

  private Provider<Logger> provideLoggerProvider;

  private Provider<LocationKitManager> provideLocationKitManagerProvider;

  private Provider<AccessTokenProvider> tokenProvider;

  private Provider<ExperimentalVariables> provideExperimentalVariablesProvider;

  private Provider<String> provideClientNameProvider;

  /**
   * Scoped bundle combining six providers: location, logger, token, experiments, analytics and
   * client name. It is built on first demand, which comes from the map-view binding.
   */
  private Provider<GeoMapProviderDependencies> provideGeoMapProviderDependenciesProvider;

  private Provider<Permission> providePermissionProvider;

  /**
   * Scoped and reached only through the lazy handle injected into the activity, so the map view is
   * not created until that handle is first read.
   */
  private Provider<SearchPoiMapView> provideSearchPoiMapViewProvider;

  private Provider<SearchPoiView> provideSearchPoiViewProvider;

  private DaggerSearchPoiRevampActivityComponent(
      SearchPoiRevampActivityModule searchPoiRevampActivityModuleParam,
      KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    // Assigned before initialize() runs. The accessor methods read this field directly.
    this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    initialize(searchPoiRevampActivityModuleParam, kartaPoiSdkDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures the provider fields as they stand when
   * it is created. Example: the geo-map bundle needs the six providers assigned above it, and the
   * map view needs that bundle plus the permission provider. Moving an assignment below its
   * consumer would hand the consumer a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SearchPoiRevampActivityModule searchPoiRevampActivityModuleParam,
      final KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.provideAnalyticsProvider = new AnalyticsProvider(kartaPoiSdkDependencyParam);
    this.providePoiSearchEventTrackerProvider = DoubleCheck.provider(SearchPoiRevampActivityModule_ProvidePoiSearchEventTrackerFactory.create(searchPoiRevampActivityModuleParam, provideAnalyticsProvider));
    // Passing this before the constructor returns works because the factories only store the
    // provider here. get() is first called through the lazy handles during injection.
    this.searchPoiRevampActivityComponentProvider = InstanceFactory.<SearchPoiRevampActivityComponent>create(this);
    this.provideLoggerProvider = new LoggerProvider(kartaPoiSdkDependencyParam);
    this.provideLocationKitManagerProvider = new LocationKitManagerProvider(kartaPoiSdkDependencyParam);
    this.tokenProvider = new TokenProvider(kartaPoiSdkDependencyParam);
    this.provideExperimentalVariablesProvider = new ExperimentalVariablesProvider(kartaPoiSdkDependencyParam);
    this.provideClientNameProvider = new ClientNameProvider(kartaPoiSdkDependencyParam);
    this.provideGeoMapProviderDependenciesProvider = DoubleCheck.provider(SearchPoiRevampActivityModule_ProvideGeoMapProviderDependenciesFactory.create(searchPoiRevampActivityModuleParam, provideLocationKitManagerProvider, provideLoggerProvider, tokenProvider, provideExperimentalVariablesProvider, provideAnalyticsProvider, provideClientNameProvider));
    this.providePermissionProvider = DoubleCheck.provider(SearchPoiRevampActivityModule_ProvidePermissionFactory.create(searchPoiRevampActivityModuleParam));
    this.provideSearchPoiMapViewProvider = DoubleCheck.provider(SearchPoiRevampActivityModule_ProvideSearchPoiMapViewFactory.create(searchPoiRevampActivityModuleParam, searchPoiRevampActivityComponentProvider, provideLoggerProvider, provideGeoMapProviderDependenciesProvider, providePermissionProvider, provideExperimentalVariablesProvider));
    this.provideSearchPoiViewProvider = DoubleCheck.provider(SearchPoiRevampActivityModule_ProvideSearchPoiViewFactory.create(searchPoiRevampActivityModuleParam, searchPoiRevampActivityComponentProvider));
  }

  /**
   * Unscoped: each call asks kartaPoiSdkDependency again and throws NullPointerException if it
   * returns null. The same holds for the other dependency-backed accessors, but not for
   * poiSearchEventTracker().
   */
  @Override
  public CrowdsourcingRepo crowdsourcingRepo() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideCrowdsourcingRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Logger providerLogger() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PoiSearchEventTracker poiSearchEventTracker() {
    return providePoiSearchEventTrackerProvider.get();
  }

  @Override
  public ExperimentalVariables experimentalVariables(
      ) {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeoCollectionRepo geoCollectionRepo(
      ) {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGeoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SearchPoiRevampActivity activity) {
    injectSearchPoiRevampActivity(activity);
  }

  /**
   * Neither view is built during injection. The activity receives Lazy handles over scoped
   * providers, so the first get() creates the view and repeated get() calls return that same
   * instance.
   */
  private SearchPoiRevampActivity injectSearchPoiRevampActivity(SearchPoiRevampActivity instance) {
    SearchPoiRevampActivity_MembersInjector.injectSearchPoiMapView(instance, DoubleCheck.lazy(provideSearchPoiMapViewProvider));
    SearchPoiRevampActivity_MembersInjector.injectSearchPoiListView(instance, DoubleCheck.lazy(provideSearchPoiViewProvider));
    return instance;
  }

  /**
   * Both setters throw on null at once. build() throws IllegalStateException if either setter was
   * never called, so a component always has both inputs.
   */
  public static final class Builder {
    private SearchPoiRevampActivityModule searchPoiRevampActivityModule;

    private KartaPoiSdkDependency kartaPoiSdkDependency;

    private Builder() {
    }

    public Builder searchPoiRevampActivityModule(
        SearchPoiRevampActivityModule searchPoiRevampActivityModule) {
      this.searchPoiRevampActivityModule = Preconditions.checkNotNull(searchPoiRevampActivityModule);
      return this;
    }

    public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
      return this;
    }

    public SearchPoiRevampActivityComponent build() {
      Preconditions.checkBuilderRequirement(searchPoiRevampActivityModule, SearchPoiRevampActivityModule.class);
      Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
      return new DaggerSearchPoiRevampActivityComponent(searchPoiRevampActivityModule, kartaPoiSdkDependency);
    }
  }

  /**
   * Adapts one SDK dependency method to a Provider. There is no caching: each get() calls the
   * dependency again and turns a null result into a NullPointerException. The other nested
   * providers follow the same pattern.
   */
  private static class AnalyticsProvider implements Provider<Analytic> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    AnalyticsProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public Analytic get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<Logger> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    LoggerProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocationKitManagerProvider implements Provider<LocationKitManager> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    LocationKitManagerProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public LocationKitManager get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLocationKitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TokenProvider implements Provider<AccessTokenProvider> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    TokenProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public AccessTokenProvider get() {
      // The dependency method here is tokenProvider(), not a provide-prefixed method like its
      // siblings.
      return Preconditions.checkNotNull(kartaPoiSdkDependency.tokenProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExperimentalVariablesProvider implements Provider<ExperimentalVariables> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    ExperimentalVariablesProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public ExperimentalVariables get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientNameProvider implements Provider<String> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    ClientNameProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public String get() {
      // The client name is bound as a plain String. It feeds only the geo-map dependency bundle.
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds a GeoMap and a MapLifecycle for a map from two inputs: a GeoMapProviderDependencies
 * object that supplies platform and SDK services, and a GeoMapProviderContainer instance. The
 * factory checks both for null, the constructor calls initialize once, and initialize links
 * providers into a graph whose roots are geoMap() and mapLifecycle(). Leaf adapters read the
 * dependencies object on each get(). Every module-built object sits behind DoubleCheck, which
 * defers building it to its first get() and then reuses it for the life of this component.
 */
package com.pridatro.karta.poi.di.provider;

import android.app.Activity;
import android.content.res.Resources;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.GrabMapEventTracker;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.component.map.geo.analytics.MapAnalytics;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycleController;
import com.pridatro.karta.poi.component.map.geo.controller.view.ViewController;
import com.pridatro.karta.poi.component.map.geo.controller.view.ViewProvider;
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;
import com.pridatro.karta.poi.component.map.impl.grab.setting.GrabMapStyleProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGeoMapProviderComponent implements GeoMapProviderComponent {
  /**
   * Always yields the exact container passed to the factory; the view provider is derived from it,
   * and GeoMap also receives it directly.
   */
  private Provider<GeoMapProviderContainer> containerProvider;

  private Provider<ViewProvider> provideViewProvider;

  private Provider<Activity> activityProvider;

  private Provider<Resources> resourceProvider;

  private Provider<Logger> logManagerProvider;

  private Provider<LocationKitManager> locationKitManagerProvider;

  private Provider<AccessTokenProvider> authenticationProvider;

  private Provider<ViewController> provideViewControllerProvider;

  private Provider<GrabMapEventTracker> provideGrabMapEventTrackerProvider;

  private Provider<Analytic> provideAnalyticsProvider;

  private Provider<MapAnalytics> provideMapAnalyticsProvider;

  /**
   * Shared by both roots. The GeoMap factory and the MapLifecycle factory take this same cached
   * provider, so any controller either of them receives is one and the same instance.
   */
  private Provider<MapLifecycleController> provideMapLifecycleControllerProvider;

  private Provider<GrabMapStyleProvider> provideGrabMapsStyleProvider;

  private Provider<ExperimentalVariables> experimentalVariablesProvider;

  private Provider<String> provideClientNameProvider;

  private Provider<GeoMap> provideGeoMapProvider;

  private Provider<MapLifecycle> provideMapLifecycleProvider;

  private DaggerGeoMapProviderComponent(GeoMapProviderDependencies geoMapProviderDependenciesParam,
      GeoMapProviderContainer containerParam) {

    initialize(geoMapProviderDependenciesParam, containerParam);

  }

  public static GeoMapProviderComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GeoMapProviderDependencies geoMapProviderDependenciesParam,
      final GeoMapProviderContainer containerParam) {
    // Order matters: each create call captures the provider fields as they stand at that moment,
    // so a provider must be assigned above any line that passes it on. Moving the view-provider
    // line below the view-controller line, for example, would hand a null provider to the
    // view-controller factory.
    this.activityProvider = new ActivityProvider(geoMapProviderDependenciesParam);
    this.resourceProvider = new ResourceProvider(geoMapProviderDependenciesParam);
    this.logManagerProvider = new LogManagerProvider(geoMapProviderDependenciesParam);
    this.locationKitManagerProvider = new LocationKitManagerProvider(geoMapProviderDependenciesParam);
    this.authenticationProvider = new AuthenticationProvider(geoMapProviderDependenciesParam);
    // InstanceFactory wraps the already null-checked container so it can be passed wherever a
    // Provider is expected.
    this.containerProvider = InstanceFactory.create(containerParam);
    this.provideViewProvider = DoubleCheck.provider(GeoMapProviderModule_ProvideViewProviderFactory.create(containerProvider));
    this.provideViewControllerProvider = DoubleCheck.provider(GeoMapProviderModule_ProvideViewControllerFactory.create(provideViewProvider));
    this.provideAnalyticsProvider = new AnalyticsProvider(geoMapProviderDependenciesParam);
    // Analytics flow through two cached stages: the dependency's Analytic feeds the event tracker,
    // and that tracker feeds MapAnalytics, which GeoMap receives.
    this.provideGrabMapEventTrackerProvider = DoubleCheck.provider(GeoMapProviderModule_ProvideGrabMapEventTrackerFactory.create(provideAnalyticsProvider));
    this.provideMapAnalyticsProvider = DoubleCheck.provider(GeoMapProviderModule_ProvideMapAnalyticsFactory.create(provideGrabMapEventTrackerProvider));
    // This factory takes no inputs, so the controller depends on nothing from the dependencies
    // object or the container.
    this.provideMapLifecycleControllerProvider = DoubleCheck.provider(GeoMapProviderModule_ProvideMapLifecycleControllerFactory.create());
    this.experimentalVariablesProvider = new ExperimentalVariablesProvider(geoMapProviderDependenciesParam);
    // Experimental variables reach GeoMap only through this style provider; they are not passed to
    // the GeoMap factory directly.
    this.provideGrabMapsStyleProvider = DoubleCheck.provider(GeoMapProviderModule_ProvideGrabMapsStyleFactory.create(experimentalVariablesProvider));
    this.provideClientNameProvider = new ClientNameProvider(geoMapProviderDependenciesParam);
    // GeoMap is the widest node. It takes eleven providers, mixing uncached dependency adapters
    // with the cached module objects above, and is itself cached, so repeated geoMap() calls
    // return one instance.
    this.provideGeoMapProvider = DoubleCheck.provider(GeoMapProviderModule_ProvideGeoMapFactory.create(activityProvider, resourceProvider, logManagerProvider, locationKitManagerProvider, authenticationProvider, provideViewControllerProvider, provideMapAnalyticsProvider, provideMapLifecycleControllerProvider, containerProvider, provideGrabMapsStyleProvider, provideClientNameProvider));
    this.provideMapLifecycleProvider = DoubleCheck.provider(GeoMapProviderModule_ProvideMapLifecycleFactory.create(provideMapLifecycleControllerProvider));
  }

  /**
   * The first call builds GeoMap along with whatever cached inputs it pulls in; later calls on the
   * same component return that object.
   */
  @Override
  public GeoMap geoMap() {
    return provideGeoMapProvider.get();
  }

  /**
   * Needs only the lifecycle controller, so calling it first builds no GeoMap; the controller
   * created then is the one GeoMap later receives.
   */
  @Override
  public MapLifecycle mapLifecycle() {
    return provideMapLifecycleProvider.get();
  }

  private static final class Factory implements GeoMapProviderComponent.Factory {
    @Override
    public GeoMapProviderComponent build(GeoMapProviderDependencies geoMapProviderDependencies,
        GeoMapProviderContainer container) {
      // Both arguments are checked here, so a null input fails with NullPointerException at build
      // time instead of when a provider is first used.
      Preconditions.checkNotNull(geoMapProviderDependencies);
      Preconditions.checkNotNull(container);
      return new DaggerGeoMapProviderComponent(geoMapProviderDependencies, container);
    }
  }

  /**
   * Each of the eight nested adapter classes turns one GeoMapProviderDependencies method into a
   * Provider. Its get() calls that method every time with no caching, and a null return throws
   * NullPointerException with the message shown.
   */
  private static class ActivityProvider implements Provider<Activity> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    ActivityProvider(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = geoMapProviderDependencies;
    }

    @Override
    public Activity get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.activity(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider implements Provider<Analytic> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    AnalyticsProvider(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = geoMapProviderDependencies;
    }

    @Override
    public Analytic get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The access token provider goes straight into the GeoMap factory, with no module step between.
   */
  private static class AuthenticationProvider implements Provider<AccessTokenProvider> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    AuthenticationProvider(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = geoMapProviderDependencies;
    }

    @Override
    public AccessTokenProvider get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.authentication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientNameProvider implements Provider<String> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    ClientNameProvider(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = geoMapProviderDependencies;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.provideClientName(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExperimentalVariablesProvider implements Provider<ExperimentalVariables> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    ExperimentalVariablesProvider(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = geoMapProviderDependencies;
    }

    @Override
    public ExperimentalVariables get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.experimentalVariables(), "Cannot return null from a non-@Nullable component method");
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
   * In this component the logger is passed only to the GeoMap factory.
   */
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
   * Resources feed the GeoMap factory alone; nothing else in this graph takes them.
   */
  private static class ResourceProvider implements Provider<Resources> {
    private final GeoMapProviderDependencies geoMapProviderDependencies;

    ResourceProvider(GeoMapProviderDependencies geoMapProviderDependencies) {
      this.geoMapProviderDependencies = geoMapProviderDependencies;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(geoMapProviderDependencies.resource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

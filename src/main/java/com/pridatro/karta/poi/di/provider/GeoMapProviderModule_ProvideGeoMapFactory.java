/*
 * Supplies GeoMap instances by resolving eleven dependencies from their providers and passing them
 * to GeoMapProviderModule.INSTANCE.provideGeoMap. The factory keeps no cache: every get()
 * re-resolves all eleven providers and calls the module method again, so any sharing of the result
 * depends on how the caller wraps this factory. The static provideGeoMap lets code that already
 * holds the values call the module with the same null check, skipping the providers.
 */
package com.pridatro.karta.poi.di.provider;

import android.app.Activity;
import android.content.res.Resources;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.component.map.geo.analytics.MapAnalytics;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycleController;
import com.pridatro.karta.poi.component.map.geo.controller.view.ViewController;
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;
import com.pridatro.karta.poi.component.map.impl.grab.setting.GrabMapStyleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoMapProviderModule_ProvideGeoMapFactory implements Factory<GeoMap> {
  // Providers are stored unresolved; none is called until get(), so building the factory has no
  // side effects.
  private final Provider<Activity> activityProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<ViewController> viewControllerProvider;

  private final Provider<MapAnalytics> mapAnalyticsProvider;

  private final Provider<MapLifecycleController> mapLifecycleControllerProvider;

  private final Provider<GeoMapProviderContainer> geoMapProviderContainerProvider;

  private final Provider<GrabMapStyleProvider> mapStyleProvider;

  // Plain String provider, passed through unchanged as the last module argument.
  private final Provider<String> clientNameProvider;

  // Stores the eleven providers as given; no null check is made here, so a null provider surfaces
  // only when get() dereferences it.
  public GeoMapProviderModule_ProvideGeoMapFactory(Provider<Activity> activityProvider,
      Provider<Resources> resourcesProvider, Provider<Logger> loggerProvider,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<ViewController> viewControllerProvider,
      Provider<MapAnalytics> mapAnalyticsProvider,
      Provider<MapLifecycleController> mapLifecycleControllerProvider,
      Provider<GeoMapProviderContainer> geoMapProviderContainerProvider,
      Provider<GrabMapStyleProvider> mapStyleProvider, Provider<String> clientNameProvider) {
    this.activityProvider = activityProvider;
    this.resourcesProvider = resourcesProvider;
    this.loggerProvider = loggerProvider;
    this.locationKitManagerProvider = locationKitManagerProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.viewControllerProvider = viewControllerProvider;
    this.mapAnalyticsProvider = mapAnalyticsProvider;
    this.mapLifecycleControllerProvider = mapLifecycleControllerProvider;
    this.geoMapProviderContainerProvider = geoMapProviderContainerProvider;
    this.mapStyleProvider = mapStyleProvider;
    this.clientNameProvider = clientNameProvider;
  }

  // Arguments are evaluated left to right, so activityProvider is resolved first and
  // clientNameProvider last; an exception from any provider stops the call before the module
  // method runs.
  @Override
  public GeoMap get() {
    return provideGeoMap(activityProvider.get(), resourcesProvider.get(), loggerProvider.get(), locationKitManagerProvider.get(), accessTokenProvider.get(), viewControllerProvider.get(), mapAnalyticsProvider.get(), mapLifecycleControllerProvider.get(), geoMapProviderContainerProvider.get(), mapStyleProvider.get(), clientNameProvider.get());
  }

  // Static wrapper for the constructor used when wiring; arguments are stored in the same order
  // get() later passes them to provideGeoMap.
  public static GeoMapProviderModule_ProvideGeoMapFactory create(
      Provider<Activity> activityProvider, Provider<Resources> resourcesProvider,
      Provider<Logger> loggerProvider, Provider<LocationKitManager> locationKitManagerProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<ViewController> viewControllerProvider,
      Provider<MapAnalytics> mapAnalyticsProvider,
      Provider<MapLifecycleController> mapLifecycleControllerProvider,
      Provider<GeoMapProviderContainer> geoMapProviderContainerProvider,
      Provider<GrabMapStyleProvider> mapStyleProvider, Provider<String> clientNameProvider) {
    return new GeoMapProviderModule_ProvideGeoMapFactory(activityProvider, resourcesProvider, loggerProvider, locationKitManagerProvider, accessTokenProvider, viewControllerProvider, mapAnalyticsProvider, mapLifecycleControllerProvider, geoMapProviderContainerProvider, mapStyleProvider, clientNameProvider);
  }

  // Delegates to the module singleton and checks the result: a null GeoMap throws
  // NullPointerException with the message below, so callers never receive null from here.
  public static GeoMap provideGeoMap(Activity activity, Resources resources, Logger logger,
      LocationKitManager locationKitManager, AccessTokenProvider accessTokenProvider,
      ViewController viewController, MapAnalytics mapAnalytics,
      MapLifecycleController mapLifecycleController, GeoMapProviderContainer geoMapProviderContainer,
      GrabMapStyleProvider mapStyleProvider, String clientName) {
    return Preconditions.checkNotNull(GeoMapProviderModule.INSTANCE.provideGeoMap(activity, resources, logger, locationKitManager, accessTokenProvider, viewController, mapAnalytics, mapLifecycleController, geoMapProviderContainer, mapStyleProvider, clientName), "Cannot return null from a non-@Nullable @Provides method");
  }
}

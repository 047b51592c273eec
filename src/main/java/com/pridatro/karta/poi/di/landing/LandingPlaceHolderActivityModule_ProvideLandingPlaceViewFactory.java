/*
 * Builds a LandingPlaceView on demand by asking eight injected providers for their current values
 * and passing them, with the held LandingPlaceHolderActivityModule, to that module's
 * provideLandingPlaceView. get() resolves the providers, the static provideLandingPlaceView makes
 * the module call and applies the null check, and create() is the static way to build the factory.
 * The factory caches nothing, so each get() call resolves all eight providers again and asks the
 * module for a new result.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;
import com.pridatro.karta.poi.presentation.landing.LandingTooltip;
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceView;
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceHolderActivityModule_ProvideLandingPlaceViewFactory implements Factory<LandingPlaceView> {
  /**
   * Module instance whose provideLandingPlaceView does the actual construction; it is kept for the
   * factory's whole life and used on every get() call.
   */
  private final LandingPlaceHolderActivityModule module;

  private final Provider<GeoMapProviderDependencies> geoMapProviderDependenciesProvider;

  private final Provider<Permission> permissionProvider;

  /**
   * Supplies the LandingPlaceHolderActivityComponent itself as an argument, so the module receives
   * the enclosing component alongside the other dependencies.
   */
  private final Provider<LandingPlaceHolderActivityComponent> parentProvider;

  private final Provider<LandingTooltip> landingTooltipProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<KartaPoiSharedPreferences> kartaPoiSharedPreferencesProvider;

  private final Provider<QEMTracker> qemTrackerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only stores the module and the eight providers; none of them is called until get() runs, so
   * building the factory resolves nothing.
   */
  public LandingPlaceHolderActivityModule_ProvideLandingPlaceViewFactory(
      LandingPlaceHolderActivityModule module,
      Provider<GeoMapProviderDependencies> geoMapProviderDependenciesProvider,
      Provider<Permission> permissionProvider, Provider<LandingPlaceHolderActivityComponent> parentProvider,
      Provider<LandingTooltip> landingTooltipProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<KartaPoiSharedPreferences> kartaPoiSharedPreferencesProvider,
      Provider<QEMTracker> qemTrackerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoMapProviderDependenciesProvider = geoMapProviderDependenciesProvider;
    this.permissionProvider = permissionProvider;
    this.parentProvider = parentProvider;
    this.landingTooltipProvider = landingTooltipProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.kartaPoiSharedPreferencesProvider = kartaPoiSharedPreferencesProvider;
    this.qemTrackerProvider = qemTrackerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LandingPlaceView get() {
    // Java evaluates arguments left to right, so the providers are asked in the order shown,
    // geo-map dependencies first and logger last; if one of them throws, the later ones are never
    // asked and the module is not called.
    return provideLandingPlaceView(module, geoMapProviderDependenciesProvider.get(), permissionProvider.get(), parentProvider.get(), landingTooltipProvider.get(), experimentalVariablesProvider.get(), kartaPoiSharedPreferencesProvider.get(), qemTrackerProvider.get(), loggerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same arguments in the same order.
   */
  public static LandingPlaceHolderActivityModule_ProvideLandingPlaceViewFactory create(
      LandingPlaceHolderActivityModule module,
      Provider<GeoMapProviderDependencies> geoMapProviderDependenciesProvider,
      Provider<Permission> permissionProvider, Provider<LandingPlaceHolderActivityComponent> parentProvider,
      Provider<LandingTooltip> landingTooltipProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<KartaPoiSharedPreferences> kartaPoiSharedPreferencesProvider,
      Provider<QEMTracker> qemTrackerProvider, Provider<Logger> loggerProvider) {
    return new LandingPlaceHolderActivityModule_ProvideLandingPlaceViewFactory(module, geoMapProviderDependenciesProvider, permissionProvider, parentProvider, landingTooltipProvider, experimentalVariablesProvider, kartaPoiSharedPreferencesProvider, qemTrackerProvider, loggerProvider);
  }

  /**
   * Can be called directly when the caller already holds all nine values; it skips the providers
   * and adds only the null check.
   */
  public static LandingPlaceView provideLandingPlaceView(
      LandingPlaceHolderActivityModule instance, GeoMapProviderDependencies geoMapProviderDependencies,
      Permission permission, LandingPlaceHolderActivityComponent parent,
      LandingTooltip landingTooltip, ExperimentalVariables experimentalVariables,
      KartaPoiSharedPreferences kartaPoiSharedPreferences, QEMTracker qemTracker, Logger logger) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers get either a non-null view or an immediate failure.
    return Preconditions.checkNotNull(instance.provideLandingPlaceView(geoMapProviderDependencies, permission, parent, landingTooltip, experimentalVariables, kartaPoiSharedPreferences, qemTracker, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

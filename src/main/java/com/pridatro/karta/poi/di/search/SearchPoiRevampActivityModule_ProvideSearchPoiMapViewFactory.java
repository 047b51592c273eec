/*
 * Supplies the SearchPoiMapView that SearchPoiRevampActivityModule builds from the parent
 * SearchPoiRevampActivityComponent, a Logger, GeoMapProviderDependencies, a Permission and
 * ExperimentalVariables. The dependencies object and the Permission are the types produced by this
 * module's two other factories in this package. get() resolves every provider and hands the values
 * to the static provideSearchPoiMapView, which null-checks the module's result.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiMapView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiRevampActivityModule_ProvideSearchPoiMapViewFactory implements Factory<SearchPoiMapView> {
  private final SearchPoiRevampActivityModule module;

  /**
   * Provides the activity component itself, which reaches the module as its first argument, named
   * parent.
   */
  private final Provider<SearchPoiRevampActivityComponent> parentProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<GeoMapProviderDependencies> geoMapProviderDependenciesProvider;

  private final Provider<Permission> permissionProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public SearchPoiRevampActivityModule_ProvideSearchPoiMapViewFactory(
      SearchPoiRevampActivityModule module,
      Provider<SearchPoiRevampActivityComponent> parentProvider, Provider<Logger> loggerProvider,
      Provider<GeoMapProviderDependencies> geoMapProviderDependenciesProvider,
      Provider<Permission> permissionProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    // The constructor stores the module and providers without resolving any of them, so building
    // the factory asks for no dependency.
    this.module = module;
    this.parentProvider = parentProvider;
    this.loggerProvider = loggerProvider;
    this.geoMapProviderDependenciesProvider = geoMapProviderDependenciesProvider;
    this.permissionProvider = permissionProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  @Override
  public SearchPoiMapView get() {
    // Arguments are resolved in order: parent, logger, dependencies, permission, then experiment
    // variables. A failure in one stops the rest, and the module is not called. Each get() repeats
    // this, so nothing here keeps one SearchPoiMapView across calls.
    return provideSearchPoiMapView(module, parentProvider.get(), loggerProvider.get(), geoMapProviderDependenciesProvider.get(), permissionProvider.get(), experimentalVariablesProvider.get());
  }

  public static SearchPoiRevampActivityModule_ProvideSearchPoiMapViewFactory create(
      SearchPoiRevampActivityModule module,
      Provider<SearchPoiRevampActivityComponent> parentProvider, Provider<Logger> loggerProvider,
      Provider<GeoMapProviderDependencies> geoMapProviderDependenciesProvider,
      Provider<Permission> permissionProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new SearchPoiRevampActivityModule_ProvideSearchPoiMapViewFactory(module, parentProvider, loggerProvider, geoMapProviderDependenciesProvider, permissionProvider, experimentalVariablesProvider);
  }

  public static SearchPoiMapView provideSearchPoiMapView(SearchPoiRevampActivityModule module,
      SearchPoiRevampActivityComponent parent, Logger logger,
      GeoMapProviderDependencies geoMapProviderDependencies, Permission permission,
      ExperimentalVariables experimentalVariables) {
    // Null from the module becomes a NullPointerException with this message rather than an
    // injected null.
    return Preconditions.checkNotNull(module.provideSearchPoiMapView(parent, logger, geoMapProviderDependencies, permission, experimentalVariables), "Cannot return null from a non-@Nullable @Provides method");
  }
}

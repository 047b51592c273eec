/*
 * Supplies the edit-place map view. The module receives a logger, the map provider dependencies,
 * the activity component, a permission object and experiment settings, each taken from a provider.
 * get() resolves all five providers on every call, in that order, and passes them to the static
 * helper, which rejects a null result. The only input this factory adds over the bottom-sheet
 * factory is GeoMapProviderDependencies.
 */
package com.pridatro.karta.poi.di.editplace;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;
import com.pridatro.karta.poi.presentation.editplace.EditPlaceMapView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlaceMapActivityModule_ProvideEditPlaceMapViewFactory implements Factory<EditPlaceMapView> {
  private final EditPlaceMapActivityModule module;

  private final Provider<Logger> loggerProvider;

  /**
   * Feeds the module argument called dependency in the helper, while the activity component
   * becomes dependency2; because their types differ, swapping the two would not compile.
   */
  private final Provider<GeoMapProviderDependencies> geoMapProviderDependenciesProvider;

  private final Provider<EditPlaceActivityComponent> dependencyProvider;

  private final Provider<Permission> permissionProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public EditPlaceMapActivityModule_ProvideEditPlaceMapViewFactory(EditPlaceMapActivityModule module, Provider<Logger> loggerProvider, Provider<GeoMapProviderDependencies> geoMapProviderDependenciesProvider, Provider<EditPlaceActivityComponent> dependencyProvider, Provider<Permission> permissionProvider, Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.geoMapProviderDependenciesProvider = geoMapProviderDependenciesProvider;
    this.dependencyProvider = dependencyProvider;
    this.permissionProvider = permissionProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  @Override
  public EditPlaceMapView get() {
    // No result is cached, so two calls produce two views unless the module itself returns a
    // shared one.
    return provideEditPlaceMapView(module, loggerProvider.get(), geoMapProviderDependenciesProvider.get(), dependencyProvider.get(), permissionProvider.get(), experimentalVariablesProvider.get());
  }

  public static EditPlaceMapActivityModule_ProvideEditPlaceMapViewFactory create(EditPlaceMapActivityModule module, Provider<Logger> loggerProvider, Provider<GeoMapProviderDependencies> geoMapProviderDependenciesProvider, Provider<EditPlaceActivityComponent> dependencyProvider, Provider<Permission> permissionProvider, Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new EditPlaceMapActivityModule_ProvideEditPlaceMapViewFactory(module, loggerProvider, geoMapProviderDependenciesProvider, dependencyProvider, permissionProvider, experimentalVariablesProvider);
  }

  public static EditPlaceMapView provideEditPlaceMapView(EditPlaceMapActivityModule instance, Logger logger, GeoMapProviderDependencies dependency, EditPlaceActivityComponent dependency2, Permission permission, ExperimentalVariables experimentalVariables) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideEditPlaceMapView(logger, dependency, dependency2, permission, experimentalVariables), "Cannot return null from a non-@Nullable @Provides method");
  }
}

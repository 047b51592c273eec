/*
 * Builds a VerifyPlaceHomeView on demand by pulling one value from each of six providers and
 * passing them, with the held module, to the module's provideVerifyPlaceHomeView method. get() is
 * the entry point the injection graph calls. create() and the constructor only store the module
 * and the providers, so no dependency is resolved until get() runs. The static
 * provideVerifyPlaceHomeView holds the null check, so the instance path and any direct static call
 * both reject a null view the same way.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.di.view.GenericMapViewDependency;
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeView;
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPlaceActivityModule_ProvideVerifyPlaceHomeViewFactory implements Factory<VerifyPlaceHomeView> {
  /**
   * Module instance whose provideVerifyPlaceHomeView does the actual construction; this class only
   * gathers its arguments.
   */
  private final VerifyPlaceActivityModule module;

  private final Provider<VerifyPlaceActivityComponent> parentProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<GenericMapViewDependency> genericMapViewDependencyProvider;

  private final Provider<Permission> permissionProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<KartaPoiSharedPreferences> kartaPoiSharedPreferencesProvider;

  public VerifyPlaceActivityModule_ProvideVerifyPlaceHomeViewFactory(VerifyPlaceActivityModule module,
      Provider<VerifyPlaceActivityComponent> parentProvider,
      Provider<Logger> loggerProvider,
      Provider<GenericMapViewDependency> genericMapViewDependencyProvider,
      Provider<Permission> permissionProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<KartaPoiSharedPreferences> kartaPoiSharedPreferencesProvider) {
    this.module = module;
    this.parentProvider = parentProvider;
    this.loggerProvider = loggerProvider;
    this.genericMapViewDependencyProvider = genericMapViewDependencyProvider;
    this.permissionProvider = permissionProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.kartaPoiSharedPreferencesProvider = kartaPoiSharedPreferencesProvider;
  }

  @Override
  public VerifyPlaceHomeView get() {
    // Arguments are evaluated left to right, so parent, logger, map view dependency, permission,
    // experimental variables and preferences are fetched in that order, and again on every call.
    // If any provider throws, the module method is never reached.
    return provideVerifyPlaceHomeView(module, parentProvider.get(), loggerProvider.get(), genericMapViewDependencyProvider.get(), permissionProvider.get(), experimentalVariablesProvider.get(), kartaPoiSharedPreferencesProvider.get());
  }

  /**
   * Static counterpart of the constructor; it neither resolves nor checks the providers.
   */
  public static VerifyPlaceActivityModule_ProvideVerifyPlaceHomeViewFactory create(
      VerifyPlaceActivityModule module, Provider<VerifyPlaceActivityComponent> parentProvider,
      Provider<Logger> loggerProvider, Provider<GenericMapViewDependency> genericMapViewDependencyProvider,
      Provider<Permission> permissionProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<KartaPoiSharedPreferences> kartaPoiSharedPreferencesProvider) {
    return new VerifyPlaceActivityModule_ProvideVerifyPlaceHomeViewFactory(module, parentProvider, loggerProvider, genericMapViewDependencyProvider, permissionProvider, experimentalVariablesProvider, kartaPoiSharedPreferencesProvider);
  }

  public static VerifyPlaceHomeView provideVerifyPlaceHomeView(VerifyPlaceActivityModule instance, VerifyPlaceActivityComponent parent,
      Logger logger, GenericMapViewDependency mapViewDependency, Permission permission,
      ExperimentalVariables experimentalVariables,
      KartaPoiSharedPreferences kartaPoiSharedPreferences) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, instead of handing null on to the view's consumers.
    return Preconditions.checkNotNull(instance.provideVerifyPlaceHomeView(parent, logger, mapViewDependency, permission, experimentalVariables, kartaPoiSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}

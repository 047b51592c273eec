/*
 * Dagger factory that exposes HomeActivityModule.provideHomeView as a Provider. get() reads the
 * four input providers in a fixed order (parent component, permission, shared preferences,
 * experimental variables) and passes them with the module to the static provideHomeView, which
 * rejects a null result. The factory keeps no cache; DaggerHomeActivityComponent wraps it in
 * DoubleCheck so it runs once per component.
 */
package com.pridatro.karta.poi.di.home;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.presentation.home.HomeView;
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Auto generated via dagger
 */
@SuppressWarnings("unchecked")
public final class HomeActivityModule_ProvideHomeViewFactory implements Factory<HomeView> {
  private final HomeActivityModule module;

  private final Provider<HomeActivityComponent> parentProvider;

  private final Provider<Permission> permissionProvider;

  /**
   * Despite its name, this supplies the KartaPoiSharedPreferences, which reach the module as its
   * third argument.
   */
  private final Provider<KartaPoiSharedPreferences> kartaPoiSdkDependencyProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public HomeActivityModule_ProvideHomeViewFactory(HomeActivityModule module,
      Provider<HomeActivityComponent> parentProvider, Provider<Permission> permissionProvider,
      Provider<KartaPoiSharedPreferences> kartaPoiSdkDependencyProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.module = module;
    this.parentProvider = parentProvider;
    this.permissionProvider = permissionProvider;
    this.kartaPoiSdkDependencyProvider = kartaPoiSdkDependencyProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  @Override
  public HomeView get() {
    // Every call fetches fresh values from all four providers and asks the module for a new
    // HomeView, so any caching must come from the caller.
    return provideHomeView(module, parentProvider.get(), permissionProvider.get(), kartaPoiSdkDependencyProvider.get(), experimentalVariablesProvider.get());
  }

  public static HomeActivityModule_ProvideHomeViewFactory create(HomeActivityModule module,
      Provider<HomeActivityComponent> parentProvider, Provider<Permission> permissionProvider,
      Provider<KartaPoiSharedPreferences> kartaPoiSdkDependencyProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new HomeActivityModule_ProvideHomeViewFactory(module, parentProvider, permissionProvider, kartaPoiSdkDependencyProvider, experimentalVariablesProvider);
  }

  /**
   * Public and static, so generated code can call the module without a factory instance; a null
   * from the module throws NullPointerException with this message.
   */
  public static HomeView provideHomeView(HomeActivityModule instance, HomeActivityComponent parent,
      Permission permission, KartaPoiSharedPreferences kartaPoiSdkDependency,
      ExperimentalVariables experimentalVariables) {
    return Preconditions.checkNotNull(instance.provideHomeView(parent, permission, kartaPoiSdkDependency, experimentalVariables), "Cannot return null from a non-@Nullable @Provides method");
  }
}

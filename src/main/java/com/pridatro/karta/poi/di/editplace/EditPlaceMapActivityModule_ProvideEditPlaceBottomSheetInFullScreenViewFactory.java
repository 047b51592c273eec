/*
 * Supplies the full-screen bottom-sheet view by handing the module a logger, the activity
 * component, a permission object and experiment settings, each drawn from its own provider. get()
 * resolves the four providers in constructor order and delegates to the static helper, which
 * rejects a null result.
 */
package com.pridatro.karta.poi.di.editplace;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.presentation.editplace.EditPlaceBottomSheetInFullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlaceMapActivityModule_ProvideEditPlaceBottomSheetInFullScreenViewFactory implements Factory<EditPlaceBottomSheetInFullScreenView> {
  private final EditPlaceMapActivityModule module;

  private final Provider<Logger> loggerProvider;

  /**
   * Supplies the whole EditPlaceActivityComponent, which the module receives as the view's
   * dependency argument.
   */
  private final Provider<EditPlaceActivityComponent> dependencyProvider;

  private final Provider<Permission> permissionProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public EditPlaceMapActivityModule_ProvideEditPlaceBottomSheetInFullScreenViewFactory(EditPlaceMapActivityModule module, Provider<Logger> loggerProvider, Provider<EditPlaceActivityComponent> dependencyProvider, Provider<Permission> permissionProvider, Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dependencyProvider = dependencyProvider;
    this.permissionProvider = permissionProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  @Override
  public EditPlaceBottomSheetInFullScreenView get() {
    // Each call resolves all four providers afresh and returns whatever the module builds; reusing
    // a single view requires a caching wrapper around this factory.
    return provideEditPlaceBottomSheetInFullScreenView(module, loggerProvider.get(), dependencyProvider.get(), permissionProvider.get(), experimentalVariablesProvider.get());
  }

  public static EditPlaceMapActivityModule_ProvideEditPlaceBottomSheetInFullScreenViewFactory create(EditPlaceMapActivityModule module, Provider<Logger> loggerProvider, Provider<EditPlaceActivityComponent> dependencyProvider, Provider<Permission> permissionProvider, Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new EditPlaceMapActivityModule_ProvideEditPlaceBottomSheetInFullScreenViewFactory(module, loggerProvider, dependencyProvider, permissionProvider, experimentalVariablesProvider);
  }

  public static EditPlaceBottomSheetInFullScreenView provideEditPlaceBottomSheetInFullScreenView(EditPlaceMapActivityModule instance, Logger logger, EditPlaceActivityComponent dependency, Permission permission, ExperimentalVariables experimentalVariables) {
    // The argument order must match the module method's parameters: logger, activity component,
    // permission, then experiment settings. A null result becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideEditPlaceBottomSheetInFullScreenView(logger, dependency, permission, experimentalVariables), "Cannot return null from a non-@Nullable @Provides method");
  }
}

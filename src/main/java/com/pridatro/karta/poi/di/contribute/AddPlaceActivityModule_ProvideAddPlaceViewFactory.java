/*
 * Builds an AddPlaceView on each get() by pulling a Permission, the AddPlaceActivityComponent, an
 * AddPlaceType and a QEMTracker from their providers and passing them to the module's
 * provideAddPlaceView. create() and the constructor are equivalent ways to wire it. The static
 * provideAddPlaceView lets a caller that already holds the four values skip the providers
 * entirely.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.presentation.addplace.AddPlaceType;
import com.pridatro.karta.poi.presentation.addplace.AddPlaceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPlaceActivityModule_ProvideAddPlaceViewFactory implements Factory<AddPlaceView> {
  private final AddPlaceActivityModule module;

  private final Provider<Permission> permissionProvider;

  private final Provider<AddPlaceActivityComponent> dependencyProvider;

  private final Provider<AddPlaceType> addPlaceTypeProvider;

  private final Provider<QEMTracker> qemTrackerProvider;

  public AddPlaceActivityModule_ProvideAddPlaceViewFactory(AddPlaceActivityModule module,
      Provider<Permission> permissionProvider,
      Provider<AddPlaceActivityComponent> dependencyProvider,
      Provider<AddPlaceType> addPlaceTypeProvider, Provider<QEMTracker> qemTrackerProvider) {
    this.module = module;
    this.permissionProvider = permissionProvider;
    this.dependencyProvider = dependencyProvider;
    this.addPlaceTypeProvider = addPlaceTypeProvider;
    this.qemTrackerProvider = qemTrackerProvider;
  }

  @Override
  public AddPlaceView get() {
    // All four provider values are requested in parameter order on every call. Whether they are
    // new objects depends on how each provider is scoped.
    return provideAddPlaceView(module, permissionProvider.get(), dependencyProvider.get(), addPlaceTypeProvider.get(), qemTrackerProvider.get());
  }

  public static AddPlaceActivityModule_ProvideAddPlaceViewFactory create(
      AddPlaceActivityModule module, Provider<Permission> permissionProvider,
      Provider<AddPlaceActivityComponent> dependencyProvider,
      Provider<AddPlaceType> addPlaceTypeProvider, Provider<QEMTracker> qemTrackerProvider) {
    return new AddPlaceActivityModule_ProvideAddPlaceViewFactory(module, permissionProvider, dependencyProvider, addPlaceTypeProvider, qemTrackerProvider);
  }

  // A null from the module method becomes a NullPointerException with the message below, so
  // callers never receive null. The arguments themselves are passed through unchecked.
  public static AddPlaceView provideAddPlaceView(AddPlaceActivityModule instance,
      Permission permission, AddPlaceActivityComponent dependency, AddPlaceType addPlaceType,
      QEMTracker qemTracker) {
    return Preconditions.checkNotNull(instance.provideAddPlaceView(permission, dependency, addPlaceType, qemTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the full-screen bottom-sheet view model by asking the module to build it from a
 * location manager and a logger drawn from two providers. get() resolves both providers and
 * delegates to the static helper, which callers can also use directly when they already hold both
 * values.
 */
package com.pridatro.karta.poi.di.editplace;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.presentation.editplace.EditPlaceBottomSheetInFullScreenViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlaceBottomSheetInFullScreenViewModule_ProvideEditPlaceBottomSheetInFullScreenViewModelFactory implements Factory<EditPlaceBottomSheetInFullScreenViewModel> {
  private final EditPlaceBottomSheetInFullScreenViewModule module;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  private final Provider<Logger> loggerProvider;

  public EditPlaceBottomSheetInFullScreenViewModule_ProvideEditPlaceBottomSheetInFullScreenViewModelFactory(EditPlaceBottomSheetInFullScreenViewModule module, Provider<LocationKitManager> locationKitManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.locationKitManagerProvider = locationKitManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EditPlaceBottomSheetInFullScreenViewModel get() {
    // Nothing is cached: each call fetches fresh inputs and asks the module for a new result, so a
    // single instance needs a caching wrapper such as DoubleCheck around this factory.
    return provideEditPlaceBottomSheetInFullScreenViewModel(module, locationKitManagerProvider.get(), loggerProvider.get());
  }

  public static EditPlaceBottomSheetInFullScreenViewModule_ProvideEditPlaceBottomSheetInFullScreenViewModelFactory create(EditPlaceBottomSheetInFullScreenViewModule module, Provider<LocationKitManager> locationKitManagerProvider, Provider<Logger> loggerProvider) {
    return new EditPlaceBottomSheetInFullScreenViewModule_ProvideEditPlaceBottomSheetInFullScreenViewModelFactory(module, locationKitManagerProvider, loggerProvider);
  }

  public static EditPlaceBottomSheetInFullScreenViewModel provideEditPlaceBottomSheetInFullScreenViewModel(EditPlaceBottomSheetInFullScreenViewModule instance, LocationKitManager locationKitManager, Logger logger) {
    // A null from the module method raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideEditPlaceBottomSheetInFullScreenViewModel(locationKitManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

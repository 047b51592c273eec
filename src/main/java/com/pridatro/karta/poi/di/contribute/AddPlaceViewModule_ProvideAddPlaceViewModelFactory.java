/*
 * Supplies AddPlaceViewModel instances. On each get() it asks ten providers for location,
 * submission, edit submission, dialog timer, place type, experiment, Wi-Fi scan, logging, image
 * evaluation and permission objects, then passes them with the stored AddPlaceViewModule to
 * provideAddPlaceViewModel. The static create() builds a factory from the same module and
 * providers, and the static provideAddPlaceViewModel lets a caller that already has the ten values
 * call the module directly. Only the module's result is checked; a null argument passes through
 * unchanged.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.presentation.addplace.AddPlaceType;
import com.pridatro.karta.poi.presentation.addplace.AddPlaceViewModel;
import com.pridatro.karta.poi.usecase.SubmitEditPoiUseCase;
import com.pridatro.karta.poi.usecase.SubmitPoiUseCase;
import com.pridatro.karta.poi.usecase.ml.ImageMLEvaluateUseCase;
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase;
import com.pridatro.karta.poi.usecase.wifi.WifiScanUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPlaceViewModule_ProvideAddPlaceViewModelFactory implements Factory<AddPlaceViewModel> {
  // The module instance whose provideAddPlaceViewModel builds the view model. The factory holds it
  // for its whole lifetime.
  private final AddPlaceViewModule module;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  private final Provider<SubmitPoiUseCase> submitPoiUseCaseProvider;

  private final Provider<SubmitEditPoiUseCase> submitEditPoiUseCaseProvider;

  private final Provider<SubmitDialogTimerUseCase> submitDialogTimerUseCaseProvider;

  private final Provider<AddPlaceType> addPlaceTypeProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<WifiScanUseCase> wifiScanUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ImageMLEvaluateUseCase> imageMLEvaluateUseCaseProvider;

  private final Provider<Permission> permissionProvider;

  // The constructor only stores references, so no provider is called until get().
  public AddPlaceViewModule_ProvideAddPlaceViewModelFactory(AddPlaceViewModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<SubmitPoiUseCase> submitPoiUseCaseProvider,
      Provider<SubmitEditPoiUseCase> submitEditPoiUseCaseProvider,
      Provider<SubmitDialogTimerUseCase> submitDialogTimerUseCaseProvider,
      Provider<AddPlaceType> addPlaceTypeProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<WifiScanUseCase> wifiScanUseCaseProvider, Provider<Logger> loggerProvider,
      Provider<ImageMLEvaluateUseCase> imageMLEvaluateUseCaseProvider,
      Provider<Permission> permissionProvider) {
    this.module = module;
    this.locationKitManagerProvider = locationKitManagerProvider;
    this.submitPoiUseCaseProvider = submitPoiUseCaseProvider;
    this.submitEditPoiUseCaseProvider = submitEditPoiUseCaseProvider;
    this.submitDialogTimerUseCaseProvider = submitDialogTimerUseCaseProvider;
    this.addPlaceTypeProvider = addPlaceTypeProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.wifiScanUseCaseProvider = wifiScanUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.imageMLEvaluateUseCaseProvider = imageMLEvaluateUseCaseProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public AddPlaceViewModel get() {
    // All ten get() calls run before the module method, in the order of its parameters, so a
    // provider that throws stops the build before any view model exists. Repeated calls repeat
    // every lookup, and any reuse depends on how each provider is scoped.
    return provideAddPlaceViewModel(module, locationKitManagerProvider.get(), submitPoiUseCaseProvider.get(), submitEditPoiUseCaseProvider.get(), submitDialogTimerUseCaseProvider.get(), addPlaceTypeProvider.get(), experimentalVariablesProvider.get(), wifiScanUseCaseProvider.get(), loggerProvider.get(), imageMLEvaluateUseCaseProvider.get(), permissionProvider.get());
  }

  // Argument order matches the constructor. The ten provider types are all distinct, so swapping
  // any two of them fails to compile.
  public static AddPlaceViewModule_ProvideAddPlaceViewModelFactory create(
      AddPlaceViewModule module, Provider<LocationKitManager> locationKitManagerProvider,
      Provider<SubmitPoiUseCase> submitPoiUseCaseProvider,
      Provider<SubmitEditPoiUseCase> submitEditPoiUseCaseProvider,
      Provider<SubmitDialogTimerUseCase> submitDialogTimerUseCaseProvider,
      Provider<AddPlaceType> addPlaceTypeProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<WifiScanUseCase> wifiScanUseCaseProvider, Provider<Logger> loggerProvider,
      Provider<ImageMLEvaluateUseCase> imageMLEvaluateUseCaseProvider,
      Provider<Permission> permissionProvider) {
    return new AddPlaceViewModule_ProvideAddPlaceViewModelFactory(module, locationKitManagerProvider, submitPoiUseCaseProvider, submitEditPoiUseCaseProvider, submitDialogTimerUseCaseProvider, addPlaceTypeProvider, experimentalVariablesProvider, wifiScanUseCaseProvider, loggerProvider, imageMLEvaluateUseCaseProvider, permissionProvider);
  }

  // The null check covers the result only. If the module returns null, NullPointerException is
  // thrown with the message below.
  public static AddPlaceViewModel provideAddPlaceViewModel(AddPlaceViewModule instance,
      LocationKitManager locationKitManager, SubmitPoiUseCase submitPoiUseCase,
      SubmitEditPoiUseCase submitEditPoiUseCase,
      SubmitDialogTimerUseCase submitDialogTimerUseCase, AddPlaceType addPlaceType,
      ExperimentalVariables experimentalVariables, WifiScanUseCase wifiScanUseCase, Logger logger,
      ImageMLEvaluateUseCase imageMLEvaluateUseCase, Permission permission) {
    return Preconditions.checkNotNull(instance.provideAddPlaceViewModel(locationKitManager, submitPoiUseCase, submitEditPoiUseCase, submitDialogTimerUseCase, addPlaceType, experimentalVariables, wifiScanUseCase, logger, imageMLEvaluateUseCase, permission), "Cannot return null from a non-@Nullable @Provides method");
  }
}

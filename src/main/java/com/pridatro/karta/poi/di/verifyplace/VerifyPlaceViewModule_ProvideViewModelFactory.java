/*
 * Produces a VerifyPlaceHomeViewModel from a LocationKitManager, a VerifyPlaceHomeUseCase and a
 * Logger. Each get resolves all three providers afresh and asks the module for a view model, and
 * this class keeps no view model between calls. The static create and provideViewModel methods
 * give the same result without holding a factory instance.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeViewModel;
import com.pridatro.karta.poi.usecase.verifyplace.VerifyPlaceHomeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPlaceViewModule_ProvideViewModelFactory implements Factory<VerifyPlaceHomeViewModel> {
  private final VerifyPlaceViewModule module;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  /**
   * Because this is a provider, a use case is requested at each get, not once when the factory is
   * made.
   */
  private final Provider<VerifyPlaceHomeUseCase> verifyPlaceHomeUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public VerifyPlaceViewModule_ProvideViewModelFactory(VerifyPlaceViewModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<VerifyPlaceHomeUseCase> verifyPlaceHomeUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.locationKitManagerProvider = locationKitManagerProvider;
    this.verifyPlaceHomeUseCaseProvider = verifyPlaceHomeUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public VerifyPlaceHomeViewModel get() {
    // Arguments are resolved in parameter order (location manager, then use case, then logger)
    // before the module is called; an exception from any provider stops construction.
    return provideViewModel(module, locationKitManagerProvider.get(), verifyPlaceHomeUseCaseProvider.get(), loggerProvider.get());
  }

  public static VerifyPlaceViewModule_ProvideViewModelFactory create(
      VerifyPlaceViewModule module, Provider<LocationKitManager> locationKitManagerProvider,
      Provider<VerifyPlaceHomeUseCase> verifyPlaceHomeUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new VerifyPlaceViewModule_ProvideViewModelFactory(module, locationKitManagerProvider, verifyPlaceHomeUseCaseProvider, loggerProvider);
  }

  public static VerifyPlaceHomeViewModel provideViewModel(VerifyPlaceViewModule instance,
      LocationKitManager locationKitManager, VerifyPlaceHomeUseCase verifyPlaceHomeUseCase,
      Logger logger) {
    // A null view model from the module becomes a NullPointerException carrying the fixed message.
    return Preconditions.checkNotNull(instance.provideViewModel(locationKitManager, verifyPlaceHomeUseCase, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

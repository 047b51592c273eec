/*
 * Supplies a HomeViewModel on request. It pulls a LocationKitManager, a HomeFeedUseCase and a
 * Logger from the three providers and hands them to the module's provideViewModel. The class keeps
 * no instance between calls, so whether a dependency is reused depends only on the providers
 * passed in.
 */
package com.pridatro.karta.poi.di.home;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.presentation.home.HomeViewModel;
import com.pridatro.karta.poi.usecase.HomeFeedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeViewModule_ProvideViewModelFactory implements Factory<HomeViewModel> {
  /**
   * Module whose provideViewModel builds the view model; it is held here so that get can call it
   * on every request.
   */
  private final HomeViewModule module;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  private final Provider<HomeFeedUseCase> homeFeedUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public HomeViewModule_ProvideViewModelFactory(HomeViewModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<HomeFeedUseCase> homeFeedUseCaseProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.locationKitManagerProvider = locationKitManagerProvider;
    this.homeFeedUseCaseProvider = homeFeedUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each provider is read afresh on every call, in parameter order. A provider that throws stops
    // the call before the module is reached.
    return provideViewModel(module, locationKitManagerProvider.get(), homeFeedUseCaseProvider.get(), loggerProvider.get());
  }

  public static HomeViewModule_ProvideViewModelFactory create(HomeViewModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<HomeFeedUseCase> homeFeedUseCaseProvider, Provider<Logger> loggerProvider) {
    return new HomeViewModule_ProvideViewModelFactory(module, locationKitManagerProvider, homeFeedUseCaseProvider, loggerProvider);
  }

  public static HomeViewModel provideViewModel(HomeViewModule instance,
      LocationKitManager locationKitManager, HomeFeedUseCase homeFeedUseCase, Logger logger) {
    // A null from the module causes Preconditions.checkNotNull to throw NullPointerException with
    // this message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideViewModel(locationKitManager, homeFeedUseCase, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

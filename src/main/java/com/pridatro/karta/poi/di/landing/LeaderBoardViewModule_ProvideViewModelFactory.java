/*
 * Builds a LeaderBoardViewModel from a LocationKitManager, a LeaderBoardUseCase and a Logger
 * through LeaderBoardViewModule.provideViewModel. Its LeaderBoardUseCase input has the type that
 * LeaderBoardViewModule_ProvideLeaderBoardUseCaseFactory in this package produces. The state is
 * the module plus three providers fixed at construction. get() resolves the providers, and the
 * static provideViewModel null-checks what the module returns.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.presentation.landing.leaderboard.LeaderBoardViewModel;
import com.pridatro.karta.poi.usecase.LeaderBoardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeaderBoardViewModule_ProvideViewModelFactory implements Factory<LeaderBoardViewModel> {
  private final LeaderBoardViewModule module;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  private final Provider<LeaderBoardUseCase> leaderBoardUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Stores references only; the providers are neither resolved nor checked for null until get()
   * runs.
   */
  public LeaderBoardViewModule_ProvideViewModelFactory(LeaderBoardViewModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<LeaderBoardUseCase> leaderBoardUseCaseProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.locationKitManagerProvider = locationKitManagerProvider;
    this.leaderBoardUseCaseProvider = leaderBoardUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Resolves the location manager, the use case, then the logger on each call. A throw from one
   * skips the rest, and no view model is kept between calls.
   */
  @Override
  public LeaderBoardViewModel get() {
    return provideViewModel(module, locationKitManagerProvider.get(), leaderBoardUseCaseProvider.get(), loggerProvider.get());
  }

  public static LeaderBoardViewModule_ProvideViewModelFactory create(LeaderBoardViewModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<LeaderBoardUseCase> leaderBoardUseCaseProvider, Provider<Logger> loggerProvider) {
    return new LeaderBoardViewModule_ProvideViewModelFactory(module, locationKitManagerProvider, leaderBoardUseCaseProvider, loggerProvider);
  }

  /**
   * Callable with concrete instances to skip providers. A null view model from the module throws
   * NullPointerException with the message below.
   */
  public static LeaderBoardViewModel provideViewModel(LeaderBoardViewModule instance,
      LocationKitManager locationKitManager, LeaderBoardUseCase leaderBoardUseCase, Logger logger) {
    return Preconditions.checkNotNull(instance.provideViewModel(locationKitManager, leaderBoardUseCase, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces a LeaderBoardUseCase by handing a GeoCollectionRepo and a Logger to
 * LeaderBoardViewModule, the same module the leaderboard view model factory in this package uses.
 * Only the module and the two providers are kept. get() resolves them on each call and passes them
 * through the static provideLeaderBoardUseCase, which rejects a null result.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.LeaderBoardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeaderBoardViewModule_ProvideLeaderBoardUseCaseFactory implements Factory<LeaderBoardUseCase> {
  private final LeaderBoardViewModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  public LeaderBoardViewModule_ProvideLeaderBoardUseCaseFactory(LeaderBoardViewModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * The repo is resolved before the logger, and nothing is cached, so each call reaches the module
   * method again.
   */
  @Override
  public LeaderBoardUseCase get() {
    return provideLeaderBoardUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get());
  }

  public static LeaderBoardViewModule_ProvideLeaderBoardUseCaseFactory create(
      LeaderBoardViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    return new LeaderBoardViewModule_ProvideLeaderBoardUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider);
  }

  /**
   * Direct entry point for callers with concrete values. A null from the module throws
   * NullPointerException with this message.
   */
  public static LeaderBoardUseCase provideLeaderBoardUseCase(LeaderBoardViewModule instance,
      GeoCollectionRepo geoCollectionRepo, Logger logger) {
    return Preconditions.checkNotNull(instance.provideLeaderBoardUseCase(geoCollectionRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

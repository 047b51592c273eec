/*
 * Builds a NearByPlaceUseCase for injection by handing a CrowdsourcingRepo and a Logger to
 * LandingPlaceViewModule.provideNearbyPlaceUseCase. The constructor and create() store the module
 * and providers without resolving or null-checking them, so a null provider fails only when get()
 * runs.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.usecase.NearByPlaceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceViewModule_ProvideNearbyPlaceUseCaseFactory implements Factory<NearByPlaceUseCase> {
  private final LandingPlaceViewModule module;

  private final Provider<CrowdsourcingRepo> crowdSourcingRepoProvider;

  private final Provider<Logger> loggerProvider;

  public LandingPlaceViewModule_ProvideNearbyPlaceUseCaseFactory(LandingPlaceViewModule module,
      Provider<CrowdsourcingRepo> crowdSourcingRepoProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.crowdSourcingRepoProvider = crowdSourcingRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call resolves the repo provider, then the logger provider, and asks the module for a
   * result again; nothing is cached in this factory.
   */
  @Override
  public NearByPlaceUseCase get() {
    return provideNearbyPlaceUseCase(module, crowdSourcingRepoProvider.get(), loggerProvider.get());
  }

  public static LandingPlaceViewModule_ProvideNearbyPlaceUseCaseFactory create(
      LandingPlaceViewModule module, Provider<CrowdsourcingRepo> crowdSourcingRepoProvider,
      Provider<Logger> loggerProvider) {
    return new LandingPlaceViewModule_ProvideNearbyPlaceUseCaseFactory(module, crowdSourcingRepoProvider, loggerProvider);
  }

  /**
   * Static, so callers holding concrete dependencies can skip providers. The module's return value
   * is checked, and a null throws NullPointerException with this message.
   */
  public static NearByPlaceUseCase provideNearbyPlaceUseCase(LandingPlaceViewModule instance,
      CrowdsourcingRepo crowdSourcingRepo, Logger logger) {
    return Preconditions.checkNotNull(instance.provideNearbyPlaceUseCase(crowdSourcingRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

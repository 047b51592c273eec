/*
 * Supplies a CategoriesUseCase built from a CrowdsourcingRepo, a Logger and Gson through
 * CategoryViewModule.provideCategoriesUseCase. get resolves the three providers in declaration
 * order. It passes the results to the static provideCategoriesUseCase, which calls the module and
 * converts a null result into NullPointerException.
 */
package com.pridatro.karta.poi.di.contribute;

import com.google.gson.Gson;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.usecase.CategoriesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryViewModule_ProvideCategoriesUseCaseFactory implements Factory<CategoriesUseCase> {
  private final CategoryViewModule module;

  private final Provider<CrowdsourcingRepo> crowdsourcingRepoProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Gson> gsonProvider;

  public CategoryViewModule_ProvideCategoriesUseCaseFactory(CategoryViewModule module,
      Provider<CrowdsourcingRepo> crowdsourcingRepoProvider, Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.crowdsourcingRepoProvider = crowdsourcingRepoProvider;
    this.loggerProvider = loggerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CategoriesUseCase get() {
    // Every call resolves all three providers again, so whether the repo or Gson instances are
    // shared is decided by the providers passed to create.
    return provideCategoriesUseCase(module, crowdsourcingRepoProvider.get(), loggerProvider.get(), gsonProvider.get());
  }

  public static CategoryViewModule_ProvideCategoriesUseCaseFactory create(
      CategoryViewModule module, Provider<CrowdsourcingRepo> crowdsourcingRepoProvider,
      Provider<Logger> loggerProvider, Provider<Gson> gsonProvider) {
    return new CategoryViewModule_ProvideCategoriesUseCaseFactory(module, crowdsourcingRepoProvider, loggerProvider, gsonProvider);
  }

  /**
   * The order of arguments here (repo, logger, gson) must match
   * CategoryViewModule.provideCategoriesUseCase exactly, because they are passed positionally.
   */
  public static CategoriesUseCase provideCategoriesUseCase(CategoryViewModule instance,
      CrowdsourcingRepo crowdsourcingRepo, Logger logger, Gson gson) {
    return Preconditions.checkNotNull(instance.provideCategoriesUseCase(crowdsourcingRepo, logger, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}

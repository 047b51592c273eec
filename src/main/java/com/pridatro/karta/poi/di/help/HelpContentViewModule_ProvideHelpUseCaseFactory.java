/*
 * Produces a ContentUseCase from HelpContentViewModule, a CrowdsourcingRepo and a Logger. get
 * resolves both providers and passes their values to the module's provideHelpUseCase. It keeps no
 * instance, so each get calls both providers and the module again. The static create and the
 * constructor are equivalent, and the static provideHelpUseCase serves callers that already hold
 * the values. A null use case from the module throws NullPointerException.
 */
package com.pridatro.karta.poi.di.help;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.usecase.ContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpContentViewModule_ProvideHelpUseCaseFactory implements Factory<ContentUseCase> {
  private final HelpContentViewModule module;

  private final Provider<CrowdsourcingRepo> crowdsourcingRepoProvider;

  private final Provider<Logger> loggerProvider;

  public HelpContentViewModule_ProvideHelpUseCaseFactory(HelpContentViewModule module,
      Provider<CrowdsourcingRepo> crowdsourcingRepoProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.crowdsourcingRepoProvider = crowdsourcingRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ContentUseCase get() {
    // Java evaluates arguments left to right, so the repo is fetched before the logger. If the
    // repo provider throws, the logger is never read.
    return provideHelpUseCase(module, crowdsourcingRepoProvider.get(), loggerProvider.get());
  }

  public static HelpContentViewModule_ProvideHelpUseCaseFactory create(
      HelpContentViewModule module, Provider<CrowdsourcingRepo> crowdsourcingRepoProvider,
      Provider<Logger> loggerProvider) {
    return new HelpContentViewModule_ProvideHelpUseCaseFactory(module, crowdsourcingRepoProvider, loggerProvider);
  }

  public static ContentUseCase provideHelpUseCase(HelpContentViewModule instance,
      CrowdsourcingRepo crowdsourcingRepo, Logger logger) {
    // The module receives the already-resolved values, so any null check on the repo or logger has
    // to happen in the providers upstream, as the component's adapters do.
    return Preconditions.checkNotNull(instance.provideHelpUseCase(crowdsourcingRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

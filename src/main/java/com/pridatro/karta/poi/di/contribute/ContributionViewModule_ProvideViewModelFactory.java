/*
 * Builds a ContributionViewModel by pulling a ContributionUseCase, CampaignUseCase,
 * LocationKitManager and Logger from their providers and passing them to
 * ContributionViewModule.provideViewModel. Callers can hold an instance made through create and
 * call get. They can also call the static provideViewModel with instances they already have. Both
 * paths reject a null result from the module.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionViewModel;
import com.pridatro.karta.poi.usecase.CampaignUseCase;
import com.pridatro.karta.poi.usecase.ContributionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContributionViewModule_ProvideViewModelFactory implements Factory<ContributionViewModel> {
  /**
   * Module whose provideViewModel does the actual construction; this class only gathers its
   * arguments.
   */
  private final ContributionViewModule module;

  private final Provider<ContributionUseCase> contributionUseCaseProvider;

  private final Provider<CampaignUseCase> campaignUseCaseProvider;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  private final Provider<Logger> loggerProvider;

  public ContributionViewModule_ProvideViewModelFactory(ContributionViewModule module,
      Provider<ContributionUseCase> contributionUseCaseProvider,
      Provider<CampaignUseCase> campaignUseCaseProvider,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.contributionUseCaseProvider = contributionUseCaseProvider;
    this.campaignUseCaseProvider = campaignUseCaseProvider;
    this.locationKitManagerProvider = locationKitManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ContributionViewModel get() {
    // Each call asks all four providers again and calls the module again, so this factory keeps no
    // instance of its own; any sharing depends on the providers passed in or on the module. A null
    // from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideViewModel(contributionUseCaseProvider.get(), campaignUseCaseProvider.get(), locationKitManagerProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContributionViewModule_ProvideViewModelFactory create(ContributionViewModule module,
      Provider<ContributionUseCase> contributionUseCaseProvider,
      Provider<CampaignUseCase> campaignUseCaseProvider,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<Logger> loggerProvider) {
    return new ContributionViewModule_ProvideViewModelFactory(module, contributionUseCaseProvider, campaignUseCaseProvider, locationKitManagerProvider, loggerProvider);
  }

  /**
   * Applies the same null check as get, for callers that already hold the four dependencies and
   * need no providers.
   */
  public static ContributionViewModel provideViewModel(ContributionViewModule module,
      ContributionUseCase contributionUseCase, CampaignUseCase campaignUseCase,
      LocationKitManager locationKitManager, Logger logger) {
    return Preconditions.checkNotNull(module.provideViewModel(contributionUseCase, campaignUseCase, locationKitManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

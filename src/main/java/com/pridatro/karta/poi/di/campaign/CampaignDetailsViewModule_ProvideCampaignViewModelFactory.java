/*
 * Exposes the CampaignDetailsViewModel as a Dagger Factory. get() takes a
 * CampaignDetailsViewModelFactory from its provider and asks the module's provideCampaignViewModel
 * to produce the view model from it. A null result is turned into NullPointerException.
 */
package com.pridatro.karta.poi.di.campaign;

import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsViewModel;
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CampaignDetailsViewModule_ProvideCampaignViewModelFactory implements Factory<CampaignDetailsViewModel> {
  private final CampaignDetailsViewModule module;

  /**
   * Values of this type come from the same module's provideCampaignViewModelFactory, wrapped by
   * CampaignDetailsViewModule_ProvideCampaignViewModelFactoryFactory.
   */
  private final Provider<CampaignDetailsViewModelFactory> viewModelFactoryProvider;

  public CampaignDetailsViewModule_ProvideCampaignViewModelFactory(
      CampaignDetailsViewModule module,
      Provider<CampaignDetailsViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public CampaignDetailsViewModel get() {
    // Nothing is cached here: each call obtains the factory from its provider and invokes the
    // module again.
    return provideCampaignViewModel(module, viewModelFactoryProvider.get());
  }

  public static CampaignDetailsViewModule_ProvideCampaignViewModelFactory create(
      CampaignDetailsViewModule module,
      Provider<CampaignDetailsViewModelFactory> viewModelFactoryProvider) {
    return new CampaignDetailsViewModule_ProvideCampaignViewModelFactory(module, viewModelFactoryProvider);
  }

  public static CampaignDetailsViewModel provideCampaignViewModel(
      CampaignDetailsViewModule instance, CampaignDetailsViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(instance.provideCampaignViewModel(viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

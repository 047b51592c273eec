/*
 * Fills a CampaignDetailsView with two values when injectMembers runs: a deferred view model and
 * an ExperimentalVariables object that is resolved right away. Each value goes through a static
 * helper that only assigns the field, so a caller can also set one field alone.
 */
package com.pridatro.karta.poi.presentation.campaign;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CampaignDetailsView_MembersInjector implements MembersInjector<CampaignDetailsView> {
  private final Provider<CampaignDetailsViewModel> viewModelProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public CampaignDetailsView_MembersInjector(Provider<CampaignDetailsViewModel> viewModelProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  public static MembersInjector<CampaignDetailsView> create(
      Provider<CampaignDetailsViewModel> viewModelProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new CampaignDetailsView_MembersInjector(viewModelProvider, experimentalVariablesProvider);
  }

  @Override
  public void injectMembers(CampaignDetailsView instance) {
    // No view model exists after this line. The Lazy builds it on the first get and returns the
    // same object on later calls from this view.
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    // Resolved while injection runs, so the view can read this field directly with no get call, as
    // soon as injectMembers returns.
    injectExperimentalVariables(instance, experimentalVariablesProvider.get());
  }

  public static void injectViewModelProvider(CampaignDetailsView instance,
      Lazy<CampaignDetailsViewModel> viewModelProvider) {
    // Replaces whatever handle the field held before. It does no null check, so passing null
    // leaves the field null.
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectExperimentalVariables(CampaignDetailsView instance,
      ExperimentalVariables experimentalVariables) {
    instance.experimentalVariables = experimentalVariables;
  }
}

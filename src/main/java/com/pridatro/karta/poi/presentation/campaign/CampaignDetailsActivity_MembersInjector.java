/*
 * Gives a CampaignDetailsActivity a Lazy handle to its CampaignDetailsView, stored in the
 * activity's detailsView field when injectMembers runs.
 */
package com.pridatro.karta.poi.presentation.campaign;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CampaignDetailsActivity_MembersInjector implements MembersInjector<CampaignDetailsActivity> {
  private final Provider<CampaignDetailsView> detailsViewProvider;

  public CampaignDetailsActivity_MembersInjector(Provider<CampaignDetailsView> detailsViewProvider) {
    this.detailsViewProvider = detailsViewProvider;
  }

  public static MembersInjector<CampaignDetailsActivity> create(
      Provider<CampaignDetailsView> detailsViewProvider) {
    return new CampaignDetailsActivity_MembersInjector(detailsViewProvider);
  }

  @Override
  public void injectMembers(CampaignDetailsActivity instance) {
    // The view is not built here. The wrapper calls the provider on the activity's first get and
    // returns that same instance after that.
    injectDetailsView(instance, DoubleCheck.lazy(detailsViewProvider));
  }

  public static void injectDetailsView(CampaignDetailsActivity instance,
      Lazy<CampaignDetailsView> detailsView) {
    instance.detailsView = detailsView;
  }
}

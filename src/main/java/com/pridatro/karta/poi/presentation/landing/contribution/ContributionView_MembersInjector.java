/*
 * Field-injects ContributionView with its view model, an upload scheduler, a contribution event
 * tracker and the client name string. injectMembers wraps every stored provider in its own
 * DoubleCheck.lazy handle, so no provider runs during injection. Each value is built on the first
 * get() of its handle and reused by later calls on that handle. create and the constructor only
 * store the four providers, and the static setters write each handle to the view's field.
 */
package com.pridatro.karta.poi.presentation.landing.contribution;

import com.pridatro.karta.poi.component.analytic.tracker.PoiContributionEventTracker;
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Named;
import javax.inject.Provider;

public final class ContributionView_MembersInjector implements MembersInjector<ContributionView> {
  private final Provider<ContributionViewModel> viewModelProvider;

  private final Provider<PoiUploadScheduler> poiUploadSchedulerProvider;

  private final Provider<PoiContributionEventTracker> contributionEventTrackerProvider;

  /**
   * The String type alone does not say which string is meant; the qualifier on injectClientName
   * names the ClientTypeName binding that must be passed here.
   */
  private final Provider<String> clientNameProvider;

  public ContributionView_MembersInjector(Provider<ContributionViewModel> viewModelProvider,
      Provider<PoiUploadScheduler> poiUploadSchedulerProvider,
      Provider<PoiContributionEventTracker> contributionEventTrackerProvider,
      Provider<String> clientNameProvider) {
    this.viewModelProvider = viewModelProvider;
    this.poiUploadSchedulerProvider = poiUploadSchedulerProvider;
    this.contributionEventTrackerProvider = contributionEventTrackerProvider;
    this.clientNameProvider = clientNameProvider;
  }

  public static MembersInjector<ContributionView> create(
      Provider<ContributionViewModel> viewModelProvider,
      Provider<PoiUploadScheduler> poiUploadSchedulerProvider,
      Provider<PoiContributionEventTracker> contributionEventTrackerProvider,
      Provider<String> clientNameProvider) {
    return new ContributionView_MembersInjector(viewModelProvider, poiUploadSchedulerProvider, contributionEventTrackerProvider, clientNameProvider);
  }

  /**
   * No get() on a provider runs here, so building a dependency cannot make injection fail; any
   * such failure surfaces later, at the first get() of the relevant handle.
   */
  @Override
  public void injectMembers(ContributionView instance) {
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    // The scheduler is held lazily like the rest, so it is created only when the view first calls
    // get() on its handle.
    injectPoiUploadScheduler(instance, DoubleCheck.lazy(poiUploadSchedulerProvider));
    injectContributionEventTracker(instance, DoubleCheck.lazy(contributionEventTrackerProvider));
    injectClientName(instance, DoubleCheck.lazy(clientNameProvider));
  }

  public static void injectViewModelProvider(ContributionView instance,
      Lazy<ContributionViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectPoiUploadScheduler(ContributionView instance,
      Lazy<PoiUploadScheduler> poiUploadScheduler) {
    instance.poiUploadScheduler = poiUploadScheduler;
  }

  public static void injectContributionEventTracker(ContributionView instance,
      Lazy<PoiContributionEventTracker> contributionEventTracker) {
    instance.contributionEventTracker = contributionEventTracker;
  }

  @Named("ClientTypeName")
  public static void injectClientName(ContributionView instance, Lazy<String> clientName) {
    instance.clientName = clientName;
  }
}

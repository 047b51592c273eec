/*
 * Builds the object graph for ContributionView and fills its fields with it, using the Dagger
 * runtime helpers. The caller sets a ContributionViewModule and a ContributionDependency on the
 * Builder, and build() passes both to initialize, which wires every provider field once. Objects
 * that come from the dependency are fetched from it again on each provider call. The two use cases
 * and the view model come from module factories and are cached, so there is one of each per
 * component. inject then hands the view a Lazy for each of its four fields, so nothing is resolved
 * until the view first asks.
 */
package com.pridatro.karta.poi.di.contribute;

import com.google.gson.Gson;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.PoiContributionEventTracker;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionView;
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionViewModel;
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionView_MembersInjector;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.CampaignUseCase;
import com.pridatro.karta.poi.usecase.ContributionUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContributionViewComponent implements ContributionViewComponent {
  /**
   * The fields backed by the dependency (the two repos, tracker, Gson, logger, location manager,
   * scheduler and client name) are uncached adapters. Only the three module-backed fields below
   * hold DoubleCheck providers that keep one instance.
   */
  private Provider<CrowdsourcingRepo> crowdSourcingRepoProvider;

  private Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private Provider<PoiContributionEventTracker> poiContributionEventTrackerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Logger> loggerProvider;

  private Provider<ContributionUseCase> provideContributionUseCaseProvider;

  private Provider<CampaignUseCase> provideCampaignUseCaseProvider;

  private Provider<LocationKitManager> locationKitManagerProvider;

  private Provider<ContributionViewModel> provideViewModelProvider;

  private Provider<PoiUploadScheduler> poiUploadSchedulerProvider;

  private Provider<String> provideClientNameProvider;

  /**
   * Only Builder.build reaches this, and it does so only after it has confirmed that both
   * parameters are set.
   */
  private DaggerContributionViewComponent(ContributionViewModule contributionViewModuleParam, 
      ContributionDependency contributionDependencyParam) {
    initialize(contributionViewModuleParam, contributionDependencyParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in dependency order: every provider handed to a factory must already be
   * assigned, or the factory would capture null. For example, moving the view-model line above the
   * use-case lines would give that factory null use-case providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ContributionViewModule contributionViewModuleParam,
      final ContributionDependency contributionDependencyParam) {
    this.geoCollectionRepoProvider = new GeoCollectionRepoProvider(contributionDependencyParam);
    this.crowdSourcingRepoProvider = new CrowdsourcingRepoProvider(contributionDependencyParam);
    this.poiContributionEventTrackerProvider = new PoiContributionEventTrackerProvider(contributionDependencyParam);
    this.gsonProvider = new GsonProvider(contributionDependencyParam);
    this.loggerProvider = new LoggerProvider(contributionDependencyParam);
    // DoubleCheck.provider builds the use case on the first get() and caches it behind
    // double-checked locking. The view-model factory and any later caller therefore share one
    // ContributionUseCase for the component's life.
    this.provideContributionUseCaseProvider = DoubleCheck.provider(ContributionViewModule_ProvideContributionUseCaseFactory.create(contributionViewModuleParam, geoCollectionRepoProvider, crowdSourcingRepoProvider, poiContributionEventTrackerProvider, gsonProvider, loggerProvider));
    this.provideCampaignUseCaseProvider = DoubleCheck.provider(ContributionViewModule_ProvideCampaignUseCaseFactory.create(contributionViewModuleParam, geoCollectionRepoProvider, loggerProvider));
    this.locationKitManagerProvider = new LocationKitManagerProvider(contributionDependencyParam);
    // This is scoped the same way, so every ContributionView injected by one component instance
    // gets the same ContributionViewModel.
    this.provideViewModelProvider = DoubleCheck.provider(ContributionViewModule_ProvideViewModelFactory.create(contributionViewModuleParam, provideContributionUseCaseProvider, provideCampaignUseCaseProvider, locationKitManagerProvider, loggerProvider));
    // Only injectContributionView reads this field and the next one, so their position after the
    // view model carries no ordering constraint.
    this.poiUploadSchedulerProvider = new PoiUploadSchedulerProvider(contributionDependencyParam);
    this.provideClientNameProvider = new ClientNameProvider(contributionDependencyParam);
  }

  @Override
  public void inject(ContributionView contributionView) {
    // The injected instance that the helper returns is not needed here and is discarded.
    injectContributionView(contributionView);
  }

  private ContributionView injectContributionView(ContributionView instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it on its first get() and keeps the
    // result. Each inject makes a new Lazy, but the scoped provider behind it still yields the one
    // shared view model.
    ContributionView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideViewModelProvider));
    // The providers here and in the next two calls are unscoped, so each injected view's Lazy
    // calls the dependency method once, at its own first use.
    ContributionView_MembersInjector.injectPoiUploadScheduler(instance, DoubleCheck.lazy(poiUploadSchedulerProvider));
    ContributionView_MembersInjector.injectContributionEventTracker(instance, DoubleCheck.lazy(poiContributionEventTrackerProvider));
    ContributionView_MembersInjector.injectClientName(instance, DoubleCheck.lazy(provideClientNameProvider));
    return instance;
  }

  public static final class Builder {
    private ContributionViewModule contributionViewModule;

    private ContributionDependency contributionDependency;

    private Builder() {
    }

    /**
     * A setter that was never called makes build throw IllegalStateException naming that class.
     * For example, builder().contributionViewModule(m).build() fails for ContributionDependency.
     */
    public ContributionViewComponent build() {
      Preconditions.checkBuilderRequirement(contributionViewModule, ContributionViewModule.class);
      Preconditions.checkBuilderRequirement(contributionDependency, ContributionDependency.class);
      return new DaggerContributionViewComponent(contributionViewModule, contributionDependency);
    }

    public Builder contributionViewModule(ContributionViewModule contributionViewModule) {
      // Null is rejected at once with NullPointerException, so the checks in build only catch
      // setters that were never called.
      this.contributionViewModule = Preconditions.checkNotNull(contributionViewModule);
      return this;
    }

    public Builder contributionDependency(ContributionDependency contributionDependency) {
      this.contributionDependency = Preconditions.checkNotNull(contributionDependency);
      return this;
    }
  }

  /**
   * Each nested provider below keeps the dependency and forwards every get() to one of its
   * methods, with no caching.
   */
  private static class GeoCollectionRepoProvider implements Provider<GeoCollectionRepo> {
    private final ContributionDependency contributionDependency;

    GeoCollectionRepoProvider(ContributionDependency contributionDependency) {
      this.contributionDependency = contributionDependency;
    }

    @Override
    public GeoCollectionRepo get() {
      // A null from the dependency throws NullPointerException with this message instead of being
      // passed on to a factory or the view.
      return Preconditions.checkNotNull(contributionDependency.geoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CrowdsourcingRepoProvider implements Provider<CrowdsourcingRepo> {
    private final ContributionDependency contributionDependency;

    CrowdsourcingRepoProvider(ContributionDependency contributionDependency) {
      this.contributionDependency = contributionDependency;
    }

    @Override
    public CrowdsourcingRepo get() {
      return Preconditions.checkNotNull(contributionDependency.crowdSourcingRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PoiContributionEventTrackerProvider implements Provider<PoiContributionEventTracker> {
    private final ContributionDependency contributionDependency;

    PoiContributionEventTrackerProvider(ContributionDependency contributionDependency) {
      this.contributionDependency = contributionDependency;
    }

    @Override
    public PoiContributionEventTracker get() {
      return Preconditions.checkNotNull(contributionDependency.poiContributionEventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final ContributionDependency contributionDependency;

    GsonProvider(ContributionDependency contributionDependency) {
      this.contributionDependency = contributionDependency;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(contributionDependency.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<Logger> {
    private final ContributionDependency contributionDependency;

    LoggerProvider(ContributionDependency contributionDependency) {
      this.contributionDependency = contributionDependency;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(contributionDependency.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocationKitManagerProvider implements Provider<LocationKitManager> {
    private final ContributionDependency contributionDependency;

    LocationKitManagerProvider(ContributionDependency contributionDependency) {
      this.contributionDependency = contributionDependency;
    }

    @Override
    public LocationKitManager get() {
      return Preconditions.checkNotNull(contributionDependency.locationKitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PoiUploadSchedulerProvider implements Provider<PoiUploadScheduler> {
    private final ContributionDependency contributionDependency;

    PoiUploadSchedulerProvider(ContributionDependency contributionDependency) {
      this.contributionDependency = contributionDependency;
    }

    @Override
    public PoiUploadScheduler get() {
      return Preconditions.checkNotNull(contributionDependency.poiUploadScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientNameProvider implements Provider<String> {
    private final ContributionDependency contributionDependency;

    ClientNameProvider(ContributionDependency contributionDependency) {
      this.contributionDependency = contributionDependency;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(contributionDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds the Dagger graph for the campaign details screen. The Builder collects a
 * CampaignDetailsViewModule and a CampaignDetailsViewDependency, and build() checks that both are
 * present before the constructor wires providers in initialize(). Four small provider classes read
 * GeoCollectionRepo, LocationKitManager, Logger and ExperimentalVariables from the dependency, and
 * they feed the module's view-model-factory provider, which in turn feeds the view model provider.
 * inject() gives a CampaignDetailsView a lazy handle to that view model plus the
 * ExperimentalVariables instance, and no value is cached here beyond what DoubleCheck.lazy keeps
 * per injection.
 */
package com.pridatro.karta.poi.di.campaign;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsView;
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsViewModel;
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsViewModelFactory;
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsView_MembersInjector;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The component re-exposes what the outer dependency supplies and adds one binding chain: four
 * dependency-backed providers, then the view model factory, then the view model. It keeps the
 * dependency object for its whole lifetime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCampaignDetailsViewComponent implements CampaignDetailsViewComponent {
  // These provider fields are not final because initialize() assigns them after the constructor
  // has stored the dependency.
  private Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private Provider<LocationKitManager> locationKitManagerProvider;

  private Provider<Logger> loggerProvider;

  private Provider<ExperimentalVariables> experimentalVariablesProvider;

  // Built by the module from the four dependency providers. It is not wrapped in DoubleCheck, so
  // this component adds no caching to the factory it yields.
  private Provider<CampaignDetailsViewModelFactory>
      provideCampaignViewModelFactoryProvider;

  // Consumes provideCampaignViewModelFactoryProvider. inject() wraps it in DoubleCheck.lazy
  // instead of calling it at injection time.
  private Provider<CampaignDetailsViewModel> provideCampaignViewModelProvider;

  // The accessor methods and injectCampaignDetailsView read from this field directly instead of
  // going through the provider fields.
  private final CampaignDetailsViewDependency campaignDetailsViewDependency;

  // Private, so the only way to create the component is builder().build(), which has already
  // rejected a missing module or dependency.
  private DaggerCampaignDetailsViewComponent(CampaignDetailsViewModule campaignDetailsViewModuleParam,
      CampaignDetailsViewDependency campaignDetailsViewDependencyParam) {
    this.campaignDetailsViewDependency = campaignDetailsViewDependencyParam;
    // initialize() works on the parameters, so the providers capture the same dependency object
    // that the field now holds.
    initialize(campaignDetailsViewModuleParam, campaignDetailsViewDependencyParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CampaignDetailsViewModule campaignDetailsViewModuleParam, final CampaignDetailsViewDependency campaignDetailsViewDependencyParam) {
    this.geoCollectionRepoProvider = new GeoCollectionRepoProvider(campaignDetailsViewDependencyParam);
    this.locationKitManagerProvider = new LocationKitManagerProvider(campaignDetailsViewDependencyParam);
    this.experimentalVariablesProvider = new ExperimentalVariablesProvider(campaignDetailsViewDependencyParam);
    this.loggerProvider = new LoggerProvider(campaignDetailsViewDependencyParam);
    this.provideCampaignViewModelFactoryProvider = CampaignDetailsViewModule_ProvideCampaignViewModelFactoryFactory.create(campaignDetailsViewModuleParam, geoCollectionRepoProvider, locationKitManagerProvider, experimentalVariablesProvider, loggerProvider);
    // Assigned last because it consumes the factory provider created on the line above.
    this.provideCampaignViewModelProvider = CampaignDetailsViewModule_ProvideCampaignViewModelFactory.create(campaignDetailsViewModuleParam, provideCampaignViewModelFactoryProvider);
  }

  // These four accessors let child code reach the dependency's objects through this component. A
  // null from the dependency raises NullPointerException with the message shown instead of being
  // returned.
  @Override
  public GeoCollectionRepo geoCollectionRepo() {
    return Preconditions.checkNotNull(campaignDetailsViewDependency.geoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationKitManager locationKitManager() {
    return Preconditions.checkNotNull(campaignDetailsViewDependency.locationKitManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Logger logger() {
    return Preconditions.checkNotNull(campaignDetailsViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExperimentalVariables experimentalVariables() {
    return Preconditions.checkNotNull(campaignDetailsViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method");
  }

  // The instance returned by the helper is discarded here.
  @Override
  public void inject(CampaignDetailsView campaignDetailsView) {
    injectCampaignDetailsView(campaignDetailsView);
  }

  // DoubleCheck.lazy creates a new Lazy on every injection, so views injected separately each get
  // their own view model, while repeated get() calls on one view's Lazy return the first instance.
  // ExperimentalVariables, by contrast, is fetched from the dependency immediately and
  // null-checked at injection time.
  private CampaignDetailsView injectCampaignDetailsView(CampaignDetailsView instance) {
    CampaignDetailsView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideCampaignViewModelProvider));
    CampaignDetailsView_MembersInjector.injectExperimentalVariables(instance, Preconditions.checkNotNull(campaignDetailsViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Both setters reject null immediately, and build() rejects any setter that was never called, so
  // a component never exists with either part missing.
  public static final class Builder {
    private CampaignDetailsViewModule campaignDetailsViewModule;

    private CampaignDetailsViewDependency campaignDetailsViewDependency;

    private Builder() {
    }

    public Builder campaignDetailsViewModule(CampaignDetailsViewModule campaignDetailsViewModule) {
      this.campaignDetailsViewModule = Preconditions.checkNotNull(campaignDetailsViewModule);
      return this;
    }

    public Builder campaignDetailsViewDependency(CampaignDetailsViewDependency campaignDetailsViewDependency) {
      this.campaignDetailsViewDependency = Preconditions.checkNotNull(campaignDetailsViewDependency);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class. For example,
     * builder().campaignDetailsViewModule(m).build() fails on CampaignDetailsViewDependency.
     */
    public CampaignDetailsViewComponent build() {
      Preconditions.checkBuilderRequirement(campaignDetailsViewModule, CampaignDetailsViewModule.class);
      Preconditions.checkBuilderRequirement(campaignDetailsViewDependency, CampaignDetailsViewDependency.class);
      return new DaggerCampaignDetailsViewComponent(campaignDetailsViewModule, campaignDetailsViewDependency);
    }
  }

  // Each of the four provider classes holds the dependency and calls its accessor on every get()
  // without caching. The result is whatever the dependency returns at that moment, null-checked.
  private static class GeoCollectionRepoProvider implements Provider<GeoCollectionRepo> {
    private final CampaignDetailsViewDependency campaignDetailsViewDependency;

    GeoCollectionRepoProvider(CampaignDetailsViewDependency campaignDetailsViewDependency) {
      this.campaignDetailsViewDependency = campaignDetailsViewDependency;
    }

    @Override
    public GeoCollectionRepo get() {
      return Preconditions.checkNotNull(campaignDetailsViewDependency.geoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocationKitManagerProvider implements Provider<LocationKitManager> {
    private final CampaignDetailsViewDependency campaignDetailsViewDependency;

    LocationKitManagerProvider(CampaignDetailsViewDependency campaignDetailsViewDependency) {
      this.campaignDetailsViewDependency = campaignDetailsViewDependency;
    }

    @Override
    public LocationKitManager get() {
      return Preconditions.checkNotNull(campaignDetailsViewDependency.locationKitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<Logger> {
    private final CampaignDetailsViewDependency campaignDetailsViewDependency;

    LoggerProvider(CampaignDetailsViewDependency campaignDetailsViewDependency) {
      this.campaignDetailsViewDependency = campaignDetailsViewDependency;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(campaignDetailsViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExperimentalVariablesProvider implements Provider<ExperimentalVariables> {
    private final CampaignDetailsViewDependency campaignDetailsViewDependency;

    ExperimentalVariablesProvider(CampaignDetailsViewDependency campaignDetailsViewDependency) {
      this.campaignDetailsViewDependency = campaignDetailsViewDependency;
    }

    @Override
    public ExperimentalVariables get() {
      return Preconditions.checkNotNull(campaignDetailsViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

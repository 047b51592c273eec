/*
 * Builds and holds the object graph for the landing placeholder screen. A Builder collects a
 * LandingPlaceHolderActivityModule and a KartaPoiSdkDependency, the constructor wires providers
 * from them, and inject fills a LandingPlaceHolderActivity. Objects made by the module are cached
 * per component through DoubleCheck. Values from the SDK dependency are fetched again on each
 * request, through the small Provider adapters at the bottom. The component also passes itself,
 * through InstanceFactory, to the view factories, so views can reach its accessor methods.
 */
package com.pridatro.karta.poi.di.landing;

import com.google.gson.Gson;
import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.HomeScreenEventTracker;
import com.pridatro.karta.poi.component.analytic.tracker.LeaderBoardEventTracker;
import com.pridatro.karta.poi.component.analytic.tracker.PoiContributionEventTracker;
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;
import com.pridatro.karta.poi.di.KartaPoiSdkDependency;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;
import com.pridatro.karta.poi.presentation.landing.LandingPlaceHolderActivity;
import com.pridatro.karta.poi.presentation.landing.LandingPlaceHolderActivity_MembersInjector;
import com.pridatro.karta.poi.presentation.landing.LandingTooltip;
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionView;
import com.pridatro.karta.poi.presentation.landing.help.HelpRevampView;
import com.pridatro.karta.poi.presentation.landing.leaderboard.LeaderBoardView;
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceView;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.FileRepo;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each public accessor either reads a cached provider or calls the SDK dependency directly. In the
 * direct case a null result throws NullPointerException, and the adapter classes below apply the
 * same rule.
 */
public final class DaggerLandingPlaceHolderActivityComponent implements LandingPlaceHolderActivityComponent {
  /**
   * Kept alongside the adapters because the accessor methods and inject call it directly rather
   * than through a Provider.
   */
  private final KartaPoiSdkDependency kartaPoiSdkDependency;

  /**
   * Provider that always yields this component. It is assigned in initialize before the view
   * factories that take it.
   */
  private Provider<LandingPlaceHolderActivityComponent> landingPlaceHolderActivityComponentProvider;

  private Provider<LandingTooltip> provideHomeTooltipProvider;

  /**
   * Shared by the three event-tracker factories and the geo-map factory. It is not cached, so the
   * trackers are cached only by their own DoubleCheck wrappers.
   */
  private Provider<Analytic> provideAnalyticsProvider;

  private Provider<HomeScreenEventTracker> provideHomeScreenEventTrackerProvider;

  private Provider<LocationKitManager> provideLocationKitManagerProvider;

  private Provider<AccessTokenProvider> tokenProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<ExperimentalVariables> provideExperimentalVariablesProvider;

  private Provider<String> provideClientNameProvider;

  private Provider<GeoMapProviderDependencies> provideGeoMapProviderDependenciesProvider;

  private Provider<KartaPoiSharedPreferences> provideSharedPreferenceProvider;

  private Provider<QEMTracker> provideQEMTrackerProvider;

  private Provider<LandingPlaceView> provideLandingPlaceViewProvider;

  private Provider<LeaderBoardEventTracker> provideLeaderBoardEventTrackerProvider;

  private Provider<PoiUploadScheduler> providePoiUploadSchedulerProvider;

  private Provider<LeaderBoardView> provideLandingLeaderboardViewProvider;

  private Provider<Permission> providePermissionProvider;

  private Provider<PoiContributionEventTracker> providePoiContributionEventTrackerProvider;

  private Provider<ContributionView> provideLandingContributionViewProvider;

  private Provider<HelpRevampView> provideLandingHelpRevampViewProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * arguments are set.
   */
  private DaggerLandingPlaceHolderActivityComponent(
      LandingPlaceHolderActivityModule landingPlaceHolderActivityModuleParam,
      KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    // Stored before initialize runs; initialize itself works from the parameter.
    this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    initialize(landingPlaceHolderActivityModuleParam, kartaPoiSdkDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each create call receives the current value of the provider
   * fields passed to it, so a field must be assigned above any line that passes it. For example,
   * if the component provider were assigned after the four view factories, they would receive
   * null.
   */
  private void initialize(final LandingPlaceHolderActivityModule landingPlaceHolderActivityModuleParam,
      final KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    // Not wrapped in DoubleCheck, so every get asks the dependency for Analytic again.
    this.provideAnalyticsProvider = new AnalyticProvider(kartaPoiSdkDependencyParam);
    // DoubleCheck.provider runs the module method on the first get; every later get on this
    // component returns that same tracker. Both homeEventTracker and the Lazy injected into the
    // activity read through this wrapper.
    this.provideHomeScreenEventTrackerProvider = DoubleCheck.provider(LandingPlaceHolderActivityModule_ProvideHomeScreenEventTrackerFactory.create(landingPlaceHolderActivityModuleParam, provideAnalyticsProvider));
    this.provideLeaderBoardEventTrackerProvider = DoubleCheck.provider(LandingPlaceHolderActivityModule_ProvideLeaderBoardEventTrackerFactory.create(landingPlaceHolderActivityModuleParam, provideAnalyticsProvider));
    this.providePoiUploadSchedulerProvider = DoubleCheck.provider(LandingPlaceHolderActivityModule_ProvidePoiUploadSchedulerFactory.create(landingPlaceHolderActivityModuleParam));
    this.providePoiContributionEventTrackerProvider = DoubleCheck.provider(LandingPlaceHolderActivityModule_ProvidePoiContributionEventTrackerFactory.create(landingPlaceHolderActivityModuleParam, provideAnalyticsProvider));
    this.provideLocationKitManagerProvider = new LocationKitManagerProvider(kartaPoiSdkDependencyParam);
    this.tokenProvider = new TokenProvider(kartaPoiSdkDependencyParam);
    this.provideLoggerProvider = new LoggerProvider(kartaPoiSdkDependencyParam);
    this.provideExperimentalVariablesProvider = new ExperimentalVariablesProvider(kartaPoiSdkDependencyParam);
    this.provideClientNameProvider = new ClientNameProvider(kartaPoiSdkDependencyParam);
    // Takes six upstream providers, all assigned above. The result is cached, so the landing place
    // view gets one instance per component.
    this.provideGeoMapProviderDependenciesProvider = DoubleCheck.provider(LandingPlaceHolderActivityModule_ProvideGeoMapProviderDependenciesFactory.create(landingPlaceHolderActivityModuleParam, provideLocationKitManagerProvider, tokenProvider, provideLoggerProvider, provideExperimentalVariablesProvider, provideAnalyticsProvider, provideClientNameProvider));
    this.providePermissionProvider = DoubleCheck.provider(LandingPlaceHolderActivityModule_ProvidePermissionFactory.create(landingPlaceHolderActivityModuleParam));
    // InstanceFactory.create(this) returns a provider whose get always returns this component. It
    // is passed to the view factories below, so it must be assigned first.
    this.landingPlaceHolderActivityComponentProvider = InstanceFactory.create(this);
    this.provideSharedPreferenceProvider = new SharedPreferenceProvider(kartaPoiSdkDependencyParam);
    // Shares the uncached experimental-variable and client-name providers with the geo-map
    // factory. Those values come from the dependency at the time the tooltip is first built.
    this.provideHomeTooltipProvider = DoubleCheck.provider(LandingPlaceHolderActivityModule_ProvideHomeTooltipFactory.create(landingPlaceHolderActivityModuleParam, provideSharedPreferenceProvider, provideExperimentalVariablesProvider, provideClientNameProvider));
    this.provideQEMTrackerProvider = new QemTrackerProvider(kartaPoiSdkDependencyParam);
    // Depends on the cached geo-map, permission and tooltip providers and on several uncached
    // ones. Because this wrapper is cached, repeated gets return the first view built.
    this.provideLandingPlaceViewProvider = DoubleCheck.provider(LandingPlaceHolderActivityModule_ProvideLandingPlaceViewFactory.create(landingPlaceHolderActivityModuleParam, provideGeoMapProviderDependenciesProvider, providePermissionProvider, landingPlaceHolderActivityComponentProvider, provideHomeTooltipProvider, provideExperimentalVariablesProvider, provideSharedPreferenceProvider, provideQEMTrackerProvider, provideLoggerProvider));
    // The leaderboard, contribution and help views take the same inputs: the module, this
    // component and the experimental variables.
    this.provideLandingLeaderboardViewProvider = DoubleCheck.provider(LandingPlaceHolderActivityModule_ProvideLandingLeaderboardViewFactory.create(landingPlaceHolderActivityModuleParam, landingPlaceHolderActivityComponentProvider, provideExperimentalVariablesProvider));
    this.provideLandingContributionViewProvider = DoubleCheck.provider(LandingPlaceHolderActivityModule_ProvideLandingContributionViewFactory.create(landingPlaceHolderActivityModuleParam, landingPlaceHolderActivityComponentProvider, provideExperimentalVariablesProvider));
    this.provideLandingHelpRevampViewProvider = DoubleCheck.provider(LandingPlaceHolderActivityModule_ProvideLandingHelpRevampViewFactory.create(landingPlaceHolderActivityModuleParam, landingPlaceHolderActivityComponentProvider, provideExperimentalVariablesProvider));
  }

  @Override
  public FileRepo fileRepo() {
    // Reads the dependency on every call with no caching; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideFileRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HomeScreenEventTracker homeEventTracker() {
    // Returns the DoubleCheck-cached tracker, so repeated calls on one component give the same
    // object.
    return provideHomeScreenEventTrackerProvider.get();
  }

  @Override
  public KartaPoiSharedPreferences kartaPoiSharedPreferences() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideSharedPreference(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LeaderBoardEventTracker leaderBoardEventTracker() {
    return provideLeaderBoardEventTrackerProvider.get();
  }

  @Override
  public GeoCollectionRepo geoCollectionRepo() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGeoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson gson() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Logger logger() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PoiUploadScheduler poiUploadScheduler() {
    // The same cached scheduler on every call; the module factory that creates it takes no other
    // providers.
    return providePoiUploadSchedulerProvider.get();
  }

  @Override
  public ExperimentalVariables experimentalVariable() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationKitManager locationKitManager() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLocationKitManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CrowdsourcingRepo crowdSourcingRepo() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideCrowdsourcingRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PoiContributionEventTracker poiContributionEventTracker() {
    return providePoiContributionEventTrackerProvider.get();
  }

  /**
   * Reads the same dependency method as clientName, so the two accessors return the same result.
   */
  @Override
  public String provideClientName() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String clientName() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Behaves the same as logger; both read provideLogger directly on each call.
   */
  @Override
  public Logger provideLogger() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(LandingPlaceHolderActivity landingPlaceHolderActivity) {
    // The returned instance is discarded, because injection works by setting members on the
    // activity passed in.
    injectLandingPlaceHolderActivity(landingPlaceHolderActivity);
  }

  private LandingPlaceHolderActivity injectLandingPlaceHolderActivity(
      LandingPlaceHolderActivity instance) {
    // DoubleCheck.lazy delays building the view until the activity first calls get on the Lazy.
    // The wrapped provider is already cached, so the Lazy and any other reader share one view per
    // component.
    LandingPlaceHolderActivity_MembersInjector.injectLandingPlaceView(instance, DoubleCheck.lazy(provideLandingPlaceViewProvider));
    LandingPlaceHolderActivity_MembersInjector.injectLeaderBoardView(instance, DoubleCheck.lazy(provideLandingLeaderboardViewProvider));
    LandingPlaceHolderActivity_MembersInjector.injectContributionView(instance, DoubleCheck.lazy(provideLandingContributionViewProvider));
    LandingPlaceHolderActivity_MembersInjector.injectHelpRevampView(instance, DoubleCheck.lazy(provideLandingHelpRevampViewProvider));
    // Unlike the other members, this value is resolved now. A null from the dependency therefore
    // fails during inject rather than on first use.
    LandingPlaceHolderActivity_MembersInjector.injectExperimentalVariables(instance, Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method"));
    // The activity receives a Lazy over the same cached tracker that homeEventTracker returns.
    LandingPlaceHolderActivity_MembersInjector.injectHomeEventTracker(instance, DoubleCheck.lazy(provideHomeScreenEventTrackerProvider));
    return instance;
  }

  /**
   * Both setters must be called before build; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private LandingPlaceHolderActivityModule landingPlaceHolderActivityModule;

    private KartaPoiSdkDependency kartaPoiSdkDependency;

    private Builder() {
    }

    public Builder landingPlaceHolderActivityModule(
        LandingPlaceHolderActivityModule landingPlaceHolderActivityModule) {
      // Rejects null at once with NullPointerException, instead of waiting for build.
      this.landingPlaceHolderActivityModule = Preconditions.checkNotNull(landingPlaceHolderActivityModule);
      return this;
    }

    public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
      // Same immediate null rejection as the module setter.
      this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
      return this;
    }

    public LandingPlaceHolderActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class if its setter was
      // never called. No component is created unless both checks pass.
      Preconditions.checkBuilderRequirement(landingPlaceHolderActivityModule, LandingPlaceHolderActivityModule.class);
      Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
      return new DaggerLandingPlaceHolderActivityComponent(landingPlaceHolderActivityModule, kartaPoiSdkDependency);
    }
  }

  /**
   * Turns one dependency method into a Provider. Each get calls provideAnalytics again and throws
   * NullPointerException on null, and the adapters below follow the same pattern for their own
   * dependency methods.
   */
  private static class AnalyticProvider implements Provider<Analytic> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    AnalyticProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public Analytic get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocationKitManagerProvider implements Provider<LocationKitManager> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    LocationKitManagerProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public LocationKitManager get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLocationKitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the dependency's tokenProvider method; its only consumer here is the cached geo-map
   * dependencies factory.
   */
  private static class TokenProvider implements Provider<AccessTokenProvider> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    TokenProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public AccessTokenProvider get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.tokenProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<Logger> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    LoggerProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExperimentalVariablesProvider implements Provider<ExperimentalVariables> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    ExperimentalVariablesProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public ExperimentalVariables get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the client-name String to the geo-map and tooltip factories. Each get reads the
   * dependency again.
   */
  private static class ClientNameProvider implements Provider<String> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    ClientNameProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedPreferenceProvider implements Provider<KartaPoiSharedPreferences> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    SharedPreferenceProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public KartaPoiSharedPreferences get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideSharedPreference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only consumer in this component is the cached landing place view factory.
   */
  private static class QemTrackerProvider implements Provider<QEMTracker> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    QemTrackerProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public QEMTracker get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideQEMTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

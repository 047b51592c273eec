/*
 * Builds the objects injected into a HomeView from a HomeViewModule and a HomeViewDependency, both
 * checked by the Builder before the constructor calls initialize(). Values taken from the
 * dependency (location manager, repository, logger, analytics, client name) are fetched again on
 * every get(), while DoubleCheck caches the objects the module builds. Data flows in a chain:
 * analytics feeds the event tracker, the tracker with the repository and logger feeds the feed use
 * case, and the use case with the location manager and logger feeds the view model. inject() gives
 * the HomeView lazy handles only, so nothing in the chain is built until the view first reads one.
 */
package com.pridatro.karta.poi.di.home;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.HomeRevampScreenEventTracker;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.presentation.home.HomeView;
import com.pridatro.karta.poi.presentation.home.HomeViewModel;
import com.pridatro.karta.poi.presentation.home.HomeView_MembersInjector;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiRevampActivity;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.HomeFeedUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Auto generated via dagger
 */
@SuppressWarnings("unchecked")
public final class DaggerHomeViewComponent implements HomeViewComponent {
  private Provider<LocationKitManager> locationKitManagerProvider;

  private Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private Provider<Logger> loggerProvider;

  private Provider<Analytic> provideAnalyticsProvider;

  private Provider<HomeRevampScreenEventTracker> provideHomeRevampEventTrackerProvider;

  private Provider<HomeFeedUseCase> provideHomeFeedUseCaseProvider;

  private Provider<HomeViewModel> provideViewModelProvider;

  private Provider<SearchPoiActivity.Builder> provideSearchPoiBuilderProvider;

  private Provider<SearchPoiRevampActivity.Builder> provideSearchRevampPoiBuilderProvider;

  private Provider<String> clientNameProvider;

  private DaggerHomeViewComponent(HomeViewModule homeViewModuleParam,
      HomeViewDependency homeViewDependencyParam) {
    initialize(homeViewModuleParam, homeViewDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HomeViewModule homeViewModuleParam,
      final HomeViewDependency homeViewDependencyParam) {
    // Assignments follow dependency order: each factory captures the providers it needs when it is
    // created, so the tracker must come before the use case and the use case before the view
    // model.
    this.locationKitManagerProvider = new LocationKitManagerProvider(homeViewDependencyParam);
    this.geoCollectionRepoProvider = new GeoCollectionRepoProvider(homeViewDependencyParam);
    this.loggerProvider = new LoggerProvider(homeViewDependencyParam);
    this.provideAnalyticsProvider = new AnalyticsProvider(homeViewDependencyParam);
    // This one cached tracker goes both into the feed use case and into the HomeView, so within
    // one component both hold the same instance.
    this.provideHomeRevampEventTrackerProvider = DoubleCheck.provider(HomeViewModule_ProvideHomeRevampEventTrackerFactory.create(homeViewModuleParam, provideAnalyticsProvider));
    this.provideHomeFeedUseCaseProvider = DoubleCheck.provider(HomeViewModule_ProvideHomeFeedUseCaseFactory.create(homeViewModuleParam, geoCollectionRepoProvider, loggerProvider, provideHomeRevampEventTrackerProvider));
    // The first get() builds the tracker, the use case and the view model in that order, each once
    // per component, reading the location manager and logger from the dependency at that moment.
    this.provideViewModelProvider = DoubleCheck.provider(HomeViewModule_ProvideViewModelFactory.create(homeViewModuleParam, locationKitManagerProvider, provideHomeFeedUseCaseProvider, loggerProvider));
    // Neither activity builder takes inputs from the graph; the module makes each once, on first
    // request.
    this.provideSearchPoiBuilderProvider = DoubleCheck.provider(HomeViewModule_ProvideSearchPoiBuilderFactory.create(homeViewModuleParam));
    this.provideSearchRevampPoiBuilderProvider = DoubleCheck.provider(HomeViewModule_ProvideSearchRevampPoiBuilderFactory.create(homeViewModuleParam));
    // Left uncached; the Lazy wrapped around it at injection is what limits each injected view to
    // one clientName() call.
    this.clientNameProvider = new ClientNameProvider(homeViewDependencyParam);
  }

  @Override
  public void inject(HomeView homeView) {
    injectHomeView(homeView);
  }

  private HomeView injectHomeView(HomeView instance) {
    // A new Lazy wrapper is made per injection, but the cached providers behind it still give two
    // HomeViews injected by the same component the same view model, tracker and builders.
    HomeView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideViewModelProvider));
    HomeView_MembersInjector.injectHomeScreenEventTracker(instance, DoubleCheck.lazy(provideHomeRevampEventTrackerProvider));
    HomeView_MembersInjector.injectSearchPoiActivityBuilder(instance, DoubleCheck.lazy(provideSearchPoiBuilderProvider));
    HomeView_MembersInjector.injectSearchPoiRevampActivityBuilder(instance, DoubleCheck.lazy(provideSearchRevampPoiBuilderProvider));
    HomeView_MembersInjector.injectClientName(instance, DoubleCheck.lazy(clientNameProvider));
    return instance;
  }

  public static final class Builder {
    private HomeViewModule homeViewModule;

    private HomeViewDependency homeViewDependency;

    private Builder() {
    }

    public Builder homeViewModule(HomeViewModule homeViewModule) {
      this.homeViewModule = Preconditions.checkNotNull(homeViewModule);
      return this;
    }

    public Builder homeViewDependency(HomeViewDependency homeViewDependency) {
      this.homeViewDependency = Preconditions.checkNotNull(homeViewDependency);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was skipped.
     */
    public HomeViewComponent build() {
      Preconditions.checkBuilderRequirement(homeViewModule, HomeViewModule.class);
      Preconditions.checkBuilderRequirement(homeViewDependency, HomeViewDependency.class);
      return new DaggerHomeViewComponent(homeViewModule, homeViewDependency);
    }
  }

  /**
   * Each nested provider passes straight through to one HomeViewDependency method, asks again on
   * every get() and throws NullPointerException if the answer is null.
   */
  private static class AnalyticsProvider implements Provider<Analytic> {
    private final HomeViewDependency homeViewDependency;

    AnalyticsProvider(HomeViewDependency homeViewDependency) {
      this.homeViewDependency = homeViewDependency;
    }

    @Override
    public Analytic get() {
      return Preconditions.checkNotNull(homeViewDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientNameProvider implements Provider<String> {
    private final HomeViewDependency homeViewDependency;

    ClientNameProvider(HomeViewDependency homeViewDependency) {
      this.homeViewDependency = homeViewDependency;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(homeViewDependency.clientName(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GeoCollectionRepoProvider implements Provider<GeoCollectionRepo> {
    private final HomeViewDependency homeViewDependency;

    GeoCollectionRepoProvider(HomeViewDependency homeViewDependency) {
      this.homeViewDependency = homeViewDependency;
    }

    @Override
    public GeoCollectionRepo get() {
      return Preconditions.checkNotNull(homeViewDependency.geoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocationKitManagerProvider implements Provider<LocationKitManager> {
    private final HomeViewDependency homeViewDependency;

    LocationKitManagerProvider(HomeViewDependency homeViewDependency) {
      this.homeViewDependency = homeViewDependency;
    }

    @Override
    public LocationKitManager get() {
      return Preconditions.checkNotNull(homeViewDependency.locationKitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<Logger> {
    private final HomeViewDependency homeViewDependency;

    LoggerProvider(HomeViewDependency homeViewDependency) {
      this.homeViewDependency = homeViewDependency;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(homeViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

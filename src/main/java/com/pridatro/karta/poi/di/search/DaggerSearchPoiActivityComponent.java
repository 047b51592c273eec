/*
 * Assembles the objects a SearchPoiActivity needs from a SearchPoiActivityModule and a
 * KartaPoiSdkDependency, both supplied through the Builder. Values owned by the SDK dependency are
 * fetched again on each request and checked for null. The search event tracker and the search view
 * are built once by module factories and then reused for the life of this component. initialize
 * wires the providers in dependency order, and inject gives the activity a lazy handle, so the
 * view is not created until it is first used.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.PoiSearchEventTracker;
import com.pridatro.karta.poi.di.KartaPoiSdkDependency;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity_MembersInjector;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiView;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchPoiActivityComponent implements SearchPoiActivityComponent {
  private Provider<Analytic> provideAnalyticsProvider;

  private Provider<PoiSearchEventTracker> providePoiSearchEventTrackerProvider;

  private Provider<SearchPoiView> provideSearchPoiViewProvider;

  private Provider<SearchPoiActivityComponent> searchPoiActivityComponentProvider;

  /**
   * Only the SDK dependency is stored, because the accessor methods forward to it; the module is
   * needed only inside initialize.
   */
  private final KartaPoiSdkDependency kartaPoiSdkDependency;

  private DaggerSearchPoiActivityComponent(SearchPoiActivityModule searchPoiActivityModuleParam,
      KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    initialize(searchPoiActivityModuleParam, kartaPoiSdkDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SearchPoiActivityModule searchPoiActivityModuleParam,
      final KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.provideAnalyticsProvider = new ProvideAnalyticsProvider(kartaPoiSdkDependencyParam);
    // DoubleCheck caches the tracker, so it is created at most once per component; the analytics
    // field must be assigned on the line above because the factory receives whatever reference the
    // field holds at this moment.
    this.providePoiSearchEventTrackerProvider = DoubleCheck.provider(SearchPoiActivityModule_ProvidePoiSearchEventTrackerFactory.create(searchPoiActivityModuleParam, provideAnalyticsProvider));
    // Exposes this component itself as a provider; it must exist before the view factory below is
    // created with it.
    this.searchPoiActivityComponentProvider = InstanceFactory.<SearchPoiActivityComponent>create(this);
    this.provideSearchPoiViewProvider = DoubleCheck.provider(SearchPoiActivityModule_ProvideSearchPoiViewFactory.create(searchPoiActivityModuleParam, searchPoiActivityComponentProvider));
  }

  @Override
  public CrowdsourcingRepo crowdsourcingRepo() {
    // Throws NullPointerException with this message if the SDK returns null, so null never reaches
    // callers.
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideCrowdsourcingRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Logger providerLogger() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PoiSearchEventTracker poiSearchEventTracker() {
    // The first call builds the tracker and pulls Analytic from the SDK once; later calls return
    // that same instance.
    return providePoiSearchEventTrackerProvider.get();
  }

  @Override
  public ExperimentalVariables experimentalVariables() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SearchPoiActivity searchPoiActivity) {
    injectSearchPoiActivity(searchPoiActivity);
  }

  private SearchPoiActivity injectSearchPoiActivity(SearchPoiActivity instance) {
    // The activity receives a Lazy over the cached provider, so the view is built on its first
    // get() and then shared by anything this component injects.
    SearchPoiActivity_MembersInjector.injectSearchPoiView(instance, DoubleCheck.lazy(provideSearchPoiViewProvider));
    return instance;
  }

  public static final class Builder {
    private SearchPoiActivityModule searchPoiActivityModule;

    private KartaPoiSdkDependency kartaPoiSdkDependency;

    private Builder() {
    }

    public Builder searchPoiActivityModule(SearchPoiActivityModule searchPoiActivityModule) {
      this.searchPoiActivityModule = Preconditions.checkNotNull(searchPoiActivityModule);
      return this;
    }

    public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
      return this;
    }

    public SearchPoiActivityComponent build() {
      // build throws IllegalStateException if either setter was never called; the setters already
      // reject null arguments.
      Preconditions.checkBuilderRequirement(searchPoiActivityModule, SearchPoiActivityModule.class);
      Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
      return new DaggerSearchPoiActivityComponent(searchPoiActivityModule, kartaPoiSdkDependency);
    }
  }

  /**
   * Not cached: each get() calls provideAnalytics again and rejects a null result.
   */
  private static class ProvideAnalyticsProvider implements Provider<Analytic> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    ProvideAnalyticsProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public Analytic get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

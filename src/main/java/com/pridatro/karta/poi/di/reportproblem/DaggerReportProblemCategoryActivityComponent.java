/*
 * Builds the object graph for the report-problem category activity from two required inputs given
 * to Builder: a ReportProblemCategoryActivityModule and a KartaPoiSdkDependency. The constructor
 * wires every provider once in initialize. After that, the component returns the crowdsourcing
 * repo straight from the SDK dependency, returns one cached ReportProblemEventTracker, and injects
 * a lazily created ReportProblemCategoryView into the activity. The view factory receives this
 * component itself as an input, so the view side can reach the repo and the tracker through it.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker;
import com.pridatro.karta.poi.di.KartaPoiSdkDependency;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryActivity;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryActivity_MembersInjector;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryView;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReportProblemCategoryActivityComponent
    implements ReportProblemCategoryActivityComponent {
  private Provider<Analytic> provideAnalyticsProvider;

  private Provider<ReportProblemEventTracker> provideReportProblemEventTrackerProvider;

  private Provider<ReportProblemCategoryView> provideReportProblemCategoryViewProvider;

  private Provider<ReportProblemCategoryActivityComponent>
      reportProblemCategoryActivityComponentProvider;

  /**
   * Kept after initialize because crowdSourcingRepo() queries it directly on every call rather
   * than through a provider.
   */
  private final KartaPoiSdkDependency kartaPoiSdkDependency;

  private DaggerReportProblemCategoryActivityComponent(
      ReportProblemCategoryActivityModule reportProblemCategoryActivityModuleParam,
      KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    initialize(reportProblemCategoryActivityModuleParam, kartaPoiSdkDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ReportProblemCategoryActivityModule reportProblemCategoryActivityModuleParam,
      final KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    // Assigned first because the tracker factory below captures this field's current value; if the
    // order were swapped, null would be passed.
    this.provideAnalyticsProvider =
        new com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideAnalytics(
            kartaPoiSdkDependencyParam);
    // DoubleCheck memoizes the tracker, so every reportProblemEventTracker() call on this
    // component returns the same instance.
    this.provideReportProblemEventTrackerProvider =
        DoubleCheck.provider(
            ReportProblemCategoryActivityModule_ProvideReportProblemEventTrackerFactory.create(
                reportProblemCategoryActivityModuleParam, provideAnalyticsProvider));
    // Wraps this component in a provider that always returns it. This must be set before the view
    // factory that consumes it.
    this.reportProblemCategoryActivityComponentProvider =
        InstanceFactory.create(
            (ReportProblemCategoryActivityComponent) this);
    // Not memoized, so each resolution builds a new view; caching happens only per injection,
    // through the Lazy created in injectReportProblemCategoryActivity.
    this.provideReportProblemCategoryViewProvider =
        ReportProblemCategoryActivityModule_ProvideReportProblemCategoryViewFactory.create(
            reportProblemCategoryActivityModuleParam,
            reportProblemCategoryActivityComponentProvider);
  }

  @Override
  public CrowdsourcingRepo crowdSourcingRepo() {
    // Not cached: each call asks the SDK dependency again and fails with NullPointerException if
    // the dependency answers null.
    return Preconditions.checkNotNull(
        kartaPoiSdkDependency.provideCrowdsourcingRepo(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ReportProblemEventTracker reportProblemEventTracker() {
    return provideReportProblemEventTrackerProvider.get();
  }

  @Override
  public void inject(ReportProblemCategoryActivity activity) {
    injectReportProblemCategoryActivity(activity);
  }

  private ReportProblemCategoryActivity injectReportProblemCategoryActivity(
      ReportProblemCategoryActivity instance) {
    // A fresh Lazy per injection gives each activity its own view, created on the first get() and
    // reused afterwards within that activity.
    ReportProblemCategoryActivity_MembersInjector.injectReportProblemCategoryView(
        instance, DoubleCheck.lazy(provideReportProblemCategoryViewProvider));
    return instance;
  }

  /**
   * Adapts KartaPoiSdkDependency.provideAnalytics() to a Provider, repeating the null check on
   * each get() instead of caching.
   */
  private static class com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideAnalytics
      implements Provider<Analytic> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideAnalytics(
        KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public Analytic get() {
      return Preconditions.checkNotNull(
          kartaPoiSdkDependency.provideAnalytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ReportProblemCategoryActivityModule reportProblemCategoryActivityModule;

    private KartaPoiSdkDependency kartaPoiSdkDependency;

    private Builder() {
    }

    public Builder reportProblemCategoryActivityModule(
        ReportProblemCategoryActivityModule reportProblemCategoryActivityModule) {
      this.reportProblemCategoryActivityModule = Preconditions.checkNotNull(reportProblemCategoryActivityModule);
      return this;
    }

    public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
      return this;
    }

    /**
     * Both setters are mandatory: a missing input makes checkBuilderRequirement throw
     * IllegalStateException naming the absent class, and each setter throws NullPointerException
     * on a null argument.
     */
    public ReportProblemCategoryActivityComponent build() {
      Preconditions.checkBuilderRequirement(reportProblemCategoryActivityModule, ReportProblemCategoryActivityModule.class);
      Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
      return new DaggerReportProblemCategoryActivityComponent(reportProblemCategoryActivityModule, kartaPoiSdkDependency);
    }
  }
}

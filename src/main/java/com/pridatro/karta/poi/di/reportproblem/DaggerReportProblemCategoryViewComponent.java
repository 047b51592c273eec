/*
 * Builds the object graph for the report-problem category view from a
 * ReportProblemCategoryViewModule and a ReportProblemCategoryViewDependency, both required by
 * Builder. The dependency supplies the crowdsourcing repo and the event tracker. The repo feeds a
 * view model factory, which produces the view model, and both are memoized per component. inject
 * fills the view with Lazy wrappers around the view model and the tracker, so neither is resolved
 * until the view first asks for it.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryView;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryViewModel;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryViewModelFactory;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryView_MembersInjector;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReportProblemCategoryViewComponent
    implements ReportProblemCategoryViewComponent {
  private Provider<ReportProblemCategoryViewModelFactory>
      provideReportProblemCategoryViewModelFactoryProvider;

  /**
   * Unscoped adapter over the dependency. It is resolved when the memoized view model factory is
   * first built, not when the component is created.
   */
  private Provider<CrowdsourcingRepo> crowdSourcingRepoProvider;

  private Provider<ReportProblemCategoryViewModel> provideReportProblemCategoryViewModelProvider;

  private Provider<ReportProblemEventTracker> reportProblemEventTrackerProvider;

  private DaggerReportProblemCategoryViewComponent(
      ReportProblemCategoryViewModule reportProblemCategoryViewModuleParam,
      ReportProblemCategoryViewDependency reportProblemCategoryViewDependencyParam) {

    // Unlike the activity component, no field keeps the inputs; everything needed later is
    // captured inside the providers built here.
    initialize(
        reportProblemCategoryViewModuleParam, reportProblemCategoryViewDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ReportProblemCategoryViewModule reportProblemCategoryViewModuleParam,
      final ReportProblemCategoryViewDependency reportProblemCategoryViewDependencyParam) {
    // Set first because the view model factory provider below captures this field's value when it
    // is created.
    this.crowdSourcingRepoProvider =
        new com_pridatro_karta_poi_di_reportproblem_ReportProblemCategoryViewDependency_crowdSourcingRepo(
            reportProblemCategoryViewDependencyParam);
    // Memoized, so the view model factory, and the repo it receives, are created once per
    // component.
    this.provideReportProblemCategoryViewModelFactoryProvider =
        DoubleCheck.provider(
            ReportProblemCategoryViewModule_ProvideReportProblemCategoryViewModelFactoryFactory
                .create(
                    reportProblemCategoryViewModuleParam,
                    crowdSourcingRepoProvider));
    // Relies on the factory provider above being assigned already. It is memoized, so every view
    // injected by this component shares one view model.
    this.provideReportProblemCategoryViewModelProvider =
        DoubleCheck.provider(
            ReportProblemCategoryViewModule_ProvideReportProblemCategoryViewModelFactory.create(
                reportProblemCategoryViewModuleParam,
                provideReportProblemCategoryViewModelFactoryProvider));
    // Left unscoped: each injection's Lazy calls the dependency's reportProblemEventTracker() on
    // its first use. Whether that returns one shared tracker is up to the dependency.
    this.reportProblemEventTrackerProvider =
        new com_pridatro_karta_poi_di_reportproblem_ReportProblemCategoryViewDependency_reportProblemEventTracker(
            reportProblemCategoryViewDependencyParam);
  }

  @Override
  public void inject(ReportProblemCategoryView view) {
    injectReportProblemCategoryView(view);
  }

  private ReportProblemCategoryView injectReportProblemCategoryView(
      ReportProblemCategoryView instance) {
    // Lazy defers building the view model until the view first reads it. Because the underlying
    // provider is memoized, every Lazy from this component yields the same object.
    ReportProblemCategoryView_MembersInjector.injectViewModelProvider(
        instance, DoubleCheck.lazy(provideReportProblemCategoryViewModelProvider));
    // Each injection gets its own Lazy, which caches the tracker after its first get().
    ReportProblemCategoryView_MembersInjector.injectReportProblemEventTracker(
        instance, DoubleCheck.lazy(reportProblemEventTrackerProvider));
    return instance;
  }

  /**
   * Turns the dependency's crowdSourcingRepo() into a Provider and fails with NullPointerException
   * if the dependency returns null.
   */
  private static class com_pridatro_karta_poi_di_reportproblem_ReportProblemCategoryViewDependency_crowdSourcingRepo
      implements Provider<CrowdsourcingRepo> {
    private final ReportProblemCategoryViewDependency reportProblemCategoryViewDependency;

    com_pridatro_karta_poi_di_reportproblem_ReportProblemCategoryViewDependency_crowdSourcingRepo(
        ReportProblemCategoryViewDependency reportProblemCategoryViewDependency) {
      this.reportProblemCategoryViewDependency = reportProblemCategoryViewDependency;
    }

    @Override
    public CrowdsourcingRepo get() {
      return Preconditions.checkNotNull(
          reportProblemCategoryViewDependency.crowdSourcingRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for reportProblemEventTracker(); the null check runs on each get().
   */
  private static class com_pridatro_karta_poi_di_reportproblem_ReportProblemCategoryViewDependency_reportProblemEventTracker
      implements Provider<ReportProblemEventTracker> {
    private final ReportProblemCategoryViewDependency reportProblemCategoryViewDependency;

    com_pridatro_karta_poi_di_reportproblem_ReportProblemCategoryViewDependency_reportProblemEventTracker(
        ReportProblemCategoryViewDependency reportProblemCategoryViewDependency) {
      this.reportProblemCategoryViewDependency = reportProblemCategoryViewDependency;
    }

    @Override
    public ReportProblemEventTracker get() {
      return Preconditions.checkNotNull(
          reportProblemCategoryViewDependency.reportProblemEventTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ReportProblemCategoryViewModule reportProblemCategoryViewModule;

    private ReportProblemCategoryViewDependency reportProblemCategoryViewDependency;

    private Builder() {
    }

    public Builder reportProblemCategoryViewModule(
        ReportProblemCategoryViewModule reportProblemCategoryViewModule) {
      this.reportProblemCategoryViewModule = Preconditions.checkNotNull(reportProblemCategoryViewModule);
      return this;
    }

    public Builder reportProblemCategoryViewDependency(
        ReportProblemCategoryViewDependency reportProblemCategoryViewDependency) {
      this.reportProblemCategoryViewDependency = Preconditions.checkNotNull(reportProblemCategoryViewDependency);
      return this;
    }

    /**
     * Both inputs are mandatory: a missing one throws IllegalStateException, and passing null to
     * either setter throws NullPointerException at once.
     */
    public ReportProblemCategoryViewComponent build() {
      Preconditions.checkBuilderRequirement(reportProblemCategoryViewModule, ReportProblemCategoryViewModule.class);
      Preconditions.checkBuilderRequirement(reportProblemCategoryViewDependency, ReportProblemCategoryViewDependency.class);
      return new DaggerReportProblemCategoryViewComponent(reportProblemCategoryViewModule, reportProblemCategoryViewDependency);
    }
  }
}

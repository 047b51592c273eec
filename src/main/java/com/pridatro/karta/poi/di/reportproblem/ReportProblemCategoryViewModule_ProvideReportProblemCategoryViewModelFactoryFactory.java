/*
 * Creates the ReportProblemCategoryViewModelFactory that the view-model binding consumes. It
 * passes a CrowdsourcingRepo from its Provider to the view module's provider method. The module's
 * result is required to be non-null. get() delegates to the static method, and that static method
 * can also be used without a Provider when the repo is already at hand.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryViewModelFactory;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemCategoryViewModule_ProvideReportProblemCategoryViewModelFactoryFactory implements Factory<ReportProblemCategoryViewModelFactory> {
  private final ReportProblemCategoryViewModule module;

  private final Provider<CrowdsourcingRepo> crowdSourcingRepoProvider;

  public ReportProblemCategoryViewModule_ProvideReportProblemCategoryViewModelFactoryFactory(
      ReportProblemCategoryViewModule module,
      Provider<CrowdsourcingRepo> crowdSourcingRepoProvider) {
    this.module = module;
    this.crowdSourcingRepoProvider = crowdSourcingRepoProvider;
  }

  @Override
  public ReportProblemCategoryViewModelFactory get() {
    // The repo is fetched lazily from its Provider on each call, not captured when this factory is
    // constructed.
    return provideReportProblemCategoryViewModelFactory(module, crowdSourcingRepoProvider.get());
  }

  public static ReportProblemCategoryViewModule_ProvideReportProblemCategoryViewModelFactoryFactory create(
      ReportProblemCategoryViewModule module,
      Provider<CrowdsourcingRepo> crowdSourcingRepoProvider) {
    return new ReportProblemCategoryViewModule_ProvideReportProblemCategoryViewModelFactoryFactory(module, crowdSourcingRepoProvider);
  }

  public static ReportProblemCategoryViewModelFactory provideReportProblemCategoryViewModelFactory(
      ReportProblemCategoryViewModule instance, CrowdsourcingRepo crowdSourcingRepo) {
    // The module receives the repo as its only input, so the returned factory can depend on
    // nothing else passed through here.
    ReportProblemCategoryViewModelFactory provided = instance.provideReportProblemCategoryViewModelFactory(crowdSourcingRepo);
    // A null result throws NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}

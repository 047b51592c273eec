/*
 * Produces a ReportProblemCategoryViewModel in two steps. First it obtains a
 * ReportProblemCategoryViewModelFactory from its Provider. Then it lets the view module turn that
 * factory into the view model. The result must be non-null. The static method holds the only
 * logic, and get() just feeds it the module and a freshly provided factory.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryViewModel;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemCategoryViewModule_ProvideReportProblemCategoryViewModelFactory implements Factory<ReportProblemCategoryViewModel> {
  private final ReportProblemCategoryViewModule module;

  private final Provider<ReportProblemCategoryViewModelFactory> viewModelFactoryProvider;

  public ReportProblemCategoryViewModule_ProvideReportProblemCategoryViewModelFactory(
      ReportProblemCategoryViewModule module,
      Provider<ReportProblemCategoryViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ReportProblemCategoryViewModel get() {
    // The view-model factory is requested on each call, so if its Provider yields a new factory
    // each time, every view model is built from a different one.
    return provideReportProblemCategoryViewModel(module, viewModelFactoryProvider.get());
  }

  public static ReportProblemCategoryViewModule_ProvideReportProblemCategoryViewModelFactory create(
      ReportProblemCategoryViewModule module,
      Provider<ReportProblemCategoryViewModelFactory> viewModelFactoryProvider) {
    return new ReportProblemCategoryViewModule_ProvideReportProblemCategoryViewModelFactory(module, viewModelFactoryProvider);
  }

  public static ReportProblemCategoryViewModel provideReportProblemCategoryViewModel(
      ReportProblemCategoryViewModule instance, ReportProblemCategoryViewModelFactory viewModelFactory) {
    // The module decides how the view model is obtained from the factory, and this class only
    // forwards the call.
    ReportProblemCategoryViewModel provided = instance.provideReportProblemCategoryViewModel(viewModelFactory);
    // A null view model throws NullPointerException here, so consumers never receive null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}

/*
 * Produces the ReportProblemDetailsViewModel by passing a ReportProblemDetailsViewModelFactory to
 * the module's provideReportProblemDetailsViewModel. That factory type is the one assembled from
 * the use cases, Permission and ExperimentalVariables in this package, so the view model's inputs
 * reach it only through the factory.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsViewModel;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemDetailsViewModule_ProvideReportProblemDetailsViewModelFactory implements Factory<ReportProblemDetailsViewModel> {
  private final ReportProblemDetailsViewModule module;

  private final Provider<ReportProblemDetailsViewModelFactory> viewModelFactoryProvider;

  public ReportProblemDetailsViewModule_ProvideReportProblemDetailsViewModelFactory(
      ReportProblemDetailsViewModule module,
      Provider<ReportProblemDetailsViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ReportProblemDetailsViewModel get() {
    // The view-model factory is fetched on each call, so each get() may build it again with fresh
    // use cases unless its provider is scoped.
    return provideReportProblemDetailsViewModel(module, viewModelFactoryProvider.get());
  }

  public static ReportProblemDetailsViewModule_ProvideReportProblemDetailsViewModelFactory create(
      ReportProblemDetailsViewModule module,
      Provider<ReportProblemDetailsViewModelFactory> viewModelFactoryProvider) {
    return new ReportProblemDetailsViewModule_ProvideReportProblemDetailsViewModelFactory(module, viewModelFactoryProvider);
  }

  public static ReportProblemDetailsViewModel provideReportProblemDetailsViewModel(
      ReportProblemDetailsViewModule instance,
      ReportProblemDetailsViewModelFactory viewModelFactory) {
    // A null view model from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideReportProblemDetailsViewModel(viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

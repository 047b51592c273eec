/*
 * Supplies a ReportProblemCategoryView by passing the activity component to the module's provider
 * method and rejecting a null result. get() reads a component from its Provider on every call and
 * routes it through the static provideReportProblemCategoryView. That static method can also be
 * called directly with instances already in hand. This factory caches nothing, so each get() asks
 * the module again.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemCategoryActivityModule_ProvideReportProblemCategoryViewFactory implements Factory<ReportProblemCategoryView> {
  private final ReportProblemCategoryActivityModule module;

  private final Provider<ReportProblemCategoryActivityComponent> dependencyProvider;

  public ReportProblemCategoryActivityModule_ProvideReportProblemCategoryViewFactory(
      ReportProblemCategoryActivityModule module,
      Provider<ReportProblemCategoryActivityComponent> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ReportProblemCategoryView get() {
    // The component is read from its Provider here rather than in the constructor, so each call
    // sees whatever that Provider returns at that moment.
    return provideReportProblemCategoryView(module, dependencyProvider.get());
  }

  public static ReportProblemCategoryActivityModule_ProvideReportProblemCategoryViewFactory create(
      ReportProblemCategoryActivityModule module,
      Provider<ReportProblemCategoryActivityComponent> dependencyProvider) {
    return new ReportProblemCategoryActivityModule_ProvideReportProblemCategoryViewFactory(module, dependencyProvider);
  }

  public static ReportProblemCategoryView provideReportProblemCategoryView(
      ReportProblemCategoryActivityModule instance, ReportProblemCategoryActivityComponent dependency) {
    ReportProblemCategoryView provided = instance.provideReportProblemCategoryView(dependency);
    // If the module returns null, this throws NullPointerException with this message instead of
    // handing a null view to callers.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}

/*
 * Supplies a ReportProblemDetailsView built from two inputs, a Permission and the details activity
 * component. Each input comes from its own Provider. get() resolves both on every call, Permission
 * first, then the component. It passes them to the static provideReportProblemDetailsView, which
 * calls the module and rejects a null view. The permission input is the same type that the
 * permission factory supplies, although which binding backs it is set by the component's wiring.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemDetailsActivityModule_ProvideReportProblemDetailsViewFactory implements Factory<ReportProblemDetailsView> {
  private final ReportProblemDetailsActivityModule module;

  private final Provider<Permission> permissionProvider;

  private final Provider<ReportProblemDetailsActivityComponent> dependencyProvider;

  public ReportProblemDetailsActivityModule_ProvideReportProblemDetailsViewFactory(
      ReportProblemDetailsActivityModule module, Provider<Permission> permissionProvider,
      Provider<ReportProblemDetailsActivityComponent> dependencyProvider) {
    this.module = module;
    this.permissionProvider = permissionProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ReportProblemDetailsView get() {
    // Arguments are evaluated left to right, so the permission Provider is queried before the
    // component Provider on every call.
    return provideReportProblemDetailsView(module, permissionProvider.get(), dependencyProvider.get());
  }

  public static ReportProblemDetailsActivityModule_ProvideReportProblemDetailsViewFactory create(
      ReportProblemDetailsActivityModule module, Provider<Permission> permissionProvider,
      Provider<ReportProblemDetailsActivityComponent> dependencyProvider) {
    return new ReportProblemDetailsActivityModule_ProvideReportProblemDetailsViewFactory(module, permissionProvider, dependencyProvider);
  }

  public static ReportProblemDetailsView provideReportProblemDetailsView(
      ReportProblemDetailsActivityModule instance, Permission permission,
      ReportProblemDetailsActivityComponent dependency) {
    // Argument order must match the module method, permission first, then component, or the call
    // will not compile against it.
    ReportProblemDetailsView provided = instance.provideReportProblemDetailsView(permission, dependency);
    // A null view throws NullPointerException here instead of reaching the activity.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}

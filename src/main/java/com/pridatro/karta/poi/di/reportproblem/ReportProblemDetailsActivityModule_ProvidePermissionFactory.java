/*
 * Yields the Permission from the details activity module, which takes no inputs. A null result
 * fails fast. get() calls the static providePermission, which forwards straight to the module.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.component.permission.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportProblemDetailsActivityModule_ProvidePermissionFactory implements Factory<Permission> {
  private final ReportProblemDetailsActivityModule module;

  public ReportProblemDetailsActivityModule_ProvidePermissionFactory(
      ReportProblemDetailsActivityModule module) {
    this.module = module;
  }

  @Override
  public Permission get() {
    // No Provider is involved, so every call goes directly to the module instance held since
    // construction.
    return providePermission(module);
  }

  public static ReportProblemDetailsActivityModule_ProvidePermissionFactory create(
      ReportProblemDetailsActivityModule module) {
    return new ReportProblemDetailsActivityModule_ProvidePermissionFactory(module);
  }

  public static Permission providePermission(ReportProblemDetailsActivityModule instance) {
    Permission provided = instance.providePermission();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}

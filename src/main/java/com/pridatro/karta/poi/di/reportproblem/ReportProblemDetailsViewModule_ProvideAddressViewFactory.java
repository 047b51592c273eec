/*
 * Supplies an AddressView from the details view module with no other inputs. get() forwards to the
 * static provideAddressView, which rejects null.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.presentation.addplace.address.AddressView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportProblemDetailsViewModule_ProvideAddressViewFactory implements Factory<AddressView> {
  private final ReportProblemDetailsViewModule module;

  public ReportProblemDetailsViewModule_ProvideAddressViewFactory(
      ReportProblemDetailsViewModule module) {
    this.module = module;
  }

  @Override
  public AddressView get() {
    return provideAddressView(module);
  }

  public static ReportProblemDetailsViewModule_ProvideAddressViewFactory create(
      ReportProblemDetailsViewModule module) {
    return new ReportProblemDetailsViewModule_ProvideAddressViewFactory(module);
  }

  public static AddressView provideAddressView(ReportProblemDetailsViewModule instance) {
    // The module alone decides which AddressView is returned, and this call adds no arguments.
    AddressView provided = instance.provideAddressView();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}

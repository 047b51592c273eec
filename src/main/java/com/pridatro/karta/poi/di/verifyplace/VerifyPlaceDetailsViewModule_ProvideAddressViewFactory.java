/*
 * Supplies an AddressView straight from VerifyPlaceDetailsViewModule.provideAddressView, with no
 * dependencies of its own. get() routes through the static provideAddressView, so both call paths
 * share its non-null check.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.presentation.addplace.address.AddressView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyPlaceDetailsViewModule_ProvideAddressViewFactory implements Factory<AddressView> {
  private final VerifyPlaceDetailsViewModule module;

  public VerifyPlaceDetailsViewModule_ProvideAddressViewFactory(
      VerifyPlaceDetailsViewModule module) {
    this.module = module;
  }

  @Override
  public AddressView get() {
    return provideAddressView(module);
  }

  public static VerifyPlaceDetailsViewModule_ProvideAddressViewFactory create(
      VerifyPlaceDetailsViewModule module) {
    return new VerifyPlaceDetailsViewModule_ProvideAddressViewFactory(module);
  }

  public static AddressView provideAddressView(VerifyPlaceDetailsViewModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than injecting null.
    return Preconditions.checkNotNull(instance.provideAddressView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

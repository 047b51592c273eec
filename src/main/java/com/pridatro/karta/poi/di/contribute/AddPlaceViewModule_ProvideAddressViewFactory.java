/*
 * Supplies the AddressView binding by calling provideAddressView() on the stored
 * AddPlaceViewModule at each get() and rejecting a null result.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.presentation.addplace.address.AddressView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPlaceViewModule_ProvideAddressViewFactory implements Factory<AddressView> {
  private final AddPlaceViewModule module;

  public AddPlaceViewModule_ProvideAddressViewFactory(AddPlaceViewModule module) {
    this.module = module;
  }

  @Override
  public AddressView get() {
    return provideAddressView(module);
  }

  public static AddPlaceViewModule_ProvideAddressViewFactory create(AddPlaceViewModule module) {
    return new AddPlaceViewModule_ProvideAddressViewFactory(module);
  }

  // Static, so a caller holding the module needs no factory instance. A null AddressView from the
  // module throws NullPointerException with the message shown.
  public static AddressView provideAddressView(AddPlaceViewModule instance) {
    return Preconditions.checkNotNull(instance.provideAddressView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

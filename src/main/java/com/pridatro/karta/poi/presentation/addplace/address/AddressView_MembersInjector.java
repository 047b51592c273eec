/*
 * Sets an AddressView's viewModelProvider field from the one provider this injector stores.
 * Despite its name, that field holds a Lazy rather than a Provider. injectMembers does the work,
 * and create only wraps the constructor.
 */
package com.pridatro.karta.poi.presentation.addplace.address;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AddressView_MembersInjector implements MembersInjector<AddressView> {
  private final Provider<AddressViewModel> viewModelProvider;

  public AddressView_MembersInjector(Provider<AddressViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddressView> create(
      Provider<AddressViewModel> viewModelProvider) {
    return new AddressView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddressView instance) {
    // The AddressViewModel is built on the first get() call and cached, so later calls return the
    // same object until the view is injected again.
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
  }

  public static void injectViewModelProvider(AddressView instance,
      Lazy<AddressViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}

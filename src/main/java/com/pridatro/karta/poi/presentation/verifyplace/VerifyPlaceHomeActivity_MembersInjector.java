/*
 * Assigns a VerifyPlaceHomeActivity its home view as a DoubleCheck Lazy over the stored provider.
 * The view is created on the first get() on that field and reused afterwards. The static setter
 * accepts any Lazy, so a caller can supply one without a provider.
 */
package com.pridatro.karta.poi.presentation.verifyplace;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VerifyPlaceHomeActivity_MembersInjector
    implements MembersInjector<VerifyPlaceHomeActivity> {
  private final Provider<VerifyPlaceHomeView> verifyPlaceHomeViewProvider;

  public VerifyPlaceHomeActivity_MembersInjector(
      Provider<VerifyPlaceHomeView> verifyPlaceHomeViewProvider) {
    this.verifyPlaceHomeViewProvider = verifyPlaceHomeViewProvider;
  }

  public static MembersInjector<VerifyPlaceHomeActivity> create(
      Provider<VerifyPlaceHomeView> verifyPlaceHomeViewProvider) {
    // Only wraps the provider; nothing is built until injectMembers runs and a later get() is
    // made.
    return new VerifyPlaceHomeActivity_MembersInjector(verifyPlaceHomeViewProvider);
  }

  @Override
  public void injectMembers(VerifyPlaceHomeActivity instance) {
    injectVerifyPlaceHomeView(instance, DoubleCheck.lazy(verifyPlaceHomeViewProvider));
  }

  public static void injectVerifyPlaceHomeView(
      VerifyPlaceHomeActivity instance, Lazy<VerifyPlaceHomeView> verifyPlaceHomeView) {
    instance.verifyPlaceHomeView = verifyPlaceHomeView;
  }
}

/*
 * Sets the details view of a VerifyPlaceDetailsActivity as a DoubleCheck Lazy over the stored
 * provider. The VerifyPlaceDetailsView is built on the activity's first get(), and that same
 * object is returned afterwards.
 */
package com.pridatro.karta.poi.presentation.verifyplace;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VerifyPlaceDetailsActivity_MembersInjector
    implements MembersInjector<VerifyPlaceDetailsActivity> {
  private final Provider<VerifyPlaceDetailsView> verifyPlaceDetailsViewProvider;

  public VerifyPlaceDetailsActivity_MembersInjector(
      Provider<VerifyPlaceDetailsView> verifyPlaceDetailsViewProvider) {
    this.verifyPlaceDetailsViewProvider = verifyPlaceDetailsViewProvider;
  }

  public static MembersInjector<VerifyPlaceDetailsActivity> create(
      Provider<VerifyPlaceDetailsView> verifyPlaceDetailsViewProvider) {
    return new VerifyPlaceDetailsActivity_MembersInjector(verifyPlaceDetailsViewProvider);
  }

  @Override
  public void injectMembers(VerifyPlaceDetailsActivity instance) {
    // Each call makes a new Lazy, so injecting the same activity twice replaces the field and
    // drops any view already built through the old one.
    injectVerifyPlaceDetailsView(instance, DoubleCheck.lazy(verifyPlaceDetailsViewProvider));
  }

  public static void injectVerifyPlaceDetailsView(
      VerifyPlaceDetailsActivity instance,
      Lazy<VerifyPlaceDetailsView> verifyPlaceDetailsView) {
    instance.verifyPlaceDetailsView = verifyPlaceDetailsView;
  }
}

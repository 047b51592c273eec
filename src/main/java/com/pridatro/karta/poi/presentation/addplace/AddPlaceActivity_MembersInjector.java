/*
 * Sets an AddPlaceActivity's addPlaceView field from one stored provider: create or the
 * constructor keeps the provider, and each injectMembers call hands the activity a new Lazy
 * wrapper around it.
 */
package com.pridatro.karta.poi.presentation.addplace;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AddPlaceActivity_MembersInjector implements MembersInjector<AddPlaceActivity> {
  private final Provider<AddPlaceView> addPlaceViewProvider;

  public AddPlaceActivity_MembersInjector(Provider<AddPlaceView> addPlaceViewProvider) {
    this.addPlaceViewProvider = addPlaceViewProvider;
  }

  public static MembersInjector<AddPlaceActivity> create(
      Provider<AddPlaceView> addPlaceViewProvider) {
    return new AddPlaceActivity_MembersInjector(addPlaceViewProvider);
  }

  @Override
  public void injectMembers(AddPlaceActivity instance) {
    // DoubleCheck.lazy defers addPlaceViewProvider.get() until the activity first calls get(),
    // then caches that AddPlaceView for later calls.
    injectAddPlaceView(instance, DoubleCheck.lazy(addPlaceViewProvider));
  }

  public static void injectAddPlaceView(AddPlaceActivity instance,
      Lazy<AddPlaceView> addPlaceView) {
    instance.addPlaceView = addPlaceView;
  }
}

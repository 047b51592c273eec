/*
 * Gives an EditPhotoActivity a Lazy handle to its EditPhotoView, assigned to the activity's
 * editPhotoView field when injectMembers runs.
 */
package com.pridatro.karta.poi.presentation.editphoto;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EditPhotoActivity_MembersInjector implements MembersInjector<EditPhotoActivity> {
  private final Provider<EditPhotoView> editPhotoViewProvider;

  public EditPhotoActivity_MembersInjector(Provider<EditPhotoView> editPhotoViewProvider) {
    this.editPhotoViewProvider = editPhotoViewProvider;
  }

  public static MembersInjector<EditPhotoActivity> create(
      Provider<EditPhotoView> editPhotoViewProvider) {
    return new EditPhotoActivity_MembersInjector(editPhotoViewProvider);
  }

  @Override
  public void injectMembers(EditPhotoActivity instance) {
    // Wrapping in DoubleCheck.lazy delays building the view until the activity first calls get,
    // and reuses that one instance afterwards.
    injectEditPhotoView(instance, DoubleCheck.lazy(editPhotoViewProvider));
  }

  public static void injectEditPhotoView(EditPhotoActivity instance,
      Lazy<EditPhotoView> editPhotoView) {
    instance.editPhotoView = editPhotoView;
  }
}

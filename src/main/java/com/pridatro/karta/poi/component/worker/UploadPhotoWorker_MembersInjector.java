/*
 * Supplies an UploadPhotoWorker with an EditPoiSubmissionUseCase. The Provider given to create is
 * kept, and each injectMembers call resolves it with get() and writes the result through the
 * static setter.
 */
package com.pridatro.karta.poi.component.worker;

import com.pridatro.karta.poi.usecase.upload.EditPoiSubmissionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadPhotoWorker_MembersInjector implements MembersInjector<UploadPhotoWorker> {
  private final Provider<EditPoiSubmissionUseCase> editPoiSubmissionUseCaseProvider;

  public UploadPhotoWorker_MembersInjector(
      Provider<EditPoiSubmissionUseCase> editPoiSubmissionUseCaseProvider) {
    this.editPoiSubmissionUseCaseProvider = editPoiSubmissionUseCaseProvider;
  }

  public static MembersInjector<UploadPhotoWorker> create(
      Provider<EditPoiSubmissionUseCase> editPoiSubmissionUseCaseProvider) {
    return new UploadPhotoWorker_MembersInjector(editPoiSubmissionUseCaseProvider);
  }

  @Override
  public void injectMembers(UploadPhotoWorker instance) {
    // One get() is made per injected worker, eagerly at injection time rather than deferred behind
    // a Lazy.
    injectEditPoiSubmissionUseCase(instance, editPoiSubmissionUseCaseProvider.get());
  }

  public static void injectEditPoiSubmissionUseCase(UploadPhotoWorker instance,
      EditPoiSubmissionUseCase editPoiSubmissionUseCase) {
    instance.editPoiSubmissionUseCase = editPoiSubmissionUseCase;
  }
}

/*
 * Gives an UploadAllEditWorker its EditPoiSubmissionUseCase. The Provider passed to create or the
 * constructor is stored, and injectMembers calls get() on it once per worker and passes the result
 * to the static setter, which writes the field directly.
 */
package com.pridatro.karta.poi.component.worker;

import com.pridatro.karta.poi.usecase.upload.EditPoiSubmissionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadAllEditWorker_MembersInjector implements MembersInjector<UploadAllEditWorker> {
  private final Provider<EditPoiSubmissionUseCase> editSubmissionUseCaseProvider;

  public UploadAllEditWorker_MembersInjector(
      Provider<EditPoiSubmissionUseCase> editSubmissionUseCaseProvider) {
    this.editSubmissionUseCaseProvider = editSubmissionUseCaseProvider;
  }

  public static MembersInjector<UploadAllEditWorker> create(
      Provider<EditPoiSubmissionUseCase> editSubmissionUseCaseProvider) {
    return new UploadAllEditWorker_MembersInjector(editSubmissionUseCaseProvider);
  }

  @Override
  public void injectMembers(UploadAllEditWorker instance) {
    // A new get() runs for every injected worker, and whether workers share one use case depends
    // on the Provider's scope.
    injectEditSubmissionUseCase(instance, editSubmissionUseCaseProvider.get());
  }

  public static void injectEditSubmissionUseCase(UploadAllEditWorker instance,
      EditPoiSubmissionUseCase editSubmissionUseCase) {
    instance.editSubmissionUseCase = editSubmissionUseCase;
  }
}

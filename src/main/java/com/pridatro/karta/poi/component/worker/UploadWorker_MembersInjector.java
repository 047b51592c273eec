/*
 * Gives an UploadWorker its PoiSubmissionUseCase. injectMembers calls get() on the stored
 * Provider, and the static setter assigns the result to the worker's field.
 */
package com.pridatro.karta.poi.component.worker;

import com.pridatro.karta.poi.usecase.upload.PoiSubmissionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadWorker_MembersInjector implements MembersInjector<UploadWorker> {
  private final Provider<PoiSubmissionUseCase> submissionUseCaseProvider;

  public UploadWorker_MembersInjector(
      Provider<PoiSubmissionUseCase> submissionUseCaseProvider) {
    this.submissionUseCaseProvider = submissionUseCaseProvider;
  }

  public static MembersInjector<UploadWorker> create(
      Provider<PoiSubmissionUseCase> submissionUseCaseProvider) {
    return new UploadWorker_MembersInjector(submissionUseCaseProvider);
  }

  @Override
  public void injectMembers(UploadWorker instance) {
    // The setter assigns without any check, so whatever the Provider returns, including null, is
    // stored as is.
    injectSubmissionUseCase(instance, submissionUseCaseProvider.get());
  }

  public static void injectSubmissionUseCase(UploadWorker instance,
      PoiSubmissionUseCase submissionUseCase) {
    instance.submissionUseCase = submissionUseCase;
  }
}

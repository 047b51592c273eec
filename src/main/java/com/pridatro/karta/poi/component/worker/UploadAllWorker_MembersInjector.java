/*
 * Gives an UploadAllWorker its PoiSubmissionUseCase by resolving the stored Provider in
 * injectMembers and assigning the result through the static setter.
 */
package com.pridatro.karta.poi.component.worker;

import com.pridatro.karta.poi.usecase.upload.PoiSubmissionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadAllWorker_MembersInjector implements MembersInjector<UploadAllWorker> {
  private final Provider<PoiSubmissionUseCase> submissionUseCaseProvider;

  public UploadAllWorker_MembersInjector(
      Provider<PoiSubmissionUseCase> submissionUseCaseProvider) {
    this.submissionUseCaseProvider = submissionUseCaseProvider;
  }

  public static MembersInjector<UploadAllWorker> create(
      Provider<PoiSubmissionUseCase> submissionUseCaseProvider) {
    return new UploadAllWorker_MembersInjector(submissionUseCaseProvider);
  }

  @Override
  public void injectMembers(UploadAllWorker instance) {
    // Resolution is eager, so the use case is obtained before injectMembers returns and the worker
    // can use the field right afterwards.
    injectSubmissionUseCase(instance, submissionUseCaseProvider.get());
  }

  public static void injectSubmissionUseCase(UploadAllWorker instance,
      PoiSubmissionUseCase submissionUseCase) {
    instance.submissionUseCase = submissionUseCase;
  }
}

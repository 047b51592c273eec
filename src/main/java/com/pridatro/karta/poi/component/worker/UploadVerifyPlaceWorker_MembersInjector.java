/*
 * Fills an UploadVerifyPlaceWorker's useCase field with a VerifyPlaceSubmissionUseCase taken from
 * the stored Provider when injectMembers runs.
 */
package com.pridatro.karta.poi.component.worker;

import com.pridatro.karta.poi.usecase.upload.VerifyPlaceSubmissionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadVerifyPlaceWorker_MembersInjector implements MembersInjector<UploadVerifyPlaceWorker> {
  private final Provider<VerifyPlaceSubmissionUseCase> useCaseProvider;

  public UploadVerifyPlaceWorker_MembersInjector(
      Provider<VerifyPlaceSubmissionUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<UploadVerifyPlaceWorker> create(
      Provider<VerifyPlaceSubmissionUseCase> useCaseProvider) {
    return new UploadVerifyPlaceWorker_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(UploadVerifyPlaceWorker instance) {
    // get() is called on every injection, so injecting the same worker twice overwrites the field
    // with whatever the Provider returns the second time.
    injectUseCase(instance, useCaseProvider.get());
  }

  public static void injectUseCase(UploadVerifyPlaceWorker instance,
      VerifyPlaceSubmissionUseCase useCase) {
    instance.useCase = useCase;
  }
}

/*
 * Supplies an UploadEditPoiWorker with an EditPoiSubmissionUseCase. injectMembers asks the stored
 * Provider for one value, and the static setter writes it to the worker's field.
 */
package com.pridatro.karta.poi.component.worker;

import com.pridatro.karta.poi.usecase.upload.EditPoiSubmissionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadEditPoiWorker_MembersInjector implements MembersInjector<UploadEditPoiWorker> {
  private final Provider<EditPoiSubmissionUseCase> editPoiSubmissionUseCaseProvider;

  public UploadEditPoiWorker_MembersInjector(
      Provider<EditPoiSubmissionUseCase> editPoiSubmissionUseCaseProvider) {
    this.editPoiSubmissionUseCaseProvider = editPoiSubmissionUseCaseProvider;
  }

  public static MembersInjector<UploadEditPoiWorker> create(
      Provider<EditPoiSubmissionUseCase> editPoiSubmissionUseCaseProvider) {
    return new UploadEditPoiWorker_MembersInjector(editPoiSubmissionUseCaseProvider);
  }

  @Override
  public void injectMembers(UploadEditPoiWorker instance) {
    // If get() throws, the setter is never reached and the worker's field is left unchanged.
    injectEditPoiSubmissionUseCase(instance, editPoiSubmissionUseCaseProvider.get());
  }

  /**
   * Because this setter is static, it can be called without an injector instance to place any use
   * case into the worker directly.
   */
  public static void injectEditPoiSubmissionUseCase(UploadEditPoiWorker instance,
      EditPoiSubmissionUseCase editPoiSubmissionUseCase) {
    instance.editPoiSubmissionUseCase = editPoiSubmissionUseCase;
  }
}

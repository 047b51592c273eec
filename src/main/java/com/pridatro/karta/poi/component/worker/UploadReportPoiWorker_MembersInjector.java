/*
 * Supplies an UploadReportPoiWorker with an EditPoiSubmissionUseCase, the same type the photo and
 * edit workers receive. injectMembers resolves the stored Provider and assigns the value through
 * the static setter.
 */
package com.pridatro.karta.poi.component.worker;

import com.pridatro.karta.poi.usecase.upload.EditPoiSubmissionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadReportPoiWorker_MembersInjector implements MembersInjector<UploadReportPoiWorker> {
  private final Provider<EditPoiSubmissionUseCase> editPoiSubmissionUseCaseProvider;

  public UploadReportPoiWorker_MembersInjector(
      Provider<EditPoiSubmissionUseCase> editPoiSubmissionUseCaseProvider) {
    this.editPoiSubmissionUseCaseProvider = editPoiSubmissionUseCaseProvider;
  }

  public static MembersInjector<UploadReportPoiWorker> create(
      Provider<EditPoiSubmissionUseCase> editPoiSubmissionUseCaseProvider) {
    return new UploadReportPoiWorker_MembersInjector(editPoiSubmissionUseCaseProvider);
  }

  @Override
  public void injectMembers(UploadReportPoiWorker instance) {
    // The worker receives a resolved instance rather than a Provider, so it cannot obtain a fresh
    // use case later without being injected again.
    injectEditPoiSubmissionUseCase(instance, editPoiSubmissionUseCaseProvider.get());
  }

  public static void injectEditPoiSubmissionUseCase(UploadReportPoiWorker instance,
      EditPoiSubmissionUseCase editPoiSubmissionUseCase) {
    instance.editPoiSubmissionUseCase = editPoiSubmissionUseCase;
  }
}

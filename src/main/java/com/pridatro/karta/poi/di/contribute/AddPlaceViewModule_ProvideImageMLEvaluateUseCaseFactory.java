/*
 * Builds ImageMLEvaluateUseCase from experimental variables, a logger, an ImageQualityUseCase and
 * an OcrUseCase. get resolves the four providers and hands the values, in that order, to the
 * module's provideImageMLEvaluateUseCase. The static method of the same name does the delegation
 * and the null check for callers that already hold the values.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.usecase.ml.ImageMLEvaluateUseCase;
import com.pridatro.karta.poi.usecase.ml.ImageQualityUseCase;
import com.pridatro.karta.poi.usecase.ml.OcrUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideImageMLEvaluateUseCaseFactory implements Factory<ImageMLEvaluateUseCase> {
  private final AddPlaceViewModule module;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Resolved on every get together with ocrUseCaseProvider; this factory caches neither.
   */
  private final Provider<ImageQualityUseCase> imageQualityUseCaseProvider;

  private final Provider<OcrUseCase> ocrUseCaseProvider;

  public AddPlaceViewModule_ProvideImageMLEvaluateUseCaseFactory(
      AddPlaceViewModule module,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Logger> loggerProvider,
      Provider<ImageQualityUseCase> imageQualityUseCaseProvider,
      Provider<OcrUseCase> ocrUseCaseProvider) {
    this.module = module;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.loggerProvider = loggerProvider;
    this.imageQualityUseCaseProvider = imageQualityUseCaseProvider;
    this.ocrUseCaseProvider = ocrUseCaseProvider;
  }

  @Override
  public ImageMLEvaluateUseCase get() {
    // Providers are resolved left to right before the module runs, so experimental variables are
    // read first and the OCR use case last. A failure in any one of them stops the rest and the
    // module call.
    return provideImageMLEvaluateUseCase(
        module,
        experimentalVariablesProvider.get(),
        loggerProvider.get(),
        imageQualityUseCaseProvider.get(),
        ocrUseCaseProvider.get());
  }

  public static AddPlaceViewModule_ProvideImageMLEvaluateUseCaseFactory create(
      AddPlaceViewModule module,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Logger> loggerProvider,
      Provider<ImageQualityUseCase> imageQualityUseCaseProvider,
      Provider<OcrUseCase> ocrUseCaseProvider) {
    return new AddPlaceViewModule_ProvideImageMLEvaluateUseCaseFactory(
        module,
        experimentalVariablesProvider,
        loggerProvider,
        imageQualityUseCaseProvider,
        ocrUseCaseProvider);
  }

  public static ImageMLEvaluateUseCase provideImageMLEvaluateUseCase(
      AddPlaceViewModule module,
      ExperimentalVariables experimentalVariables,
      Logger logger,
      ImageQualityUseCase imageQualityUseCase,
      OcrUseCase ocrUseCase) {
    // A null use case from the module is turned into NullPointerException with the message below
    // instead of being returned.
    return Preconditions.checkNotNull(
        module.provideImageMLEvaluateUseCase(
            experimentalVariables, logger, imageQualityUseCase, ocrUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Creates an OcrUseCase from an OcrModel, a FileAccess and a Logger via
 * AddPlaceViewModule.provideOcrUseCase. The three dependencies are held as providers and resolved
 * only when get runs. They are then passed to the static provideOcrUseCase, which forwards them to
 * the module and fails with NullPointerException if the module returns null.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.ml.model.ocr.OcrModel;
import com.pridatro.karta.poi.usecase.ml.OcrUseCase;
import com.pridatro.karta.poi.util.FileAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideOcrUseCaseFactory implements Factory<OcrUseCase> {
  private final AddPlaceViewModule module;

  private final Provider<OcrModel> ocrModelProvider;

  private final Provider<FileAccess> fileAccessProvider;

  private final Provider<Logger> loggerProvider;

  public AddPlaceViewModule_ProvideOcrUseCaseFactory(AddPlaceViewModule module,
      Provider<OcrModel> ocrModelProvider, Provider<FileAccess> fileAccessProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.ocrModelProvider = ocrModelProvider;
    this.fileAccessProvider = fileAccessProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OcrUseCase get() {
    // Java evaluates arguments left to right, so the model is requested before fileAccess and
    // logger; if building the OCR model throws, the other two are never requested.
    return provideOcrUseCase(module, ocrModelProvider.get(), fileAccessProvider.get(), loggerProvider.get());
  }

  public static AddPlaceViewModule_ProvideOcrUseCaseFactory create(AddPlaceViewModule module,
      Provider<OcrModel> ocrModelProvider, Provider<FileAccess> fileAccessProvider,
      Provider<Logger> loggerProvider) {
    return new AddPlaceViewModule_ProvideOcrUseCaseFactory(module, ocrModelProvider, fileAccessProvider, loggerProvider);
  }

  /**
   * Being static, it accepts already resolved instances and needs no factory object; get goes
   * through it the same way.
   */
  public static OcrUseCase provideOcrUseCase(AddPlaceViewModule instance, OcrModel ocrModel,
      FileAccess fileAccess, Logger logger) {
    return Preconditions.checkNotNull(instance.provideOcrUseCase(ocrModel, fileAccess, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

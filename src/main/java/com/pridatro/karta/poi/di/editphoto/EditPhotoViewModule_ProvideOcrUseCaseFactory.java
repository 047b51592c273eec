/*
 * Supplies an OcrUseCase by resolving an OcrModel, FileAccess and a Logger and passing them, in
 * that order, to EditPhotoViewModule.provideOcrUseCase. It has the same input shape as the
 * image-quality use-case factory, with the OCR model in place of the quality model.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.ml.model.ocr.OcrModel;
import com.pridatro.karta.poi.usecase.ml.OcrUseCase;
import com.pridatro.karta.poi.util.FileAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPhotoViewModule_ProvideOcrUseCaseFactory implements Factory<OcrUseCase> {
    private final EditPhotoViewModule module;

    private final Provider<OcrModel> ocrModelProvider;

    private final Provider<FileAccess> fileAccessProvider;

    private final Provider<Logger> loggerProvider;

    public EditPhotoViewModule_ProvideOcrUseCaseFactory(EditPhotoViewModule module,
        Provider<OcrModel> ocrModelProvider, Provider<FileAccess> fileAccessProvider,
        Provider<Logger> loggerProvider) {
        this.module = module;
        this.ocrModelProvider = ocrModelProvider;
        this.fileAccessProvider = fileAccessProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public OcrUseCase get() {
        // Providers are asked left to right on each call: model, then file access, then logger.
        return provideOcrUseCase(module, ocrModelProvider.get(), fileAccessProvider.get(), loggerProvider.get());
    }

    public static EditPhotoViewModule_ProvideOcrUseCaseFactory create(EditPhotoViewModule module,
        Provider<OcrModel> ocrModelProvider, Provider<FileAccess> fileAccessProvider,
        Provider<Logger> loggerProvider) {
        return new EditPhotoViewModule_ProvideOcrUseCaseFactory(module, ocrModelProvider, fileAccessProvider, loggerProvider);
    }

    public static OcrUseCase provideOcrUseCase(EditPhotoViewModule module, OcrModel ocrModel,
        FileAccess fileAccess, Logger logger) {
        // A null use case from the module raises a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideOcrUseCase(ocrModel, fileAccess, logger), "Cannot return null from a non-@Nullable @Provides method");
    }
}

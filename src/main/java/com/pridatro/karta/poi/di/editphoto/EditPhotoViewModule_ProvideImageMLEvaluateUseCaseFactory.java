/*
 * Supplies the ImageMLEvaluateUseCase that the view-model factory in this package takes as input.
 * It is built from experiment variables, a logger, an ImageQualityUseCase and an OcrUseCase. The
 * last two have their own factories here, and those need FileAccess and a model drawn from a
 * KartaPoiMlComponent. So when the providers are wired to those factories, one get here can
 * resolve that whole chain.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.usecase.ml.ImageMLEvaluateUseCase;
import com.pridatro.karta.poi.usecase.ml.ImageQualityUseCase;
import com.pridatro.karta.poi.usecase.ml.OcrUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPhotoViewModule_ProvideImageMLEvaluateUseCaseFactory implements Factory<ImageMLEvaluateUseCase> {
    private final EditPhotoViewModule module;

    private final Provider<ExperimentalVariables> experimentalVariablesProvider;

    private final Provider<Logger> loggerProvider;

    /**
     * The image-quality and OCR provider types match the outputs of the two use-case factories in
     * this package.
     */
    private final Provider<ImageQualityUseCase> imageQualityUseCaseProvider;

    private final Provider<OcrUseCase> ocrUseCaseProvider;

    public EditPhotoViewModule_ProvideImageMLEvaluateUseCaseFactory(EditPhotoViewModule module,
        Provider<ExperimentalVariables> experimentalVariablesProvider,
        Provider<Logger> loggerProvider, Provider<ImageQualityUseCase> imageQualityUseCaseProvider,
        Provider<OcrUseCase> ocrUseCaseProvider) {
        this.module = module;
        this.experimentalVariablesProvider = experimentalVariablesProvider;
        this.loggerProvider = loggerProvider;
        this.imageQualityUseCaseProvider = imageQualityUseCaseProvider;
        this.ocrUseCaseProvider = ocrUseCaseProvider;
    }

    @Override
    public ImageMLEvaluateUseCase get() {
        // All four providers are asked on each call, left to right, before the module method runs.
        // A failure in an earlier provider means the later ones are never asked.
        return provideImageMLEvaluateUseCase(module, experimentalVariablesProvider.get(), loggerProvider.get(), imageQualityUseCaseProvider.get(), ocrUseCaseProvider.get());
    }

    public static EditPhotoViewModule_ProvideImageMLEvaluateUseCaseFactory create(EditPhotoViewModule module,
        Provider<ExperimentalVariables> experimentalVariablesProvider,
        Provider<Logger> loggerProvider, Provider<ImageQualityUseCase> imageQualityUseCaseProvider,
        Provider<OcrUseCase> ocrUseCaseProvider) {
        return new EditPhotoViewModule_ProvideImageMLEvaluateUseCaseFactory(module, experimentalVariablesProvider, loggerProvider, imageQualityUseCaseProvider, ocrUseCaseProvider);
    }

    public static ImageMLEvaluateUseCase provideImageMLEvaluateUseCase(EditPhotoViewModule module,
        ExperimentalVariables experimentalVariables, Logger logger,
        ImageQualityUseCase imageQualityUseCase, OcrUseCase ocrUseCase) {
        // A null use case from the module fails here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideImageMLEvaluateUseCase(experimentalVariables, logger, imageQualityUseCase, ocrUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}

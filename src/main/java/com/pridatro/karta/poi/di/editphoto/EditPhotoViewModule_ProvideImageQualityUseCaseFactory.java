/*
 * Supplies an ImageQualityUseCase from three inputs: an ImageQualityModel, FileAccess and a
 * Logger. Each is taken from its provider at get time and passed to
 * EditPhotoViewModule.provideImageQualityUseCase. The result type matches the image-quality input
 * of the ML evaluation factory in this package.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.ml.model.image.ImageQualityModel;
import com.pridatro.karta.poi.usecase.ml.ImageQualityUseCase;
import com.pridatro.karta.poi.util.FileAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPhotoViewModule_ProvideImageQualityUseCaseFactory implements Factory<ImageQualityUseCase> {
    private final EditPhotoViewModule module;

    private final Provider<ImageQualityModel> imageQualityModelProvider;

    private final Provider<FileAccess> fileAccessProvider;

    private final Provider<Logger> loggerProvider;

    public EditPhotoViewModule_ProvideImageQualityUseCaseFactory(EditPhotoViewModule module,
        Provider<ImageQualityModel> imageQualityModelProvider,
        Provider<FileAccess> fileAccessProvider, Provider<Logger> loggerProvider) {
        this.module = module;
        this.imageQualityModelProvider = imageQualityModelProvider;
        this.fileAccessProvider = fileAccessProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ImageQualityUseCase get() {
        // The model is resolved first, then file access, then the logger, matching the module
        // method's parameter order.
        return provideImageQualityUseCase(module, imageQualityModelProvider.get(), fileAccessProvider.get(), loggerProvider.get());
    }

    public static EditPhotoViewModule_ProvideImageQualityUseCaseFactory create(EditPhotoViewModule module,
        Provider<ImageQualityModel> imageQualityModelProvider,
        Provider<FileAccess> fileAccessProvider, Provider<Logger> loggerProvider) {
        return new EditPhotoViewModule_ProvideImageQualityUseCaseFactory(module, imageQualityModelProvider, fileAccessProvider, loggerProvider);
    }

    public static ImageQualityUseCase provideImageQualityUseCase(EditPhotoViewModule module,
        ImageQualityModel imageQualityModel, FileAccess fileAccess, Logger logger) {
        // A null use case from the module fails here with a NullPointerException.
        return Preconditions.checkNotNull(module.provideImageQualityUseCase(imageQualityModel, fileAccess, logger), "Cannot return null from a non-@Nullable @Provides method");
    }
}

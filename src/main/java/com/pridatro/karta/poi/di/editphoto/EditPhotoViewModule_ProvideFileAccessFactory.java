/*
 * Supplies FileAccess by taking a Logger from its provider and passing it to
 * EditPhotoViewModule.provideFileAccess. The OCR and image-quality use-case factories in this
 * package both take a FileAccess provider, which this factory's output type can fill.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.util.FileAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPhotoViewModule_ProvideFileAccessFactory implements Factory<FileAccess> {
    private final EditPhotoViewModule module;

    private final Provider<Logger> loggerProvider;

    public EditPhotoViewModule_ProvideFileAccessFactory(EditPhotoViewModule module, Provider<Logger> loggerProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public FileAccess get() {
        return provideFileAccess(module, loggerProvider.get());
    }

    public static EditPhotoViewModule_ProvideFileAccessFactory create(EditPhotoViewModule module, Provider<Logger> loggerProvider) {
        return new EditPhotoViewModule_ProvideFileAccessFactory(module, loggerProvider);
    }

    public static FileAccess provideFileAccess(EditPhotoViewModule module, Logger logger) {
        // A null FileAccess from the module raises a NullPointerException here.
        return Preconditions.checkNotNull(module.provideFileAccess(logger), "Cannot return null from a non-@Nullable @Provides method");
    }
}

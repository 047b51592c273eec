/*
 * Supplies a SubmitDialogTimerUseCase from EditPhotoViewModule.provideSubmitDialogTimerUseCase,
 * which takes no inputs. Its output type matches the timer input of the EditPhotoViewModel factory
 * in this package.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPhotoViewModule_ProvideSubmitDialogTimerUseCaseFactory implements Factory<SubmitDialogTimerUseCase> {
    private final EditPhotoViewModule module;

    public EditPhotoViewModule_ProvideSubmitDialogTimerUseCaseFactory(EditPhotoViewModule module) {
        this.module = module;
    }

    @Override
    public SubmitDialogTimerUseCase get() {
        return provideSubmitDialogTimerUseCase(module);
    }

    public static EditPhotoViewModule_ProvideSubmitDialogTimerUseCaseFactory create(EditPhotoViewModule module) {
        return new EditPhotoViewModule_ProvideSubmitDialogTimerUseCaseFactory(module);
    }

    public static SubmitDialogTimerUseCase provideSubmitDialogTimerUseCase(EditPhotoViewModule module) {
        // The module must return a non-null timer use case, or this check throws a
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideSubmitDialogTimerUseCase(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

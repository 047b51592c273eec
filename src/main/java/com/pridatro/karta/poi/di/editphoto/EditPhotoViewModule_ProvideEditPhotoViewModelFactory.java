/*
 * Builds the EditPhotoViewModel from four inputs: experiment variables, the image ML evaluation
 * use case, the photo submit use case and the submit dialog timer use case. Each is drawn from its
 * provider and handed to EditPhotoViewModule.provideEditPhotoViewModel. The constructor and create
 * only keep the module and providers, and get resolves all four each time it is called. The static
 * provideEditPhotoViewModel serves callers that already hold the values and applies the same
 * non-null rule.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoViewModel;
import com.pridatro.karta.poi.usecase.SubmitPoiPhotoUseCase;
import com.pridatro.karta.poi.usecase.ml.ImageMLEvaluateUseCase;
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPhotoViewModule_ProvideEditPhotoViewModelFactory implements Factory<EditPhotoViewModel> {
    private final EditPhotoViewModule module;

    /**
     * These providers are only read inside get, so creating this factory builds none of the
     * dependencies. Two of them, the ML evaluation and timer use cases, match the outputs of other
     * factories in this package.
     */
    private final Provider<ExperimentalVariables> experimentalVariablesProvider;

    private final Provider<ImageMLEvaluateUseCase> imageMLEvaluateUseCaseProvider;

    private final Provider<SubmitPoiPhotoUseCase> submitPoiPhotoUseCaseProvider;

    private final Provider<SubmitDialogTimerUseCase> submitDialogTimerUseCaseProvider;

    public EditPhotoViewModule_ProvideEditPhotoViewModelFactory(EditPhotoViewModule module,
        Provider<ExperimentalVariables> experimentalVariablesProvider,
        Provider<ImageMLEvaluateUseCase> imageMLEvaluateUseCaseProvider,
        Provider<SubmitPoiPhotoUseCase> submitPoiPhotoUseCaseProvider,
        Provider<SubmitDialogTimerUseCase> submitDialogTimerUseCaseProvider) {
        this.module = module;
        this.experimentalVariablesProvider = experimentalVariablesProvider;
        this.imageMLEvaluateUseCaseProvider = imageMLEvaluateUseCaseProvider;
        this.submitPoiPhotoUseCaseProvider = submitPoiPhotoUseCaseProvider;
        this.submitDialogTimerUseCaseProvider = submitDialogTimerUseCaseProvider;
    }

    @Override
    public EditPhotoViewModel get() {
        // The providers are asked in argument order, experiment variables first and the timer use
        // case last. A provider that throws stops the later ones from being asked.
        return provideEditPhotoViewModel(module, experimentalVariablesProvider.get(), imageMLEvaluateUseCaseProvider.get(), submitPoiPhotoUseCaseProvider.get(), submitDialogTimerUseCaseProvider.get());
    }

    public static EditPhotoViewModule_ProvideEditPhotoViewModelFactory create(EditPhotoViewModule module,
        Provider<ExperimentalVariables> experimentalVariablesProvider,
        Provider<ImageMLEvaluateUseCase> imageMLEvaluateUseCaseProvider,
        Provider<SubmitPoiPhotoUseCase> submitPoiPhotoUseCaseProvider,
        Provider<SubmitDialogTimerUseCase> submitDialogTimerUseCaseProvider) {
        return new EditPhotoViewModule_ProvideEditPhotoViewModelFactory(module, experimentalVariablesProvider, imageMLEvaluateUseCaseProvider, submitPoiPhotoUseCaseProvider, submitDialogTimerUseCaseProvider);
    }

    public static EditPhotoViewModel provideEditPhotoViewModel(EditPhotoViewModule module,
        ExperimentalVariables experimentalVariables, ImageMLEvaluateUseCase imageMLEvaluateUseCase,
        SubmitPoiPhotoUseCase submitPoiPhotoUseCase,
        SubmitDialogTimerUseCase submitDialogTimerUseCase) {
        // A null view model from the module fails here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideEditPhotoViewModel(experimentalVariables, imageMLEvaluateUseCase, submitPoiPhotoUseCase, submitDialogTimerUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Builds EditPhotoViewModel for ViewModelProvider by passing along the experiment flags and the
 * three use cases given to this factory.
 */
package com.pridatro.karta.poi.presentation.editphoto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.usecase.SubmitPoiPhotoUseCase
import com.pridatro.karta.poi.usecase.ml.ImageMLEvaluateUseCase
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase

class EditPhotoViewModelFactory(
    private val experimentalVariables: ExperimentalVariables,
    private val imageMLEvaluateUseCase: ImageMLEvaluateUseCase,
    private val submitPoiPhotoUseCase: SubmitPoiPhotoUseCase,
    private val submitDialogTimerUseCase: SubmitDialogTimerUseCase
) : ViewModelProvider.Factory {
    /**
     * Returns an EditPhotoViewModel cast to T for whatever modelClass is requested. No dispatcher
     * is passed, so the ViewModel runs photo evaluation on its default, Dispatchers.IO.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EditPhotoViewModel(
            experimentalVariables = experimentalVariables,
            imageMLEvaluateUseCase = imageMLEvaluateUseCase,
            submitPoiPhotoUseCase = submitPoiPhotoUseCase,
            submitDialogTimerUseCase = submitDialogTimerUseCase
        ) as T
    }
}

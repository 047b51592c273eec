/*
 * Builds VerifyPlaceDetailsViewModel from the logger and the two use cases it holds, leaving the
 * dispatcher at its default.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase
import com.pridatro.karta.poi.usecase.verifyplace.SubmitVerifyTaskUseCase

class VerifyPlaceDetailsViewModelFactory(
    private val logger: Logger,
    private val submitDialogTimerUseCase: SubmitDialogTimerUseCase,
    private val submitVerifyTaskUseCase: SubmitVerifyTaskUseCase,
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so every call returns a new details view model cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        VerifyPlaceDetailsViewModel(
            logger,
            submitDialogTimerUseCase,
            submitVerifyTaskUseCase
        ) as T
}

package com.pridatro.karta.poi.presentation.help

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.usecase.ContentUseCase

/**
 * Hands its dependencies to each HelpContentViewModel it creates.
 */
class HelpContentViewModelFactory(private val contentUseCase: ContentUseCase) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: every requested class gets a HelpContentViewModel, so asking for another
     * ViewModel type fails at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HelpContentViewModel(contentUseCase) as T
}

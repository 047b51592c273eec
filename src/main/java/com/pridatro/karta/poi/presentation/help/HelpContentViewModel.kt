/*
 * Loads a help topic's content through ContentUseCase in viewModelScope and publishes the
 * resulting string through htmlContent, which HelpContentView observes.
 */
package com.pridatro.karta.poi.presentation.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.usecase.ContentUseCase
import kotlinx.coroutines.launch

class HelpContentViewModel(private val contentUseCase: ContentUseCase) : BaseViewModel() {

    // region Data binding

    private val html = MutableLiveData<String>()

    val htmlContent: LiveData<String> = html

    fun loadHelp(content: Content) {
        viewModelScope.launch {
            // Each call launches a new coroutine; if calls overlap, the last one to finish sets
            // the value.
            html.value = contentUseCase.getContent(content.fileName)
        }
    }

    // endregion
}

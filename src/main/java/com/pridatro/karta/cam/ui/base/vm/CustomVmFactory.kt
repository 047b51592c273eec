package com.pridatro.karta.cam.ui.base.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for one view model class whose constructor takes arguments; subclasses build it in
 * createCustomVm.
 */
abstract class CustomVmFactory<VM : ViewModel>(private val vmClass: Class<VM>) : ViewModelProvider.Factory {

    abstract fun createCustomVm(): VM

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts vmClass itself or any supertype of it that is asked for; any other class throws.
        if (modelClass.isAssignableFrom(vmClass)) {
            // The cast holds because T is vmClass or a supertype of it.
            return createCustomVm() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}

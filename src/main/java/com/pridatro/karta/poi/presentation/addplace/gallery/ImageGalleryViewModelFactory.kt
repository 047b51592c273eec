package com.pridatro.karta.poi.presentation.addplace.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates ImageGalleryViewModels, which take no dependencies.
 */
class ImageGalleryViewModelFactory : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: every requested class gets a ImageGalleryViewModel, so asking for another
     * ViewModel type fails at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ImageGalleryViewModel() as T
}

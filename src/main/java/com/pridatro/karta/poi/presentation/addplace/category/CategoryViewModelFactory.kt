package com.pridatro.karta.poi.presentation.addplace.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.usecase.CategoriesUseCase

/**
 * Hands its dependencies to each CategoryViewModel it creates.
 */
class CategoryViewModelFactory(private val categoriesUseCase: CategoriesUseCase) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: every requested class gets a CategoryViewModel, so asking for another
     * ViewModel type fails at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CategoryViewModel(categoriesUseCase) as T
}

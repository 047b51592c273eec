/*
 * Loads categories through the use case and publishes them as read-only LiveData. Each onCategory
 * call starts a coroutine on the main dispatcher in viewModelScope, so it ends with the view
 * model, and replaces the published list with the result.
 */
package com.pridatro.karta.poi.presentation.addplace.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.model.Category
import com.pridatro.karta.poi.usecase.CategoriesUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryViewModel(private val categoriesUseCase: CategoriesUseCase) : BaseViewModel() {

    private val categories = MutableLiveData<List<Category>>()
    val categoriesList: LiveData<List<Category>> = categories

    fun onCategory() {
        viewModelScope.launch(Dispatchers.Main) {
            categories.value = categoriesUseCase.getCategories()
        }
    }
}

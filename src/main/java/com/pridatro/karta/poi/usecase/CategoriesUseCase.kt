/*
 * Declares the suspending contract that yields the list of Category objects.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.Category

interface CategoriesUseCase {
    suspend fun getCategories(): List<Category>
}

/*
 * Callback through which CategoryView reports the category a user chose.
 */
package com.pridatro.karta.poi.presentation.addplace.category

import com.pridatro.karta.poi.model.Category

interface ICategorySelectionListener {
    fun onCategorySelected(category: Category)
}

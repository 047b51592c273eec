/*
 * Injects a CategoryView, drawing bindings from a CategoryViewDependency implementation and
 * CategoryViewModule.
 */
package com.pridatro.karta.poi.di.contribute

import com.pridatro.karta.poi.presentation.addplace.category.CategoryView
import dagger.Component

@Suppress("unused")
@CategoryViewScope
@Component(dependencies = [CategoryViewDependency::class], modules = [CategoryViewModule::class])
interface CategoryViewComponent : CategoryViewDependency {
    fun inject(categoryView: CategoryView)
}

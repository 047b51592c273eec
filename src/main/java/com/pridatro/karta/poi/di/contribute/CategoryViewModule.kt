/*
 * Supplies the category view's use case and view model, building the use case from the repo,
 * logger and Gson that the component dependency exposes.
 */
package com.pridatro.karta.poi.di.contribute

import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.presentation.addplace.category.CategoryViewModel
import com.pridatro.karta.poi.presentation.addplace.category.CategoryViewModelFactory
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.usecase.CategoriesUseCase
import com.pridatro.karta.poi.usecase.CategoriesUseCaseImpl
import dagger.Module
import dagger.Provides

@Suppress("unused")
@Module
class CategoryViewModule(val activity: BaseActivity) {

    @CategoryViewScope
    @Provides
    fun provideCategoriesUseCase(
        crowdsourcingRepo: CrowdsourcingRepo,
        logger: Logger,
        gson: Gson
    ): CategoriesUseCase = CategoriesUseCaseImpl(crowdsourcingRepo, logger, gson)

    /**
     * The view model lives in the activity's ViewModelStore, so a later provision returns the
     * stored instance and ignores the new factory and use case.
     */
    @CategoryViewScope
    @Provides
    fun provideViewModel(categoriesUseCase: CategoriesUseCase): CategoryViewModel =
        ViewModelProvider(activity, CategoryViewModelFactory(categoriesUseCase))
            .get(CategoryViewModel::class.java)
}

/*
 * Provides the category view model through Android's ViewModelProvider tied to the activity, with
 * a factory that carries the crowdsourcing repo.
 */
package com.pridatro.karta.poi.di.reportproblem

import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryViewModel
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryViewModelFactory
import com.pridatro.karta.poi.repo.CrowdsourcingRepo

import dagger.Module
import dagger.Provides

@Module
class ReportProblemCategoryViewModule(private val baseActivity: BaseActivity) {

  /**
   * Because the provider is tied to baseActivity, the view model is kept by the activity, and the
   * scope also caches it per component.
   */
  @ReportProblemCategoryViewScope
  @Provides
  fun provideReportProblemCategoryViewModel(
      viewModelFactory: ReportProblemCategoryViewModelFactory
  ): ReportProblemCategoryViewModel = ViewModelProvider(baseActivity, viewModelFactory).get(
        ReportProblemCategoryViewModel::class.java)

  /**
   * The factory holds the repo so the view model can be constructed with it.
   */
  @ReportProblemCategoryViewScope
  @Provides
  fun provideReportProblemCategoryViewModelFactory(
      crowdSourcingRepo: CrowdsourcingRepo
  ) = ReportProblemCategoryViewModelFactory(crowdSourcingRepo)
}

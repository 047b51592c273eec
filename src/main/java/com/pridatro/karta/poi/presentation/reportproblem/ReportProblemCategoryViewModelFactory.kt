package com.pridatro.karta.poi.presentation.reportproblem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.repo.CrowdsourcingRepo

/**
 * Hands its dependencies to each ReportProblemCategoryViewModel it creates.
 */
class ReportProblemCategoryViewModelFactory(private val crowdSourcingRepo: CrowdsourcingRepo) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: every requested class gets a ReportProblemCategoryViewModel, so asking for another
     * ViewModel type fails at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ReportProblemCategoryViewModel(crowdSourcingRepo) as T
}

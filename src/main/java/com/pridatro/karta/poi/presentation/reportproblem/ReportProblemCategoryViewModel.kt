/*
 * Supplies the list of report-problem categories the screen shows, through the observable
 * categoryKey. In the verify-place flow, fetchReason posts a fixed set of three verify-place
 * categories. Otherwise it asks CrowdsourcingRepo for reason codes in the device language, on the
 * injected dispatcher. prepareReportProblemCategory then maps each code to a
 * ReportProblemCategory. Every update is made with postValue, so it is safe to call from the
 * background dispatcher.
 */
package com.pridatro.karta.poi.presentation.reportproblem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.model.ReportProblemCategory
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.util.Language
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import java.util.Locale

class ReportProblemCategoryViewModel(
    private val crowdSourcingRepo: CrowdsourcingRepo,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseViewModel() {

    /**
     * Posts null when the repository result or its reasons list is null. Posts an empty list when
     * the repository flow fails.
     */
    private val _categoryKey = MutableLiveData<List<ReportProblemCategory>?>()
    val categoryKey: LiveData<List<ReportProblemCategory>?> = _categoryKey

    fun fetchReason(isVerifyPlace: Boolean) {
        // The verify-place categories are fixed, so this path makes no repository call and no
        // language lookup.
        if (isVerifyPlace) {
            loadReasonForVerifyPlace()
            return
        }
        loadReason()
    }

    private fun loadReason() {

        viewModelScope.launch(dispatcher) {
            // The language is read from Locale.getDefault() at each fetch, so the reasons follow
            // the device locale at call time.
            val languageCode = Language.getLanguageCode(Locale.getDefault())
            val reasons = try {
                crowdSourcingRepo.getReportProblemReason(languageCode)
                    .catch {
                        _categoryKey.postValue(emptyList())
                    }.single()
            } catch (e: NoSuchElementException) {
                return@launch
            }
            // If reasons or reasons.reasons is null, the let is skipped and null is posted.
            _categoryKey.postValue(
                reasons?.reasons?.let {
                    prepareReportProblemCategory(it)
                }
            )

        }


    }

    private fun loadReasonForVerifyPlace() {
        _categoryKey.postValue(
            listOf(
                ReportProblemCategory.VERIFY_PLACE_PERMANENTLY_CLOSED,
                ReportProblemCategory.VERIFY_PLACE_NON_EXISTENT,
                ReportProblemCategory.VERIFY_PLACE_OTHERS
            )
        )
    }

    /**
     * Keeps the input order and any duplicates, one category per code. For example, a list of
     * [MOVED.index, an unmatched value] yields [MOVED, OTHERS].
     */
    private fun prepareReportProblemCategory(reasons: List<Int>): List<ReportProblemCategory> {
        val reasonsList = mutableListOf<ReportProblemCategory>()
        reasons.forEach {
            when (it) {
                ReportProblemCategory.PERMANENTLY_CLOSED.index -> {
                    reasonsList.add(ReportProblemCategory.PERMANENTLY_CLOSED)
                }
                ReportProblemCategory.TEMPORARILY_CLOSED.index -> {
                    reasonsList.add(ReportProblemCategory.TEMPORARILY_CLOSED)
                }
                ReportProblemCategory.NON_EXISTENT.index -> {
                    reasonsList.add(ReportProblemCategory.NON_EXISTENT)
                }
                ReportProblemCategory.DUPLICATE.index -> {
                    reasonsList.add(ReportProblemCategory.DUPLICATE)
                }
                ReportProblemCategory.OFFENSIVE.index -> {
                    reasonsList.add(ReportProblemCategory.OFFENSIVE)
                }
                ReportProblemCategory.NOT_PUBLIC.index -> {
                    reasonsList.add(ReportProblemCategory.NOT_PUBLIC)
                }
                ReportProblemCategory.MOVED.index -> {
                    reasonsList.add(ReportProblemCategory.MOVED)
                }
                ReportProblemCategory.VERIFY_PLACE_NON_EXISTENT.index -> {
                    reasonsList.add(ReportProblemCategory.VERIFY_PLACE_NON_EXISTENT)
                }
                ReportProblemCategory.VERIFY_PLACE_OTHERS.index -> {
                    reasonsList.add(ReportProblemCategory.VERIFY_PLACE_OTHERS)
                }
                ReportProblemCategory.VERIFY_PLACE_PERMANENTLY_CLOSED.index -> {
                    reasonsList.add(ReportProblemCategory.VERIFY_PLACE_PERMANENTLY_CLOSED)
                }

                else -> {
                    // Any code that matches no listed index becomes OTHERS, so unknown server
                    // codes still appear as a category.
                    reasonsList.add(ReportProblemCategory.OTHERS)
                }
            }
        }
        return reasonsList
    }

}

/*
 * Supplies ViewModelProvider with a report-problem details view model built from the six
 * dependencies given to this factory's constructor: the dialog timer, report and verify-task
 * submit use cases, Wi-Fi scanning, permissions and experiment variables.
 */
package com.pridatro.karta.poi.presentation.reportproblem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.usecase.SubmitReportPoiUseCase
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase
import com.pridatro.karta.poi.usecase.verifyplace.SubmitVerifyTaskUseCase
import com.pridatro.karta.poi.usecase.wifi.WifiScanUseCase

class ReportProblemDetailsViewModelFactory(
    private val submitDialogTimerUseCase: SubmitDialogTimerUseCase,
    private val submitReportPoiUseCase: SubmitReportPoiUseCase,
    private val submitVerifyTaskUseCase: SubmitVerifyTaskUseCase,
    private val wifiScanUseCase: WifiScanUseCase,
    private val permission: Permission,
    private val experimentalVariables: ExperimentalVariables
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and builds a new ReportProblemDetailsViewModel on every call, passing the
     * stored dependencies in constructor order, so every instance shares the same use case
     * objects.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ReportProblemDetailsViewModel(
            submitDialogTimerUseCase,
            submitReportPoiUseCase,
            submitVerifyTaskUseCase,
            wifiScanUseCase,
            permission,
            experimentalVariables
        ) as T

}

/*
 * Builds the add-place screen's view model from dependencies handed to the factory once, so the
 * framework's view model provider can create it without knowing about those dependencies.
 */
package com.pridatro.karta.poi.presentation.addplace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.usecase.SubmitEditPoiUseCase
import com.pridatro.karta.poi.usecase.SubmitPoiUseCase
import com.pridatro.karta.poi.usecase.ml.ImageMLEvaluateUseCase
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase
import com.pridatro.karta.poi.usecase.wifi.WifiScanUseCase

/**
 * The factory holds each dependency for its own lifetime, and every view model it creates receives
 * these same instances.
 */
class AddPlaceViewModelFactory(
    private val locationKitManager: LocationKitManager,
    private val submitPoiUseCase: SubmitPoiUseCase,
    private val submitEditPoiUseCase: SubmitEditPoiUseCase,
    private val submitDialogTimerUseCase: SubmitDialogTimerUseCase,
    private val addPlaceType: AddPlaceType,
    private val experimentalVariables: ExperimentalVariables,
    private val wifiScanUseCase: WifiScanUseCase,
    private val logger: Logger,
    private val imageMLEvaluateUseCase: ImageMLEvaluateUseCase,
    private val permission: Permission
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is never consulted: every call constructs an AddPlaceViewModel
        // and casts it to T. The first seven arguments are positional, so they must stay in the
        // constructor's parameter order. The last three are named, so their position does not
        // matter.
        return AddPlaceViewModel(
            locationKitManager,
            submitPoiUseCase,
            submitEditPoiUseCase,
            submitDialogTimerUseCase,
            addPlaceType,
            experimentalVariables,
            wifiScanUseCase,
            logger = logger,
            imageMLEvaluateUseCase = imageMLEvaluateUseCase,
            permission = permission
        ) as T
    }
}

/*
 * Builds a GapJustificationViewModel around the single network handler it was given.
 */
package com.fenvovel.osv.report.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvovel.osv.report.network.GapJustificationNetworkHandler

/**
 * Factory of the [GapJustificationViewModel].
 */
class GapJustificationViewModelFactory(
    private val gapJustificationNetworkHandler: GapJustificationNetworkHandler
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not checked, and because the cast is unchecked, a request for another class is
     * not rejected here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        GapJustificationViewModel(gapJustificationNetworkHandler) as T
}

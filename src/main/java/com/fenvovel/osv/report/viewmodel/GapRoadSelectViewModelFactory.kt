/*
 * Hands GapRoadSelectionViewModel the gap data, network handler, coverage source and preferences
 * store fixed at construction, which ViewModelProvider cannot supply on its own.
 */
package com.fenvovel.osv.report.viewmodel

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvovel.osv.data.segment.datasource.local.CoverageLocalDataSource
import com.fenvovel.osv.report.fragment.model.GapJustificationParcelizeData
import com.fenvovel.osv.report.network.GapJustificationNetworkHandler

/**
 * Factory of the [GapRoadSelectionViewModel].
 */
class GapRoadSelectViewModelFactory(
    private val gapParcelizeData: GapJustificationParcelizeData,
    private val gapJustificationNetworkHandler: GapJustificationNetworkHandler,
    private val coverageLocalDataSource: CoverageLocalDataSource,
    private val dataStore: DataStore<Preferences>
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Whatever class is asked for, this returns a new GapRoadSelectionViewModel; the cast to T is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        GapRoadSelectionViewModel(gapParcelizeData, gapJustificationNetworkHandler, coverageLocalDataSource, dataStore) as T
}

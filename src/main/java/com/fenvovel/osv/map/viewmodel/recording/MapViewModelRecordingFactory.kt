/*
 * Builds the recording map's view model from the dependencies it holds. The same GridsLoader goes
 * to every model it creates, and each model disposes it when cleared.
 */
package com.fenvovel.osv.map.viewmodel.recording

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.map.viewmodel.GridsLoader
import okhttp3.OkHttpClient

/**
 * Builds the [MapViewModelRecording] of the recording map.
 */
class MapViewModelRecordingFactory(
    private val gridsLoader: GridsLoader,
    private val okHttpClient: OkHttpClient,
    private val markerOkHttpClient: OkHttpClient,
    private val locationLocalDataSource: LocationLocalDataSource,
    private val applicationPreferences: ApplicationPreferences
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the cast is unchecked, so callers must request
     * MapViewModelRecording or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MapViewModelRecording(gridsLoader, okHttpClient, markerOkHttpClient, locationLocalDataSource, applicationPreferences) as T
    }
}

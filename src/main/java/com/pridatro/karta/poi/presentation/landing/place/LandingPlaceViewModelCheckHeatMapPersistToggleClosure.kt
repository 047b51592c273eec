/*
 * Bridges the user location LiveData into a flow, then copies the saved heat map toggle from
 * shared preferences into the toggle LiveData.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.asFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take

/*
 * Restores the persisted heat map toggle state once the first user location arrives.
 */
internal class LandingPlaceViewModelCheckHeatMapPersistToggleClosure(
    private val model: LandingPlaceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // take(1) ends the collection after one location, so the toggle is posted only once.
        model._userLocation.asFlow().take(1).collect {
            model._heatMapPersistToggle.postValue(model.kartaPoiSharedPreferences.isHeatMapToggleState())
        }
    }
}

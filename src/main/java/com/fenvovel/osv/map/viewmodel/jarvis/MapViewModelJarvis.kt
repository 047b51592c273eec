package com.fenvovel.osv.map.viewmodel.jarvis

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pridatro.mapsdk.geometry.LatLngBounds
import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.map.viewmodel.GridsLoader
import com.fenvovel.osv.map.viewmodel.MapViewModel
import com.fenvovel.osv.tasks.model.AssignedTasksResult
import okhttp3.OkHttpClient

/**
 * View model of the task map: loads the grids of the visible area and tells when the add-POI
 * tooltip is shown.
 */
open class MapViewModelJarvis(
    private val gridsLoader: GridsLoader,
    okHttpClient: OkHttpClient,
    markerOkHttpClient: OkHttpClient,
    locationLocalDataSource: LocationLocalDataSource,
    applicationPreferences: ApplicationPreferences
) : MapViewModel(okHttpClient, markerOkHttpClient, locationLocalDataSource, applicationPreferences), GridsLoader.Listener {

    private val mutableMapRenderTasks = MutableLiveData<Pair<AssignedTasksResult, Map<String, String>>>()

    /**
     * The loaded grids, with the label of each of the user's own grids by task id.
     */
    val mapRenderTasks: LiveData<Pair<AssignedTasksResult, Map<String, String>>> = mutableMapRenderTasks

    private val mutableDisplayAddPoiTooltip = MutableLiveData<Boolean>()

    val displayAddPoiTooltip: LiveData<Boolean> = mutableDisplayAddPoiTooltip

    fun onGridsLoadIfAvailable(zoom: Double, bounds: LatLngBounds, forceLoad: Boolean) {
        // Passes itself as the listener, so results come back through onGridsLoaded,
        // onGridsLoadError or onReLogin.
        gridsLoader.loadIfAvailable(zoom, bounds, forceLoad, this)
    }

    /**
     * The add-POI tooltip is shown the first time the map is opened, and hidden from then on.
     */
    fun displayAddTooltipIfRequired() {
        // The flag defaults to false, so the first call shows the tooltip; it is saved right away,
        // so every later call reads true and hides it.
        val shown = applicationPreferences.getBooleanPreference(KEY_ADD_POI_TOOLTIP_SHOWN, false)
        mutableDisplayAddPoiTooltip.value = !shown
        if (!shown) {
            applicationPreferences.saveBooleanPreference(KEY_ADD_POI_TOOLTIP_SHOWN, true)
        }
    }

    override fun onGridsLoaded(result: AssignedTasksResult) {
        // Maps each of the user's own task ids to its title; if two tasks share an id, the later
        // title wins.
        mutableMapRenderTasks.value = Pair(result, result.assignedToMeTasks.associate { it.id to it.title })
    }

    override fun onGridsLoadError() {
        // The grids drawn before stay on the map; the next camera move loads again.
    }

    override fun onReLogin() {
        mutableShouldReLogin.value = true
    }

    override fun onCleared() {
        super.onCleared()
        // The loader is disposed together with this view model, which is its listener.
        gridsLoader.dispose()
    }

    private companion object {
        const val KEY_ADD_POI_TOOLTIP_SHOWN = "addPoiTooltipShown"
    }
}

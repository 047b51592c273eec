/*
 * Adds the tracks stored on the device to the task map's view model. loadLocalSequences reads the
 * task ids of the grids last posted to mapRenderTasks, loads their tracks on the IO scheduler, and
 * posts them to localSequences on the main thread. Only one load runs at a time.
 */
package com.fenvovel.osv.map.viewmodel.recording

import android.location.Location
import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.map.viewmodel.GridsLoader
import com.fenvovel.osv.map.viewmodel.jarvis.MapViewModelJarvis
import com.fenvovel.osv.utils.Log
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient

/**
 * View model of the map shown while recording with a dashcam: the task map's grids, plus the
 * tracks recorded on the device for the user's tasks in view.
 */
class MapViewModelRecording(
    gridsLoader: GridsLoader,
    okHttpClient: OkHttpClient,
    markerOkHttpClient: OkHttpClient,
    locationLocalDataSource: LocationLocalDataSource,
    applicationPreferences: ApplicationPreferences
) : MapViewModelJarvis(gridsLoader, okHttpClient, markerOkHttpClient, locationLocalDataSource, applicationPreferences) {

    private var localSequencesDisposable: Disposable = Disposables.empty()

    /**
     * Loads the tracks recorded for the user's loaded tasks into [localSequences].
     */
    fun loadLocalSequences() {
        // This is null before any grids load, which gives no ids and an empty result.
        val taskIds = mapRenderTasks.value?.first?.assignedToMeTasks?.map { it.id } ?: emptyList()
        // Cancels the previous load so that its older result cannot overwrite this one.
        localSequencesDisposable.dispose()
        // Tasks are read in order, and a failing task counts as no tracks instead of failing the
        // whole load. For example, task A with tracks [t1, t2] and task B with [t3] give [[t1,
        // t2], [t3]], which is flattened to [t1, t2, t3].
        localSequencesDisposable = Maybe.concat(taskIds.map { taskId ->
            locationLocalDataSource.getLocationsByTaskID(taskId).onErrorReturn { emptyList() }
        })
            .toList()
            .map { tracks -> tracks.flatten() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tracks: List<List<Location>> ->
                Log.d(TAG, "loadLocalSequences. tracks: ${tracks.size}")
                mutableLocalSequences.value = tracks
            }, { throwable ->
                Log.d(TAG, "loadLocalSequences. error: ${throwable.message}")
            })
    }

    override fun onCleared() {
        super.onCleared()
        localSequencesDisposable.dispose()
    }

    private companion object {
        const val TAG = "MapViewModelRecording"
    }
}

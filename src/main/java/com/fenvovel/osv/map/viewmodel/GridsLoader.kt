package com.fenvovel.osv.map.viewmodel

import com.pridatro.mapsdk.geometry.LatLngBounds
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandler
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandlerListener
import com.fenvovel.osv.tasks.model.AssignedTasksResult
import com.fenvovel.osv.tasks.usecases.FetchAssignedTasksUseCase
import com.fenvovel.osv.utils.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

/**
 * Loads the task grids of the visible map area. A load is skipped below [MIN_ZOOM_LEVEL], where
 * grids are too small to show, and when the area lies inside the one last loaded, unless forced.
 * A failed call goes through the Jarvis error handler: after a token refresh the load is retried.
 *
 * @param taskLocalDataSource the tasks kept on the device
 */
class GridsLoader(
    private val fetchAssignedTasksUseCase: FetchAssignedTasksUseCase,
    private val errorHandler: GenericJarvisApiErrorHandler,
    private val taskLocalDataSource: TaskLocalDataSource
) {

    /**
     * Receives the results of the loads.
     */
    interface Listener {
        fun onGridsLoaded(result: AssignedTasksResult)

        fun onGridsLoadError()

        fun onReLogin()
    }

    /**
     * Set only after a successful load, so a failed area is loaded again on the next call.
     */
    private var loadedBounds: LatLngBounds? = null

    /**
     * Starts empty, so the first dispose does nothing.
     */
    private var disposable: Disposable = Disposables.empty()

    /**
     * @return true when a load was started.
     */
    fun loadIfAvailable(zoom: Double, bounds: LatLngBounds, forceLoad: Boolean, listener: Listener): Boolean {
        // For example, zoom 9.5 loads nothing.
        if (zoom < MIN_ZOOM_LEVEL) {
            Log.d(TAG, "loadIfAvailable. zoom $zoom below $MIN_ZOOM_LEVEL")
            return false
        }
        val loaded = loadedBounds
        // An area with both corners inside the loaded one is skipped, as after zooming in.
        // forceLoad loads it anyway.
        if (!forceLoad && loaded != null && loaded.contains(bounds.northEast) && loaded.contains(bounds.southWest)) {
            Log.d(TAG, "loadIfAvailable. area already loaded")
            return false
        }
        load(bounds, zoom, listener)
        return true
    }

    private fun load(bounds: LatLngBounds, zoom: Double, listener: Listener) {
        // The previous load is disposed, so an older result cannot arrive after a newer one.
        disposable.dispose()
        disposable = fetchAssignedTasksUseCase.fetchTasksInArea(bounds.northEast.latitude, bounds.northEast.longitude, bounds.southWest.latitude, bounds.southWest.longitude, zoom)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                Log.d(TAG, "load. success. assigned: ${result.assignedToMeTasks.size}. other: ${result.otherTasks.size}")
                // Set on the main thread, before the listener sees the result.
                loadedBounds = bounds
                listener.onGridsLoaded(result)
            }, { throwable ->
                Log.d(TAG, "load. error: ${throwable.message}")
                errorHandler.onError(throwable, object : GenericJarvisApiErrorHandlerListener {
                    override fun onRefreshTokenSuccess() {
                        // After a token refresh, the same area is loaded again with the same
                        // listener.
                        load(bounds, zoom, listener)
                    }

                    override fun onError() {
                        listener.onGridsLoadError()
                    }

                    override fun reLogin() {
                        listener.onReLogin()
                    }
                })
            })
    }

    fun dispose() {
        // The error handler is disposed too, so it drops its own pending work along with the load.
        disposable.dispose()
        errorHandler.dispose()
    }

    private companion object {
        const val TAG = "GridsLoader"
        const val MIN_ZOOM_LEVEL = 10.0
    }
}

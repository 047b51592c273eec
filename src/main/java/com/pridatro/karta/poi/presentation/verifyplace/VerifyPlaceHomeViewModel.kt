/*
 * Loads validation and enrichment tasks near a map location, tracks which task is selected and
 * which are completed, fetches one task's detail, and exposes the results as LiveData for loading,
 * list, selection, detail, error and bottom-sheet state. List requests always pass the device's
 * last known location together with a target location. Pin locations from checkAutoRefresh go
 * through a conflated channel to a consumer that init starts. selectedTaskIndex and the completion
 * flags belong to the current list and are reset whenever a new list is posted, so selectTask and
 * skipTask only work once a list has loaded.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.TaskDetail
import com.pridatro.karta.poi.model.TaskListItem
import com.pridatro.karta.poi.repo.network.model.TaskType
import com.pridatro.karta.poi.usecase.verifyplace.VerifyPlaceHomeUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.launch

class VerifyPlaceHomeViewModel(
    private val locationKitManager: LocationKitManager,
    private val verifyPlaceHomeUseCase: VerifyPlaceHomeUseCase,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val debounce: Long = DEBOUNCE
) : BaseViewModel() {

    companion object {
        private const val TAG = "VerifyPlaceHomeViewModel"
        private const val DEBOUNCE = 1000L
        private const val AUTO_REFRESH_THRESHOLD = 50
    }

    private var getTaskDetailJob: Job? = null

    /**
     * Position of the selected task in _taskList, reset to 0 for each new list. selectTask sets it
     * to -1 when the task is not in the list, and skipTask then does nothing.
     */
    internal var selectedTaskIndex: Int = 0

    private val _taskList = MutableLiveData<List<TaskListObject>>()

    /**
     * isCompleted is changed in place by skipTask without posting a new list, so taskList
     * observers are not notified of the change.
     */
    internal data class TaskListObject(
        val task: TaskListItem,
        var isCompleted: Boolean = false
    )

    /**
     * List of tasks
     */
    val taskList: LiveData<List<TaskListItem>> =
        _taskList.map(TaskListItemsMapper()::apply)

    /**
     * Selected task
     */
    val selectedTask: LiveData<TaskListItem>
        get() = _selectedTask

    private val _selectedTask: MutableLiveData<TaskListItem> = MutableLiveData<TaskListItem>()

    /**
     * Task Detail
     */
    val taskDetail: LiveData<TaskDetail>
        get() = _taskDetail

    private val _taskDetail: MutableLiveData<TaskDetail> = MutableLiveData<TaskDetail>()

    /**
     * Task Detail Error.
     */
    val taskDetailError: LiveData<Unit> get() = _taskDetailError

    private val _taskDetailError: MutableLiveData<Unit> = MutableLiveData<Unit>()

    /**
     * Loading progressLiveData
     */
    val loaderVisibility: LiveData<Boolean> get() = _loaderVisibility

    private val _loaderVisibility: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * bottomSheet Visibility
     */
    val isBottomSheetVisible: LiveData<Boolean> get() = _isBottomSheetVisible

    private val _isBottomSheetVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * last task fetched location
     */
    internal var lastFetchTaskLocation = GeoLatLng.empty

    /**
     * Conflated, so if the consumer is busy it only receives the latest pin location.
     */
    private val autoRefreshChannel: ConflatedBroadcastChannel<GeoLatLng> =
        ConflatedBroadcastChannel()

    init {
        // Consumes pin locations sent through checkAutoRefresh
        viewModelScope.launch(
            dispatcher,
            block = VerifyPlaceAutoRefreshConsumer(autoRefreshChannel, this)
        )
    }

    /**
     * Uses the last known location as both the user location and the marker location.
     */
    fun getValidationTaskListForUserLocation() {
        viewModelScope.launch(dispatcher) {
            val taskListLocation = locationKitManager.lastKnownLocation()
            getValidationTaskList(
                GeoLatLng(
                    taskListLocation.latitude,
                    taskListLocation.longitude
                )
            )
        }
    }

    fun checkAutoRefresh(pinLocation: GeoLatLng) {
        viewModelScope.launch(dispatcher) {
            autoRefreshChannel.send(pinLocation)
        }
    }

    /**
     * Loader and bottom-sheet state are posted before the request starts. lastFetchTaskLocation is
     * updated before the result arrives.
     */
    internal fun getValidationTaskList(markerLocation: GeoLatLng) {
        _loaderVisibility.postValue(true)
        _isBottomSheetVisible.postValue(false)
        viewModelScope.launch(dispatcher) {
            val taskListLocation = locationKitManager.lastKnownLocation()
            lastFetchTaskLocation = markerLocation
            val taskList = verifyPlaceHomeUseCase.getTaskList(
                GeoLatLng(taskListLocation.latitude, taskListLocation.longitude),
                markerLocation,
                listOf(
                    TaskType.POI_VALIDATION,
                    TaskType.POI_ENRICHMENT
                )
            )

            selectedTaskIndex = 0

            // Every item is wrapped as not completed, so completion flags from the previous list
            // are discarded.
            _taskList.postValue(taskList.map { TaskListObject(it) })
            _loaderVisibility.postValue(false)
        }
    }

    fun selectTask(task: TaskListItem) {
        _taskList.value?.let {
            // Tasks are compared by equality, and indexOfFirst returns -1 when there is no match.
            selectedTaskIndex = it.indexOfFirst { it.task == task }
        }

        _selectedTask.postValue(task)
    }

    fun getTaskDetail(taskId: String, languageCode:String) {
        // Cancels any earlier detail request, so only the latest taskId is expected to post a
        // result.
        getTaskDetailJob?.cancel()
        _loaderVisibility.postValue(true)
        getTaskDetailJob = viewModelScope.launch(dispatcher) {
            val taskDetail = verifyPlaceHomeUseCase.getTaskDetail(taskId,languageCode)
            // A code of 0 counts as success. Any other code hides the sheet and signals an error.
            if (taskDetail.code == 0) {
                _isBottomSheetVisible.postValue(true)
                _taskDetail.postValue(taskDetail)
            } else {
                _isBottomSheetVisible.postValue(false)
                _taskDetailError.postValue(Unit)
            }
            _loaderVisibility.postValue(false)
        }
    }

    fun skipTask(isCurrentTaskCompleted:Boolean = false) {
        val taskList = _taskList.value

        if (taskList.isNullOrEmpty() || selectedTaskIndex == -1) {
            return
        }

        // Saves the completion state of the current task before searching for the next one.
        taskList[selectedTaskIndex].isCompleted = isCurrentTaskCompleted

        var task: TaskListItem? = null

        // Look for the next uncompleted task, wrapping around the list
        for (index in 0..taskList.size) {
            // The range 0..size runs size+1 times. For example, with size 3 and selectedTaskIndex
            // 1 it checks indices 2, 0, 1, 2, so the current task itself is picked if every other
            // task is completed.
            val nextTaskIndex = (selectedTaskIndex + index + 1) % taskList.size
            if (!taskList[nextTaskIndex].isCompleted) {
                task = taskList[nextTaskIndex].task
                break
            }
        }

        task?.let {
            // Reselects only when the found task differs from the current selection. A null result
            // means every task is completed, and the sheet is hidden.
            if (_selectedTask.value != it) {
                selectTask(it)            }
        }?:run {
            _isBottomSheetVisible.postValue(false)
        }
    }
}

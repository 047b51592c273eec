/*
 * Fetches the user's assigned tasks, sorts them into one map per TaskStatus, and formats the paid
 * and pending totals. When a dashcam is connected, preProcessTasks is then started on the IO
 * dispatcher with the in-progress tasks. Photo counts are requested from the device one task at a
 * time, and each count is written back into the TaskData in place. Submitting several tasks shares
 * two IntRef counters between per-task success and failure handlers. The upload handler is chosen
 * once by device type and reports to this view model, whose callbacks turn upload events into
 * UploadStateData set on the main thread.
 */
package com.fenvovel.osv.tasks.viewmodels

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.cam.model.Group
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.segment.datasource.local.CoverageLocalDataSource
import com.fenvovel.osv.data.sequence.datasource.local.SequenceLocalDataSource
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.kartacam.GroupCameraDevice
import com.fenvovel.osv.kartacam.KartaCam2Device
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.kartacam.NoDevice
import com.fenvovel.osv.kartacam.model.CurrentUploadData
import com.fenvovel.osv.kartacam.model.KartaCamUploadResponse
import com.fenvovel.osv.kartacam.model.UploadError
import com.fenvovel.osv.kartacam.upload.KartaCam2UploadHandler
import com.fenvovel.osv.kartacam.upload.KartaCamGroupUploadHandler
import com.fenvovel.osv.kartacam.upload.KartaCamSingleUploadHandler
import com.fenvovel.osv.kartacam.upload.KartaCamUploadHandlerBase
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandler
import com.fenvovel.osv.tasks.model.AssignedTasksResult
import com.fenvovel.osv.tasks.model.Task
import com.fenvovel.osv.tasks.usecases.FetchAssignedTasksUseCase
import com.fenvovel.osv.tasks.usecases.TaskDetailsUseCase
import com.fenvovel.osv.tasks.utils.CurrencyUtil
import com.fenvovel.osv.tasks.utils.TaskStatus
import com.fenvovel.osv.tasks.utils.getTargetUkmAsDouble
import com.fenvovel.osv.tasks.utils.getTaskFromStatus
import com.fenvovel.osv.utils.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * State of the tasks list: the user's tasks grouped by status, the paid and pending totals, and
 * the upload of the in-progress tasks' photos from a connected dashcam.
 *
 * @param coverageLocalDataSource the road coverage recorded on the device
 * @param sequenceLocalDataSource the sequences recorded on the device
 */
class TasksViewModel(
    private val fetchAssignedTasksUseCase: FetchAssignedTasksUseCase,
    private val fetchTaskDetailsUseCase: TaskDetailsUseCase,
    private val currencyUtil: CurrencyUtil,
    private val errorHandler: GenericJarvisApiErrorHandler,
    private val taskLocalDataSource: TaskLocalDataSource,
    private val coverageLocalDataSource: CoverageLocalDataSource,
    private val sequenceLocalDataSource: SequenceLocalDataSource,
    private val locationLocalDataSource: LocationLocalDataSource
) : ViewModel(), KartaCamUploadResponse {

    /**
     * Holds the fetch and submit subscriptions; onCleared clears it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each inner LinkedHashMap keeps the tasks in the order the server sent them. A later task
     * with the same id replaces the earlier one.
     */
    private val mutableAssignedTasks: MutableState<Map<TaskStatus, Map<String, TaskData>>> = mutableStateOf(emptyMap())

    /**
     * The user's tasks by status, each by task id.
     */
    val assignedTasks: State<Map<TaskStatus, Map<String, TaskData>>> = mutableAssignedTasks

    /**
     * Set true when a fetch subscribes and false after onTasksFetched or
     * onFetchAssignedTasksError.
     */
    internal val mutableIsLoaderVisible: MutableState<Boolean> = mutableStateOf(false)

    val isLoaderVisible: State<Boolean> = mutableIsLoaderVisible

    private val mutableIsErrorLayoutVisible: MutableState<Boolean> = mutableStateOf(false)

    val isErrorLayoutVisible: State<Boolean> = mutableIsErrorLayoutVisible

    internal val mutableShouldReLogin: MutableState<Boolean> = mutableStateOf(false)

    val shouldReLogin: State<Boolean> = mutableShouldReLogin

    /**
     * Null until the first fetch succeeds. After that it is "0" when no task is paid.
     */
    private val mutablePaidAmount: MutableState<String?> = mutableStateOf(null)

    val paidAmount: State<String?> = mutablePaidAmount

    /**
     * Null until the first fetch succeeds, then the formatted total of the accepted tasks.
     */
    private val mutablePendingAmount: MutableState<String?> = mutableStateOf(null)

    val pendingAmount: State<String?> = mutablePendingAmount

    /**
     * Replaced only through setUploadState, which assigns on the main thread.
     */
    internal val mutableUploadState: MutableState<UploadStateData> = mutableStateOf(UploadStateData())

    val uploadState: State<UploadStateData> = mutableUploadState

    internal val mutableSubmitSuccessCount: MutableState<Int> = mutableStateOf(0)

    /**
     * The number of tasks submitted by the last submit-all.
     */
    val submitSuccessCount: State<Int> = mutableSubmitSuccessCount

    /**
     * Uses postValue, so onUploadFailed may be called from any thread. The pair holds the error
     * and its optional code.
     */
    private val mutableUploadJobError = MutableLiveData<Pair<UploadError, Int?>?>(null)

    val uploadJobError: LiveData<Pair<UploadError, Int?>?> = mutableUploadJobError

    /**
     * Uploads the photos of the in-progress tasks from the connected dashcam.
     */
    internal var uploadHandler: KartaCamUploadHandlerBase<*>? = null

    /**
     * The error layout is hidden first. On failure, the error handler gets a listener holding this
     * view model, the context and the error.
     */
    fun fetchAssignedTasks(context: Context) {
        mutableIsErrorLayoutVisible.value = false
        disposables.add(fetchAssignedTasksUseCase.fetchAssignedTasks()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mutableIsLoaderVisible.value = true }
            .subscribe({ result ->
                Log.d(TAG, "fetchAssignedTasks. Status: success. tasks: ${result.assignedToMeTasks.size}")
                onTasksFetched(result)
            }, { throwable ->
                errorHandler.onError(throwable, FetchAssignedTasksErrorListener(this, context, throwable))
            }))
    }

    internal fun onFetchAssignedTasksError() {
        // Ends a failed fetch: the loader is hidden and the error layout shown.
        mutableIsLoaderVisible.value = false
        mutableIsErrorLayoutVisible.value = true
    }

    private fun onTasksFetched(result: AssignedTasksResult) {
        // Every status gets a map, even an empty one, so getValue below cannot fail and each tab
        // has an entry.
        val tasks = TaskStatus.values().associateWith { LinkedHashMap<String, TaskData>() }
        for (task in result.assignedToMeTasks) {
            tasks.getValue(getTaskFromStatus(task.status))[task.id] = task.toTaskData()
        }
        mutableAssignedTasks.value = tasks
        // Example: paid tasks of 10.5 and 4.5 USD sum to 15.0, formatted as "15$".
        mutablePaidAmount.value = currencyUtil.formatTotal(result.assignedToMeTasks.totalsOf(TaskStatus.PAID))
        mutablePendingAmount.value = currencyUtil.formatTotal(result.assignedToMeTasks.totalsOf(TaskStatus.ACCEPTED))
        mutableIsLoaderVisible.value = false
        // The photos of the in-progress tasks are counted on a connected dashcam and sent.
        val device = KartaCamManager.getConnectedDevice()
        // Counting starts only when a device other than NoDevice is connected, and runs off the
        // main thread.
        if (device !is NoDevice) {
            viewModelScope.launch(Dispatchers.IO) {
                preProcessTasks(tasks[TaskStatus.IN_PROGRESS]?.values, device, true)
            }
        }
    }

    /**
     * Uses the same getTaskFromStatus mapping as the tabs, so the totals cover exactly the tasks
     * listed under that status.
     */
    private fun List<Task>.totalsOf(status: TaskStatus): List<Pair<Double, String>> =
        filter { getTaskFromStatus(it.status) == status }.map { Pair(it.amount, it.currency) }

    /**
     * The completion percentage is truncated: 3.7 km covered of 5.0 km gives 74. A target of 0
     * gives 0. Both photo counts start from the task's totalPhotoCount.
     */
    private fun Task.toTaskData(): TaskData {
        val target = getTargetUkmAsDouble(roadCoverage, ukm, autoTargetUkm)
        val covered = coveredUkm ?: 0.0
        return TaskData(
            task = this,
            coveredUkm = covered,
            targetUkm = target,
            completionPercentage = if (target > 0.0) (covered * 100 / target).toInt() else 0,
            uploadedPhotoCount = (totalPhotoCount ?: 0.0).toLong(),
            totalPhotoCount = (totalPhotoCount ?: 0.0).toLong()
        )
    }

    /**
     * Submits for review every given task; the number that succeeded is published when the last
     * one has answered, and the tasks are fetched again.
     */
    fun submitAllEligibleTasks(context: Context, taskIds: List<String>) {
        // Both counters are shared by every handler of this batch, and each handler also gets the
        // batch size. The callbacks run on the main thread, so the counters change one at a time.
        // An empty list subscribes nothing and so publishes nothing.
        val successCount = Ref.IntRef()
        val failureCount = Ref.IntRef()
        for (taskId in taskIds) {
            disposables.add(fetchTaskDetailsUseCase.submitTaskForReview(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    SubmitSuccessHandler(successCount, taskId, failureCount, taskIds.size, this, context),
                    SubmitFailureHandler(failureCount, taskId, successCount, taskIds.size, this, context)
                ))
        }
    }

    fun stopUpload() {
        // Does nothing until initUploadHandlerIfRequired has created a handler.
        uploadHandler?.stopUpload()
    }

    /**
     * Counts the photos a KartaCam 1 holds for each task, over the time span recorded on the task.
     */
    internal suspend fun updateKartaCam1TaskData(device: KartaDevice, taskData: Collection<TaskData>) {
        // Each task gets its own result and error handler, built from its TaskData.
        updateTaskImageNumbers(device, taskData, { UpdateCam1SuccessHandler(it, this) }, { UpdateCam1ErrorHandler(it) })
    }

    /**
     * Counts the photos a KartaCam 2 holds for each task, over the time span recorded on the task.
     */
    internal suspend fun updateKartaCam2TaskData(device: KartaDevice, taskData: Collection<TaskData>) {
        updateTaskImageNumbers(device, taskData, { UpdateCam2SuccessHandler(it, this) }, { UpdateCam2ErrorHandler(it) })
    }

    private suspend fun updateTaskImageNumbers(
        device: KartaDevice,
        taskData: Collection<TaskData>,
        onResult: (TaskData) -> (Int) -> Unit,
        onError: (TaskData) -> (Throwable) -> Unit
    ) {
        // Tasks are processed one after another, each waiting for the device's answer about the
        // previous one.
        for (item in taskData) {
            // blockingGet blocks the thread running the coroutine until the local query answers. A
            // null result is treated as no recorded span.
            val span = locationLocalDataSource.getMinMaxLocationTimestamp(item.task.id)
                .onErrorReturn(ZeroPairOnError)
                .blockingGet() ?: Pair(0L, 0L)
            // Tasks without recorded positions are skipped, so their TaskData keeps its earlier
            // count.
            if (span.first == 0L && span.second == 0L) {
                continue
            }
            // The count answers later on the device's queue; the next task waits for it, so the
            // finish step that follows sees every count.
            val counted = CompletableDeferred<Unit>()
            // Each callback completes the deferred only after the task's handler has run, so await
            // resumes once that task's count is stored.
            device.getImageNumber(span.first, span.second, { onResult(item)(it); counted.complete(Unit) },
                { onError(item)(it); counted.complete(Unit) })
            counted.await()
        }
    }

    internal suspend fun finishPreprocessOperation(device: KartaDevice, taskData: Collection<TaskData>, uploadAll: Boolean) {
        // Runs FinishPreprocessAction on the main thread, after the counting loop has finished.
        withContext(Dispatchers.Main) {
            FinishPreprocessAction(taskData, this@TasksViewModel, uploadAll, device).invoke()
        }
    }

    /**
     * Keeps the number of photos found on the dashcam for the task and when they were counted.
     */
    internal fun persistTaskPreProcessData(taskData: TaskData, allPhotoCount: Int) {
        val now = DateTime()
        taskData.totalPhotoCount = allPhotoCount.toLong()
        // Keeps the earlier upload job id and records the count time.
        taskData.localUploadData = LocalUploadData(taskData.localUploadData?.uploadJobId, now.millis)
        taskLocalDataSource.updateTaskPreprocessingTimestamp(taskData.task.id, now)
        viewModelScope.launch(Dispatchers.Main) {
            // Assigns a copy of the outer map on the main thread. The inner maps and TaskData
            // objects are the same instances that were just changed.
            mutableAssignedTasks.value = mutableAssignedTasks.value.toMap()
        }
    }

    internal fun initUploadHandlerIfRequired() {
        // The handler is created once. Later calls keep it even if a different device is now
        // connected.
        if (uploadHandler != null) {
            return
        }
        val device = KartaCamManager.getConnectedDevice()
        // KartaCam2Device and GroupCameraDevice get their own handlers; any other device, NoDevice
        // included, gets the single-camera handler. The group handler takes device.type cast to
        // Group.
        uploadHandler = when (device) {
            is KartaCam2Device -> KartaCam2UploadHandler(KartaCamManager, taskLocalDataSource, viewModelScope)
            is GroupCameraDevice -> KartaCamGroupUploadHandler(device.type as Group, KartaCamManager, taskLocalDataSource, viewModelScope)
            else -> KartaCamSingleUploadHandler(KartaCamManager, taskLocalDataSource, viewModelScope)
        }.apply {
            // Registers this view model so the KartaCamUploadResponse callbacks below receive the
            // handler's events.
            registerResponse(this@TasksViewModel)
        }
    }

    override fun onUploadProgress(totalImageNumber: Int, uploadedImageNumber: Int, currentUploadData: CurrentUploadData) {
        // Integer percent, rounded down: 45 of 120 images gives 4500 / 120 = 37. A total of 0
        // gives 0.
        val progress = if (totalImageNumber > 0) uploadedImageNumber * 100 / totalImageNumber else 0
        setUploadState(UploadStateData(UploadState.RUNNING, progress))
    }

    override fun onNewUploadStarted() {
        setUploadState(UploadStateData(UploadState.RUNNING, 0))
    }

    override fun onActiveUploadFound(isRelatedToCurrentTask: Boolean) {
        // Keeps the progress already shown, so finding an active upload does not reset the bar.
        setUploadState(UploadStateData(UploadState.RUNNING, mutableUploadState.value.uploadProgress))
    }

    override fun onUploadStopped() {
        setUploadState(UploadStateData(UploadState.UPLOAD_STOPPED))
    }

    override fun onUploadSuccess(isRelatedToCurrentTask: Boolean) {
        setUploadState(UploadStateData(UploadState.TASK_SUBMITTED, 100))
    }

    override fun onUploadFailed(error: UploadError, errorCode: Int?) {
        // Only KARTACAM_NO_INTERNET maps to NO_NETWORK; every other error shows UPLOAD_STOPPED
        // with the default progress.
        setUploadState(UploadStateData(if (error == UploadError.KARTACAM_NO_INTERNET) UploadState.NO_NETWORK else UploadState.UPLOAD_STOPPED))
        mutableUploadJobError.postValue(Pair(error, errorCode))
    }

    private fun setUploadState(state: UploadStateData) {
        // Moves the write to the main thread, so the upload callbacks above may be called from any
        // thread.
        viewModelScope.launch(Dispatchers.Main) {
            mutableUploadState.value = state
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending fetches and submits before releasing the upload handler and the error
        // handler.
        disposables.clear()
        uploadHandler?.onClear()
        errorHandler.dispose()
    }

    companion object {
        const val TAG = "TasksViewModel"
    }
}

/*
 * Holds the Compose and LiveData state of one task's details screen and sends every task request
 * through the private call helper. Each public action passes a Single from TaskDetailsUseCase to
 * call, along with a log name, an optional retry lambda and success and failure callbacks. The
 * request runs on the io scheduler, answers on the main thread, and errors go to the shared error
 * handler. Fetching, picking up and submitting hand the returned task to updateTask, which builds
 * the new RenderTask. Subscriptions live in one CompositeDisposable, and onCleared disposes it
 * together with the error handler.
 */
package com.fenvovel.osv.tasks.viewmodels

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvovel.osv.map.render.model.RenderTask
import com.fenvovel.osv.map.render.model.TaskLocalData
import com.fenvovel.osv.map.render.model.TaskOnlineData
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandler
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandlerListener
import com.fenvovel.osv.tasks.model.Task
import com.fenvovel.osv.tasks.usecases.TaskDetailsUseCase
import com.fenvovel.osv.tasks.utils.getTaskThumbnailFile
import com.fenvovel.osv.tasks.utils.toTaskParcelizeData
import com.fenvovel.osv.utils.Log
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.FileOutputStream

/**
 * State and calls of the task details screens for one task. Every call shows the loader while it
 * runs; a failed call either is retried after a token refresh, asks for a new sign-in, or offers
 * itself again through [retryAction].
 */
class TaskDetailsViewModel(
    private val taskDetailsUseCase: TaskDetailsUseCase,
    val taskId: String,
    private val genericJarvisApiErrorHandler: GenericJarvisApiErrorHandler
) : ViewModel() {

    /**
     * Holds each subscription made by call, including the new one made after a token refresh.
     * Clearing it in onCleared disposes any request still running.
     */
    private val disposables = CompositeDisposable()

    /**
     * Written only by updateTask, which runs from the success callback on the main thread.
     */
    private val mutableRenderTask: MutableState<RenderTask?> = mutableStateOf(null)

    /**
     * The task as the screens show it, null until the details are loaded.
     */
    val renderTask: State<RenderTask?> = mutableRenderTask

    /**
     * Set true when a request subscribes and false on success, final error or re-login. During a
     * token refresh it stays true, because the repeated call sets it again.
     */
    private val mutableIsLoaderVisible: MutableState<Boolean> = mutableStateOf(false)

    val isLoaderVisible: State<Boolean> = mutableIsLoaderVisible

    /**
     * Only fetchTaskDetails changes it: false when the fetch starts, true when its failure reaches
     * onError.
     */
    private val mutableIsErrorLayoutVisible: MutableState<Boolean> = mutableStateOf(false)

    /**
     * True when the details could not be loaded.
     */
    val isErrorLayoutVisible: State<Boolean> = mutableIsErrorLayoutVisible

    /**
     * Null until a submit answers, then true or false. LiveData keeps the last value, so an
     * observer that registers later still receives it.
     */
    private val mutableSubmitTaskSuccess = MutableLiveData<Boolean?>(null)

    /**
     * Null until a give-up answers, then true or false. Unlike the other calls, giving up does not
     * change renderTask.
     */
    private val mutableGiveUpTaskSuccess = MutableLiveData<Boolean?>(null)

    private val mutableRetryAction = MutableLiveData<(() -> Unit)?>(null)

    /**
     * The call to offer again after a failure; null when none failed.
     */
    val retryAction: LiveData<(() -> Unit)?> = mutableRetryAction

    /**
     * Has no initial value, so observers receive nothing until reLogin sets it to true.
     */
    private val mutableShouldReLogin = MutableLiveData<Boolean>()

    val shouldReLogin: LiveData<Boolean> = mutableShouldReLogin

    fun isSubmitTaskSuccess(): LiveData<Boolean?> = mutableSubmitTaskSuccess

    fun isGiveUpTaskSuccess(): LiveData<Boolean?> = mutableGiveUpTaskSuccess

    /**
     * Passing fetchTaskDetails itself as the retry means an offered retry hides the error layout
     * again before it refetches.
     */
    fun fetchTaskDetails() {
        mutableIsErrorLayoutVisible.value = false
        call(taskDetailsUseCase.fetchTaskDetails(taskId), "fetchTaskDetails", { fetchTaskDetails() }, {
            mutableIsErrorLayoutVisible.value = true
        }) { task ->
            updateTask(task)
        }
    }

    /**
     * Reserves the task for the user, then runs [onSuccess].
     */
    fun pickUpTask(onSuccess: () -> Unit) {
        // No failure callback is given, so the default empty one runs. onSuccess runs after
        // updateTask, so the screen already shows the reserved task when it is called.
        call(taskDetailsUseCase.pickUpTask(taskId), "pickUpTask", { pickUpTask(onSuccess) }) { task ->
            updateTask(task)
            onSuccess()
        }
    }

    fun giveUpTask() {
        // The retry is null, so a failure is reported only through the false value of
        // isGiveUpTaskSuccess.
        call(taskDetailsUseCase.giveUpTask(taskId), "giveUpTask", null, { mutableGiveUpTaskSuccess.value = false }) {
            mutableGiveUpTaskSuccess.value = true
        }
    }

    /**
     * Submits the id passed in rather than the view model's taskId. The answer then replaces the
     * shown task before success is published.
     */
    fun submitTaskForReview(taskId: String) {
        call(taskDetailsUseCase.submitTaskForReview(taskId), "submitTaskForReview", null, { mutableSubmitTaskSuccess.value = false }) { task ->
            updateTask(task)
            mutableSubmitTaskSuccess.value = true
        }
    }

    fun clearRetryAction() {
        // Once reset to null, observers, including ones that register later, see no pending retry.
        mutableRetryAction.value = null
    }

    /**
     * Checks the PNG at the same path that saveTaskThumbnail writes.
     */
    fun checkIfTaskThumbnailExists(context: Context): Boolean = getTaskThumbnailFile(context, taskId).exists()

    /**
     * Saves the map snapshot of the task as its thumbnail, shown in the tasks list.
     */
    fun saveTaskThumbnail(context: Context, bitmap: Bitmap) {
        val file = getTaskThumbnailFile(context, taskId)
        // Creates the thumbnail folder on first use; FileOutputStream cannot open a file whose
        // folder is missing.
        file.parentFile?.mkdirs()
        // use closes the stream even if compress throws. The file is written on the caller's
        // thread.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, THUMBNAIL_QUALITY, it) }
        Log.d(TAG, "saveTaskThumbnail. saved ${file.absolutePath}")
    }

    /**
     * Null counts from the server become 0.0, while minCoverage is passed through unchanged. The
     * local data of the previous render task is carried over, or an empty TaskLocalData on the
     * first load.
     */
    private fun updateTask(task: Task) {
        mutableRenderTask.value = RenderTask(
            task.toTaskParcelizeData(),
            TaskOnlineData(
                title = task.title,
                operationLogs = task.operationLogs,
                autoTargetUkm = task.autoTargetUkm ?: 0.0,
                coveredUkm = task.coveredUkm ?: 0.0,
                ukm = task.ukm ?: 0.0,
                goodPhotoCount = task.goodPhotoCount ?: 0.0,
                totalPhotoCount = task.totalPhotoCount ?: 0.0,
                minCoverage = task.minCoverage
            ),
            mutableRenderTask.value?.taskLocalData ?: TaskLocalData()
        )
    }

    /**
     * Runs a task call behind the loader.
     *
     * @param retry the call offered again through [retryAction] after a failure; null when the
     * screen offers its own retry through [onFailure]
     */
    private fun call(
        single: Single<Task>,
        name: String,
        retry: (() -> Unit)?,
        onFailure: () -> Unit = {},
        onSuccess: (Task) -> Unit
    ) {
        // doOnSubscribe sits below subscribeOn, so it runs on the thread that calls call, before
        // the request starts on io.
        disposables.add(single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mutableIsLoaderVisible.value = true }
            .subscribe({ task ->
                Log.d(TAG, "$name. Status: success. task: ${task.id}")
                mutableIsLoaderVisible.value = false
                onSuccess(task)
            }, { error ->
                Log.d(TAG, "$name. Status: error. Message: ${error.message}")
                // Only one of the three listener methods ends the request. A token refresh starts
                // a fresh subscription instead.
                genericJarvisApiErrorHandler.onError(error, object : GenericJarvisApiErrorHandlerListener {
                    override fun onRefreshTokenSuccess() {
                        // Resubscribes the same Single with the same callbacks, adding a new
                        // disposable. The loader stays visible throughout.
                        call(single, name, retry, onFailure, onSuccess)
                    }

                    override fun onError() {
                        mutableIsLoaderVisible.value = false
                        // onFailure runs before the retry is published. For a failed fetch, the
                        // error layout is already visible when retryAction changes to
                        // fetchTaskDetails.
                        onFailure()
                        retry?.let { mutableRetryAction.value = it }
                    }

                    override fun reLogin() {
                        // Neither onFailure nor the retry runs here; the screen only learns that a
                        // new sign-in is needed.
                        mutableIsLoaderVisible.value = false
                        mutableShouldReLogin.value = true
                    }
                })
            }))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        genericJarvisApiErrorHandler.dispose()
    }

    companion object {
        private const val TAG = "TaskDetailsViewModel"
        /**
         * PNG is lossless, so this quality value does not change the saved image.
         */
        private const val THUMBNAIL_QUALITY = 90
    }
}

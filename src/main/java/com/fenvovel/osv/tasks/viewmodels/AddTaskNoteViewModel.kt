/*
 * Submits a note for a task and submits a task for review, and turns each request's outcome into
 * UI state. Each action subscribes to a use-case call, shows the loader when it subscribes, and
 * delivers results on the main thread. On success or failure it hides the loader and posts true or
 * false to that action's own LiveData. Errors go to the shared error handler, whose listener
 * either retries the same call after a token refresh, reports failure, or signals re-login. Every
 * subscription, retries included, collects in one CompositeDisposable that onCleared clears.
 */
package com.fenvovel.osv.tasks.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandler
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandlerListener
import com.fenvovel.osv.tasks.usecases.TaskDetailsUseCase
import com.fenvovel.osv.utils.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class AddTaskNoteViewModel(
    private val taskDetailsUseCase: TaskDetailsUseCase,
    private val taskId: String,
    private val genericJarvisApiErrorHandler: GenericJarvisApiErrorHandler
) : ViewModel() {
    /**
     * Holds every subscription started by both submit methods, including retries, so onCleared can
     * cancel them together.
     */
    private val disposables = CompositeDisposable()
    // State for the loader visibility
    private val mutableIsLoaderVisible: MutableState<Boolean> = mutableStateOf(false)

    // MutableLiveData for notifying the UI of a response
    private val mutableSubmitNote = MutableLiveData<Boolean?>(null)
    /**
     * Kept separate from mutableSubmitNote so the screen can tell which request finished; null
     * means no result yet, true success, false failure.
     */
    private val mutableSubmitForReview = MutableLiveData<Boolean?>(null)

    // MutableLiveData for the re-login event
    private val mutableShouldReLogin = MutableLiveData<Boolean>()

    // Exposed to the UI
    val isLoaderVisible: State<Boolean> = mutableIsLoaderVisible
    /**
     * Only ever set to true here; nothing in this class resets it.
     */
    val shouldReLogin: LiveData<Boolean> = mutableShouldReLogin

    val isSubmitNoteResponse: LiveData<Boolean?> = mutableSubmitNote

    val isSubmitTask: LiveData<Boolean?> = mutableSubmitForReview

    /**
     * Checks the taskId argument, which shadows the constructor's taskId; an empty argument
     * returns at once without touching the loader or any result.
     */
    fun submitTaskFoReview(taskId: String) {
        if (taskId.isEmpty()) {
            return
        }
        // doOnSubscribe runs as soon as subscribe is called, so the loader shows for the whole
        // request; observeOn puts both callbacks on the main thread.
        val disposable = taskDetailsUseCase.submitTaskForReview(taskId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe({ mutableIsLoaderVisible.value = true })
            .subscribe({
                Log.d(TAG, "submitTaskFoReview. Status: success. Message: submitted task $taskId for review")
                // The loader is hidden on every ending path: here, in onSubmitTaskForReviewError
                // and in onReLogin.
                mutableIsLoaderVisible.value = false
                mutableSubmitForReview.postValue(true)
            }, { error: Throwable ->
                Log.d(TAG, "submitTaskFoReview. Status: error. Message: ${error.message}")
                genericJarvisApiErrorHandler.onError(error, object : GenericJarvisApiErrorHandlerListener {
                    override fun onRefreshTokenSuccess() {
                        // Starts a fresh subscription with the same id, which is added to
                        // disposables next to the failed one.
                        submitTaskFoReview(taskId)
                    }

                    override fun onError() {
                        onSubmitTaskForReviewError()
                    }

                    override fun reLogin() {
                        onReLogin()
                    }
                })
            }
            )
        disposables.add(disposable)
    }

    /**
     * Unlike submitTaskFoReview, this checks the constructor's taskId; the note text is passed on
     * unchecked, so an empty note is still sent.
     */
    fun submitNoteForTask(note: String) {
        if (taskId.isEmpty()) {
            return
        }
        val disposable = taskDetailsUseCase.submitNoteForTask(taskId, note)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe({ mutableIsLoaderVisible.value = true })
            .subscribe({
                Log.d(TAG, "submitNoteForTask. Status: success. Message: submitted note for task $taskId")
                mutableIsLoaderVisible.value = false
                mutableSubmitNote.postValue(true)
            }, { error: Throwable ->
                Log.d(TAG, "submitNoteForTask. Status: error. Message: ${error.message}")
                genericJarvisApiErrorHandler.onError(error, object : GenericJarvisApiErrorHandlerListener {
                    override fun onRefreshTokenSuccess() {
                        // The retry resends the same note text captured by this closure.
                        submitNoteForTask(note)
                    }

                    override fun onError() {
                        onSubmitNoteForTaskError()
                    }

                    override fun reLogin() {
                        onReLogin()
                    }
                })
            }
            )
        disposables.add(disposable)
    }

    /**
     * Reached only once the error handler reports a failure it will not retry.
     */
    private fun onSubmitNoteForTaskError() {
        mutableIsLoaderVisible.value = false
        mutableSubmitNote.postValue(false)
    }

    private fun onSubmitTaskForReviewError() {
        mutableIsLoaderVisible.value = false
        mutableSubmitForReview.postValue(false)
    }

    /**
     * Shared by both requests: it hides the loader and raises re-login, but posts to neither
     * result LiveData, so those stay at their last value.
     */
    private fun onReLogin() {
        mutableIsLoaderVisible.value = false
        mutableShouldReLogin.postValue(true)
    }

    /**
     * Called when the ViewModel is cleared. It clears any ongoing RxJava disposables
     * and disposes of the GenericJarvisApiErrorHandler.
     */
    override fun onCleared() {
        super.onCleared()
        // Clear any RxJava disposables
        disposables.clear()
        // Dispose of the GenericJarvisApiErrorHandler
        genericJarvisApiErrorHandler.dispose()
    }

    companion object {
        private val TAG: String = AddTaskNoteViewModel::class.java.simpleName
    }
}

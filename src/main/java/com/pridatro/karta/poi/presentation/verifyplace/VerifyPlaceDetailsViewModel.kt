/*
 * Holds the state of the details screen: the photos the user picked, a submit-enabled flag, and
 * the outcome of submitting. submit starts the submit dialog timer and passes the task id, the
 * converted answer and the photo submissions to the submit use case. It then posts the UUID that
 * the use case returns, and a thrown exception stops the timer with false instead. The view model
 * registers itself as the timer's listener when built and unregisters in onCleared, relaying the
 * timer's final status through submitStatus.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.view.model.AnswerResponse
import com.pridatro.karta.poi.model.Photo
import com.pridatro.karta.poi.model.toSubmission
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerListener
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerStatus
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase
import com.pridatro.karta.poi.usecase.verifyplace.SubmitVerifyTaskUseCase
import com.pridatro.karta.poi.util.notifyObserver

import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class VerifyPlaceDetailsViewModel(
    private val logger: Logger,
    private val submitDialogTimerUseCase: SubmitDialogTimerUseCase,
    private val submitVerifyTaskUseCase: SubmitVerifyTaskUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel(), SubmitDialogTimerListener {

    private val _submitWorkerStatus: MutableLiveData<UUID> = MutableLiveData()
    val submitWorkerStatus: LiveData<UUID> = _submitWorkerStatus

    private val _submitStatus: MutableLiveData<SubmitDialogTimerStatus> = MutableLiveData()
    val submitStatus: LiveData<SubmitDialogTimerStatus> = _submitStatus

    private val _isSubmitEnabled = MutableLiveData(false)
    val isSubmitEnabled: LiveData<Boolean> = _isSubmitEnabled

    private val _photosList: MutableLiveData<List<Photo>> = MutableLiveData()
    val photoList: LiveData<List<Photo>> = _photosList

    /**
     * This is the same list object published by _photosList, so edits change it in place and are
     * followed by notifyObserver so observers hear of them.
     */
    private val listPhoto: MutableList<Photo> = mutableListOf()

    init {
        _photosList.value = listPhoto
        // The use case has one listener slot, so this view model takes it over until onCleared
        // clears it.
        submitDialogTimerUseCase.listener = this
    }

    override fun onCleared() {
        submitDialogTimerUseCase.listener = null
        super.onCleared()
    }

    fun setSubmitEnabled(isEnable: Boolean) {
        _isSubmitEnabled.value = isEnable
    }

    fun onImageSelected(uri: Uri) {
        notifyListPhoto(uri)
    }

    fun removeImage(position: Int) {
        // Only positions 0 until size are valid, e.g. 0 and 1 with two photos; any other value
        // throws IndexOutOfBoundsException.
        listPhoto.removeAt(position)
        _photosList.notifyObserver()
    }

    private fun notifyListPhoto(uri: Uri) {
        val photo = Photo(uri)
        listPhoto.add(photo)
        _photosList.notifyObserver()
    }

    fun submit(taskId: String, answerResponse: AnswerResponse) {
        submitDialogTimerUseCase.trigger()
        try {
            // postValue lets this run off the main thread; observers get the value later on the
            // main thread.
            _submitWorkerStatus.postValue(
                submitVerifyTaskUseCase.submitTask(taskId,
                    answerResponse.toVerifyPoi(),
                    photoList.value?.map { it.toSubmission() } ?: listOf())
            )
        } catch (e: Exception) {
            // The timer is stopped with false, so a failed submission still ends the dialog timer.
            endSubmit(false)
        }
    }

    fun endSubmit(status: Boolean) {
        submitDialogTimerUseCase.stop(status)
    }

    override fun onSubmitDialogTimerFinished(status: SubmitDialogTimerStatus) {
        // Uses postValue so the timer may report from a background thread.
        _submitStatus.postValue(status)
    }

    companion object {
        private const val TAG = "VerifyPlaceDetailsViewModel"
    }
}

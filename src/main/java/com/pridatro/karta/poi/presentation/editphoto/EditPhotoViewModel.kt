/*
 * Holds the photos a user picks for a point of interest, runs each through an image evaluation use
 * case, and submits them under a dialog timer. Selected photos go into a mutable list that the
 * photos LiveData shares by reference. When ML is enabled, a collector started in init swaps
 * evaluated results into that list by key. submit starts the timer and uploads, endSubmit stops
 * it, and the timer reports back through onSubmitDialogTimerFinished into status.
 */
package com.pridatro.karta.poi.presentation.editphoto

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.Photo
import com.pridatro.karta.poi.model.PoiItem
import com.pridatro.karta.poi.model.toSubmission
import com.pridatro.karta.poi.usecase.SubmitPoiPhotoUseCase
import com.pridatro.karta.poi.usecase.ml.ImageMLEvaluateUseCase
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerListener
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerStatus
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase
import com.pridatro.karta.poi.util.notifyObserver

import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditPhotoViewModel(
    experimentalVariables: ExperimentalVariables,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val imageMLEvaluateUseCase: ImageMLEvaluateUseCase,
    private val submitPoiPhotoUseCase: SubmitPoiPhotoUseCase,
    private val submitDialogTimerUseCase: SubmitDialogTimerUseCase
) : BaseViewModel(), SubmitDialogTimerListener {

    private val photos = MutableLiveData<List<Photo>>()
    val photoList: LiveData<List<Photo>> = photos
    /**
     * Placed into photos in init, so LiveData holds this same instance; edits here show through
     * photoList, and notifyObserver is called after each edit to signal observers.
     */
    private val listPhoto = mutableListOf<Photo>()

    private val response = MutableLiveData<UUID>()
    private val submitDialogTimerStatus = MutableLiveData<SubmitDialogTimerStatus>()
    val submitResponse: LiveData<UUID> = response
    val status: LiveData<SubmitDialogTimerStatus> = submitDialogTimerStatus
    private val _submitClickable = MutableLiveData<Boolean>()
    val submitClickable: LiveData<Boolean> = _submitClickable

    init {
        photos.value = listPhoto
        // Lets the timer's finish callback reach this ViewModel; onCleared sets it back to null.
        submitDialogTimerUseCase.listener = this
        // Without the flag no collector runs, so evaluated results never replace list entries,
        // though checkPhoto is still called for each new photo.
        if (experimentalVariables.isMlEnabled) imageMlEvaluation()
    }

    fun setSubmitClickable(isClickable: Boolean) {
        _submitClickable.value = isClickable
    }

    fun onImageSelected(uri: Uri) {
        notifyListPhoto(uri)
    }

    fun removeImage(position: Int) {
        // Throws IndexOutOfBoundsException for a position outside 0 until the list size.
        listPhoto.removeAt(position)
        photos.notifyObserver()
    }

    fun submit(userLatLng: GeoLatLng, poiItem: PoiItem) {
        // The timer starts before the upload coroutine is launched, so it runs alongside the
        // request.
        submitDialogTimerUseCase.trigger()
        viewModelScope.launch(Dispatchers.Main) {
            // A null photo list value falls back to an empty list, and each Photo is converted
            // with toSubmission.
            val uuid = submitPoiPhotoUseCase.submitPoiPhoto(userLatLng, poiItem, photoList.value?.map { it.toSubmission() } ?: listOf())
            // A null uuid leaves submitResponse unchanged, so observers receive nothing.
            if (uuid != null) response.value = uuid
        }
    }

    fun endSubmit(success: Boolean) {
        submitDialogTimerUseCase.stop(success)
    }

    override fun onCleared() {
        submitDialogTimerUseCase.listener = null
        imageMLEvaluateUseCase.close()
        super.onCleared()
    }

    override fun onSubmitDialogTimerFinished(status: SubmitDialogTimerStatus) {
        submitDialogTimerStatus.value = status
    }

    private fun notifyListPhoto(uri: Uri) {
        val photo = Photo(uri)
        listPhoto.add(photo)
        photos.notifyObserver()
        // The photo is already in the list and observers have been notified before evaluation
        // begins on the injected dispatcher, which defaults to IO.
        viewModelScope.launch(dispatcher) {
            imageMLEvaluateUseCase.checkPhoto(photo)
        }
    }

    private fun imageMlEvaluation() {
        viewModelScope.launch(dispatcher) {
            imageMLEvaluateUseCase.imageMlEvaluation().collect { mlResult ->
                // Swap in the evaluated photo matching by key, on the main thread
                withContext(Dispatchers.Main) {
                    // An index of -1 means the photo was removed before its result arrived, so
                    // that result is dropped.
                    val index = listPhoto.indexOfFirst { it.key == mlResult.key }
                    if (index >= 0) {
                        listPhoto[index] = mlResult
                        photos.notifyObserver()
                    }
                }
            }
        }
    }

}

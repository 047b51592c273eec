/*
 * Holds the state of the add-place and edit-place form: the place detail, the attached photos, the
 * submit result, the submit dialog timer status and whether a location was picked, each exposed
 * read-only over a mutable LiveData. On creation it registers itself as the timer listener, may
 * start a Wi-Fi scan and image ML evaluation depending on experiment flags, and merges two
 * clickability sources into submitClickable. Both submit paths start the dialog timer, then on the
 * main thread take the current detail, wait for one Wi-Fi scan result, attach it and the photos,
 * and publish any returned UUID. The timer reports back through onSubmitDialogTimerFinished, and
 * onCleared detaches that listener and closes the ML use case.
 */
package com.pridatro.karta.poi.presentation.addplace

import android.Manifest
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.GeoLocationRequest
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.model.Photo
import com.pridatro.karta.poi.model.PoiDetail
import com.pridatro.karta.poi.model.toSubmission
import com.pridatro.karta.poi.usecase.SubmitEditPoiUseCase
import com.pridatro.karta.poi.usecase.SubmitPoiUseCase
import com.pridatro.karta.poi.usecase.ml.ImageMLEvaluateUseCase
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerListener
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerStatus
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase
import com.pridatro.karta.poi.usecase.wifi.WifiScanUseCase
import com.pridatro.karta.poi.util.notifyObserver
import com.pridatro.location.model.Accuracy
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * Background work runs on dispatcher, which defaults to Dispatchers.IO; debounce defaults to 200.
 */
class AddPlaceViewModel constructor(
    internal val locationKitManager: LocationKitManager,
    private val submitPoiUseCase: SubmitPoiUseCase,
    private val submitEditPoiUseCase: SubmitEditPoiUseCase,
    private val submitDialogTimerUseCase: SubmitDialogTimerUseCase,
    private val addPlaceType: AddPlaceType,
    private val experimentalVariables: ExperimentalVariables,
    private val wifiScanUseCase: WifiScanUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val debounce: Long = 200L,
    internal val logger: Logger,
    internal val imageMLEvaluateUseCase: ImageMLEvaluateUseCase,
    private val permission: Permission
) : BaseViewModel(), SubmitDialogTimerListener {

    internal val detail = MutableLiveData<PoiDetail>()
    internal val photos = MutableLiveData<List<Photo>>()
    private val response = MutableLiveData<UUID>()
    private val submitDialogTimerStatus = MutableLiveData<SubmitDialogTimerStatus>()
    private val locationSelect = MutableLiveData<Boolean>()

    val poiDetail: LiveData<PoiDetail> = detail
    val photoList: LiveData<List<Photo>> = photos
    val submitResponse: LiveData<UUID> = response
    val status: LiveData<SubmitDialogTimerStatus> = submitDialogTimerStatus
    val locationSelected: LiveData<Boolean> = locationSelect

    /**
     * Backing list for photos: init sets photos.value to this same instance, so every in-place
     * change is followed by photos.notifyObserver() to republish it.
     */
    internal val listPhoto: MutableList<Photo> = mutableListOf()

    /**
     * Asks for hundred-metre accuracy with updates every 3000 ms and no faster than every 500 ms.
     */
    internal val createDefaultLocationRequest = GeoLocationRequest(
            Accuracy.AccuracyHundredMetres, DEFAULT_LOCATION_UPDATE_INTERVAL, FASTEST_LOCATION_UPDATE_INTERVAL
    )

    internal val _showMockLocationNotification = MutableLiveData<Boolean>()
    val showMockLocationNotification: LiveData<Boolean> = _showMockLocationNotification

    internal val _editPlaceSubmitClickable = MutableLiveData<Boolean>()

    internal val clickable = MutableLiveData<Boolean>()

    /**
     * Assigned once in init from the MediatorLiveData that combines clickable and
     * _editPlaceSubmitClickable.
     */
    val submitClickable: LiveData<Boolean>

    init {
        photos.value = listPhoto
        submitDialogTimerUseCase.listener = this

        // The Wi-Fi scan starts only when the mock GPS check is enabled, fine location is granted
        // and the screen is not in the edit (IMPROVEMENT) flow.
        if (experimentalVariables.isMockGPSCheckEnabled && checkPermission() && !isEditPlaceFlow()) {
            viewModelScope.launch(Dispatchers.Main) {
                wifiScanUseCase.scan()
            }
        }

        if (experimentalVariables.isMlEnabled) {
            imageMlEvaluation()
        }

        // Each source gets its own observer object that receives both the mediator and this view
        // model.
        val combinedSource = MediatorLiveData<Boolean>().apply {
            addSource(clickable, SubmitClickableOnClickable(this, this@AddPlaceViewModel))
            addSource(_editPlaceSubmitClickable, SubmitClickableOnEditPlaceSubmitClickable(this, this@AddPlaceViewModel))
        }
        submitClickable = combinedSource
    }

    private fun checkPermission(): Boolean {
        return permission.granted(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    private fun imageMlEvaluation() {
        viewModelScope.launch(context = dispatcher, block = AddPlaceViewModelImageMlEvaluationClosure(this))
    }

    override fun onCleared() {
        submitDialogTimerUseCase.listener = null
        imageMLEvaluateUseCase.close()
        super.onCleared()
    }

    fun updatePoiDetail(poiDetail: PoiDetail) {
        detail.value = poiDetail
        // Submit is enabled only when every mandatory field is filled and the mock-location notice
        // is not showing; a null notice value counts as not showing.
        setSubmitClickable(!poiDetail.isMandatoryFieldBlank() && _showMockLocationNotification.value != true)
    }

    fun setSubmitClickable(isClickable: Boolean) {
        this.clickable.value = isClickable
    }

    /**
     * The timer starts before the coroutine, so it runs while the Wi-Fi result is awaited and the
     * submission is sent.
     */
    fun submit(poiSuggestedName: String) {
        submitDialogTimerUseCase.trigger()
        // Ensure we pass current poi object updates to submit through a viewModel coroutine.
        viewModelScope.launch(Dispatchers.Main) {
            // Nothing is submitted when no detail has been set yet.
            val poiDetail = poiDetail.value ?: return@launch
            // Suspends until the scan result flow emits, then takes only that first value.
            val wifiScanResult = wifiScanUseCase.result().first()
            val currentPoiDetail = poiDetail.copy(poiWifiScanResult = wifiScanResult)
            val listImages = photoList.value?.map { it.toSubmission() } ?: listOf()
            val uuid = submitPoiUseCase.submitPoi(currentPoiDetail, listImages, poiSuggestedName)
            // A null UUID leaves submitResponse unchanged.
            if (uuid != null) response.value = uuid
        }
    }

    fun onImageSelected(uri: Uri) {
        notifyListPhoto(uri)
    }

    fun removeImage(position: Int) {
        // A position outside the list throws IndexOutOfBoundsException.
        listPhoto.removeAt(position)
        photos.notifyObserver()
    }

    fun endSubmit(success: Boolean) {
        submitDialogTimerUseCase.stop(success)
    }

    fun locationSelected(locationSelected: Boolean) {
        locationSelect.value = locationSelected
    }

    /**
     * Because && binds tighter than ||, the photo check applies only when photos are mandatory.
     * Example: type ADJUSTMENT, name, street, location and category all set, no photos, gives
     * true; the same detail with type IMPROVEMENT gives false, since the edit flow never requires
     * photos.
     */
    internal fun PoiDetail.isMandatoryFieldBlank(): Boolean {
        val isEditPlaceFlow = isEditPlaceFlow()
        val checkPhotoMandatory =
            !isEditPlaceFlow && (addPlaceType == AddPlaceType.ADJUSTMENT || experimentalVariables.isPhotoMandatoryEnabled)
        return name.isBlank() ||
            address.street.isNullOrBlank() ||
            location == GeoLatLng.empty ||
            category.key.isBlank() ||
            checkPhotoMandatory && listPhoto.isEmpty()
    }

    private fun isEditPlaceFlow() : Boolean {
        return addPlaceType == AddPlaceType.IMPROVEMENT
    }

    /**
     * The photo is added and published first, and the ML check then runs on dispatcher without
     * blocking the caller.
     */
    private fun notifyListPhoto(uri: Uri) {
        val image = Photo(uri)
        listPhoto.add(image)
        photos.notifyObserver()
        viewModelScope.launch(context = dispatcher) {
            imageMLEvaluateUseCase.checkPhoto(image)
        }
    }

    /**
     * Called by the timer use case after this view model registered as its listener in init.
     */
    override fun onSubmitDialogTimerFinished(status: SubmitDialogTimerStatus) {
        submitDialogTimerStatus.value = status
    }

    fun trackMockGpsLocation() {
        viewModelScope.launch(dispatcher, block = AddPlaceViewModelTrackMockGpsLocationClosure(this))
    }

    fun setEditPlaceSubmitClickable(isClickable: Boolean) {
        _editPlaceSubmitClickable.value = isClickable
    }

    /**
     * The old detail is passed on with the new one so the use case gets both versions.
     */
    fun submitEditPoi(oldPoiDetail: PoiDetail) {
        submitDialogTimerUseCase.trigger()
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val currentPoiDetail = poiDetail.value ?: return@launch
                val wifiScanResult = wifiScanUseCase.result().first()
                val newPoiDetail = currentPoiDetail.copy(poiWifiScanResult = wifiScanResult)
                val listImages = photoList.value?.map { it.toSubmission() } ?: listOf()
                val uuid = submitEditPoiUseCase.submitEditPoi(oldPoiDetail, newPoiDetail, listImages)
                if (uuid != null) response.value = uuid
            } catch (e: Exception) {
                endSubmit(false)
            }
        }
    }

    companion object {
        internal const val TAG = "AddPlaceViewModel"

        /**
         * Both intervals are milliseconds for createDefaultLocationRequest.
         */
        private const val DEFAULT_LOCATION_UPDATE_INTERVAL = 3000L
        private const val FASTEST_LOCATION_UPDATE_INTERVAL = 500L
    }
}

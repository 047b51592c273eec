/*
 * Backs a form for reporting a problem with a place. It holds the edited report, its photos and
 * the per-reason field flags as LiveData, and re-checks after each detail or photo change whether
 * submit should be enabled. Each submit path first triggers the dialog timer use case, then sends
 * either a place report with the latest wifi scan result or verify-task feedback, and publishes
 * the returned id through submitResponse. The view model registers itself as the timer's listener
 * on creation and removes itself in onCleared, so onSubmitDialogTimerFinished forwards timer
 * results only while it is alive.
 */
package com.pridatro.karta.poi.presentation.reportproblem

import android.Manifest
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.model.Photo
import com.pridatro.karta.poi.model.ReportPoiDetail
import com.pridatro.karta.poi.model.ReportProblemCategory
import com.pridatro.karta.poi.model.toSubmission
import com.pridatro.karta.poi.model.toSubmitVerifyPlaceFeedback
import com.pridatro.karta.poi.usecase.SubmitReportPoiUseCase
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerListener
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerStatus
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase
import com.pridatro.karta.poi.usecase.verifyplace.SubmitVerifyTaskUseCase
import com.pridatro.karta.poi.usecase.wifi.WifiScanUseCase
import com.pridatro.karta.poi.util.notifyObserver
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ReportProblemDetailsViewModel(
    private val submitDialogTimerUseCase: SubmitDialogTimerUseCase,
    private val submitReportPoiUseCase: SubmitReportPoiUseCase,
    private val submitVerifyTaskUseCase: SubmitVerifyTaskUseCase,
    private val wifiScanUseCase: WifiScanUseCase,
    private val permission: Permission,
    private val experimentalVariables: ExperimentalVariables,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel(), SubmitDialogTimerListener {
    val showAddressField: LiveData<Boolean>
        get() = _showAddressField
    val showRemarkMandatory: LiveData<Boolean>
        get() = _showRemarkMandatory
    val showPhotoMandatory: LiveData<Boolean>
        get() = _showPhotoMandatory
    val hidePhotoField: LiveData<Boolean>
        get() = _hidePhotoField
    val locationSelected: LiveData<Boolean>
        get() = _locationSelected
    val poiDetail: LiveData<ReportPoiDetail>
        get() = _poiDetail
    val submitClickable: LiveData<Boolean>
        get() = _submitClickable
    val photoList: LiveData<List<Photo>>
        get() = _photoList
    val submitDialogTimerStatus: LiveData<SubmitDialogTimerStatus>
        get() = _submitDialogTimerStatus
    val submitResponse: LiveData<UUID>
        get() = response
    private val _showAddressField = MutableLiveData<Boolean>()
    private val _showRemarkMandatory = MutableLiveData<Boolean>()
    private val _showPhotoMandatory = MutableLiveData<Boolean>()
    private val _hidePhotoField = MutableLiveData<Boolean>()
    private val _locationSelected = MutableLiveData<Boolean>()
    private val _poiDetail = MutableLiveData<ReportPoiDetail>()
    private val _submitClickable = MutableLiveData<Boolean>()
    /**
     * Backing list for _photoList, which init points at this same instance; it is changed in place
     * and observers are re-notified through notifyObserver.
     */
    private val listPhoto = mutableListOf<Photo>()
    private val _photoList = MutableLiveData<List<Photo>>()
    private val _submitDialogTimerStatus = MutableLiveData<SubmitDialogTimerStatus>()
    private val response = MutableLiveData<UUID>()
    /**
     * Same LiveData instance as submitDialogTimerStatus, under a second name.
     */
    val status = submitDialogTimerStatus

    init {
        _photoList.value = listPhoto
        submitDialogTimerUseCase.listener = this
        // A scan is started only when the mock GPS experiment flag is on and fine location is
        // granted, but submit reads the scan result either way.
        if (experimentalVariables.isMockGPSCheckEnabled && checkPermission())
            viewModelScope.launch(Dispatchers.Main) {
                wifiScanUseCase.scan()
            }
    }

    private fun checkPermission(): Boolean {
        return permission.granted(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    override fun onCleared() {
        submitDialogTimerUseCase.listener = null
        super.onCleared()
    }

    fun locationSelected(locationSelected: Boolean) {
        _locationSelected.value = locationSelected
    }

    fun updatePoiDetail(poiDetail: ReportPoiDetail) {
        // Each flag becomes null when the reason or its uiConfiguration is null.
        _hidePhotoField.value = poiDetail.reason?.uiConfiguration?.shouldHidePhoto
        _showAddressField.value = poiDetail.reason?.uiConfiguration?.showAddress
        _showRemarkMandatory.value = poiDetail.reason?.uiConfiguration?.isRemarkMandatory
        _showPhotoMandatory.value = poiDetail.reason?.uiConfiguration?.isPhotoMandatory
        _poiDetail.value = poiDetail
        // Submit is enabled only when every mandatory rule for the new detail's reason is met.
        setSubmitClickable(!isMandatoryFieldBlank(poiDetail))
    }

    private fun setSubmitClickable(isClickable: Boolean) {
        _submitClickable.value = isClickable
    }

    /**
     * oriReportPoiDetail is passed unchanged next to the edited detail held in poiDetail.
     */
    fun submit(oriReportPoiDetail: ReportPoiDetail) {
        submitDialogTimerUseCase.trigger()
        viewModelScope.launch(Dispatchers.Main) {
            // If updatePoiDetail was never called, the coroutine ends here without submitting,
            // although the timer was already triggered.
            var poiDetail = poiDetail.value ?: return@launch
            // Suspends until the wifi result flow emits, then keeps only that first value.
            poiDetail = poiDetail.copy(poiWifiScanResult = wifiScanUseCase.result().first())
            val photoList =
                photoList.value?.map { photo -> photo.toSubmission() } ?: emptyList()
            submitReportPoiUseCase.submitReportPoi(
                oriReportPoiDetail,
                poiDetail,
                photoList
            )?.let {
                response.value = it
            }
        }
    }

    /**
     * Runs on the caller's thread with no coroutine, so postValue is used to publish the id.
     */
    fun submitFeedback(taskId: String, languageCode: String) {
        submitDialogTimerUseCase.trigger()
        poiDetail.value?.let {
            response.postValue(
                submitVerifyTaskUseCase.submitReport(
                    taskId,
                    it.toSubmitVerifyPlaceFeedback(taskId, languageCode),
                    photoList.value?.map { photo -> photo.toSubmission() } ?: emptyList()
                )
            )
        }
    }

    /**
     * Returns true on the first unmet rule. For example, with isRemarkMandatory true and a remark
     * of "  ", isNullOrBlank is true, so the result is true and submit stays disabled. A mandatory
     * address counts as missing if the street is blank or the location still equals
     * GeoLatLng.empty.
     */
    private fun isMandatoryFieldBlank(poiDetail: ReportPoiDetail): Boolean {
        if (poiDetail.reason?.uiConfiguration?.isAddressMandatory == true
            && (poiDetail.address.street.isNullOrBlank() || poiDetail.location == GeoLatLng.empty)
        ) return true

        if (poiDetail.reason?.uiConfiguration?.isRemarkMandatory == true
            && poiDetail.remark.isNullOrBlank()
        ) return true

        // Checks listPhoto rather than the detail, so adding or removing a photo changes the
        // result at once.
        if (poiDetail.reason?.uiConfiguration?.isPhotoMandatory == true
            && listPhoto.isEmpty()
        ) return true

        return false
    }

    fun onImageSelected(uri: Uri) {
        notifyListPhoto(uri)
        // Without a detail, the clickable state is left as it was.
        poiDetail.value?.let { setSubmitClickable(!isMandatoryFieldBlank(it)) }
    }

    fun removeImage(position: Int) {
        // position must be a valid index into listPhoto, or removeAt throws
        // IndexOutOfBoundsException.
        listPhoto.removeAt(position)
        _photoList.notifyObserver()
        poiDetail.value?.let { setSubmitClickable(!isMandatoryFieldBlank(it)) }
    }

    private fun notifyListPhoto(uri: Uri) {
        listPhoto.add(
            Photo(
                uri = uri
            )
        )
        _photoList.notifyObserver()
    }

    fun endSubmit(success: Boolean) {
        submitDialogTimerUseCase.stop(success)
    }

    /**
     * Uses setValue, so the timer use case must call this on the main thread.
     */
    override fun onSubmitDialogTimerFinished(status: SubmitDialogTimerStatus) {
        _submitDialogTimerStatus.value = status
    }

    /**
     * Tells whether the user has entered nothing for the selected reason. A null reason, or one
     * not listed below, counts as empty. For MOVED, the result is true only when the remark is
     * empty, the address is blank, the location equals GeoLatLng.empty and no photo is attached.
     */
    fun isFormEmpty(poiDetail: ReportPoiDetail): Boolean {
        return when (poiDetail.reason) {
            null -> true

            // For these reasons only the remark counts; photos are ignored.
            ReportProblemCategory.DUPLICATE,
            ReportProblemCategory.NON_EXISTENT,
            ReportProblemCategory.PERMANENTLY_CLOSED,
            -> poiDetail.remark.isNullOrEmpty()

            ReportProblemCategory.OTHERS,
            ReportProblemCategory.NOT_PUBLIC,
            ReportProblemCategory.OFFENSIVE,
            ReportProblemCategory.TEMPORARILY_CLOSED,
            ReportProblemCategory.VERIFY_PLACE_NON_EXISTENT,
            ReportProblemCategory.VERIFY_PLACE_OTHERS,
            ReportProblemCategory.VERIFY_PLACE_PERMANENTLY_CLOSED,
            -> poiDetail.remark.isNullOrEmpty() && listPhoto.isEmpty()

            ReportProblemCategory.MOVED -> {
                poiDetail.remark.isNullOrEmpty() &&
                    poiDetail.address.isNullOrBlank() &&
                    poiDetail.location == GeoLatLng.empty &&
                    listPhoto.isEmpty()
            }

            else -> true
        }
    }
}

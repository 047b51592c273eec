/*
 * Mirrors four values from a shared sub-setting cache into observable fields that an action bar
 * can bind to. It exposes the camera version and state, plus recording and uploading flags. The
 * constructor copies each current cache value and then registers a change callback that keeps the
 * copy up to date. The callbacks are kept in fields so onDestroy can unregister exactly those
 * instances. onDestroy must be called when the screen goes away, or the cache keeps referencing
 * this view model. finish forwards a back press to the hosting activity.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.ui.base.utils.activity
import com.pridatro.karta.cam.ui.utils.SubSettingPageCache
import com.pridatro.karta.cam.ui.utils.SubSettingPageCacheImpl

class ActionBarViewModel(application: Application, deviceId: String, val showDeviceStatus: Boolean,
                         val cache: SubSettingPageCache = SubSettingPageCacheImpl)
    : DeviceViewModel(application, deviceId) {

    /**
     * Both fields start at placeholder values and are overwritten from the cache during init.
     */
    val kartaCamVersion = ObservableField<Byte>(0)
    val kartaCamState = ObservableField(KartaCamState.DISCONNECTED)
    /**
     * True exactly when cache.cameraStatus holds the byte 4; it is recomputed on every change to
     * that field.
     */
    val isRecording: ObservableField<Boolean>
    /**
     * True exactly when cache.uploadImageStatus holds the byte 1.
     */
    val isUploading: ObservableField<Boolean>
    /**
     * Stored rather than created inline because removeOnPropertyChangedCallback needs the same
     * instance that was added.
     */
    private val isRecordingChangeCallback: Observable.OnPropertyChangedCallback
    private val isUploadingChangeCallback: Observable.OnPropertyChangedCallback
    private val versionChangeCallback: Observable.OnPropertyChangedCallback
    private val kartaCamStateChangeCallback: Observable.OnPropertyChangedCallback

    init {
        // Register to live-update the recording state.
        isRecording = ObservableField(false)
        isRecordingChangeCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                isRecording.set(cache.cameraStatus.get() == 4.toByte())
            }
        }
        // Databinding callbacks fire only on later changes, so the current value is copied here
        // before registering.
        isRecording.set(cache.cameraStatus.get() == 4.toByte())
        // From here on, the cache holds a reference to this view model until onDestroy removes the
        // callback.
        cache.cameraStatus.addOnPropertyChangedCallback(isRecordingChangeCallback)

        // Register to live-update the uploading state.
        isUploading = ObservableField(false)
        isUploadingChangeCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                isUploading.set(cache.uploadImageStatus.get() == 1.toByte())
            }
        }
        isUploading.set(cache.uploadImageStatus.get() == 1.toByte())
        cache.uploadImageStatus.addOnPropertyChangedCallback(isUploadingChangeCallback)

        // Register to get the version of the device.
        versionChangeCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                kartaCamVersion.set(cache.kartaCamVersion.get())
            }
        }
        kartaCamVersion.set(cache.kartaCamVersion.get())
        cache.kartaCamVersion.addOnPropertyChangedCallback(versionChangeCallback)

        // Register to get the state of the device.
        kartaCamStateChangeCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                kartaCamState.set(cache.kartaCamState.get())
            }
        }
        kartaCamState.set(cache.kartaCamState.get())
        cache.kartaCamState.addOnPropertyChangedCallback(kartaCamStateChangeCallback)
    }

    /** Find the activity which owns this view, and send it a back press. */
    fun finish(view: View) {
        view.activity()?.onBackPressed()
    }

    /**
     * Clears the view model first, then detaches all four callbacks; each remove mirrors one add
     * in init.
     */
    public fun onDestroy() {
        onCleared()
        cache.cameraStatus.removeOnPropertyChangedCallback(isRecordingChangeCallback)
        cache.uploadImageStatus.removeOnPropertyChangedCallback(isUploadingChangeCallback)
        cache.kartaCamVersion.removeOnPropertyChangedCallback(versionChangeCallback)
        cache.kartaCamState.removeOnPropertyChangedCallback(kartaCamStateChangeCallback)
    }
}

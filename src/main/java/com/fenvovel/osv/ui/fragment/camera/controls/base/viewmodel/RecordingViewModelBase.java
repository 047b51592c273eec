package com.fenvovel.osv.ui.fragment.camera.controls.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvovel.osv.application.ApplicationPreferences;
import com.fenvovel.osv.kartacam.model.KartaCamRecordingEvent;
import com.fenvovel.osv.kartacam.model.KartaCamRecordingStatus;
import com.fenvovel.osv.map.recording.model.RecordingStatus;
import com.fenvovel.osv.ui.fragment.camera.controls.kartaview.event.RecordingDetails;

/**
 * Base of the camera controls' view models: the recording status, the recording error and the
 * figures of the running recording (images, distance, third figure) the controls show.
 */
public abstract class RecordingViewModelBase extends ViewModel {

    public final ApplicationPreferences appPrefs;

    /**
     * Starts as set-up: the dashcam controls' view model then watches the connected dashcam and
     * moves on to not recording.
     */
    private final MutableLiveData<RecordingStatus> recordingStatus = new MutableLiveData<>(KartaCamRecordingStatus.RecordingSetup.INSTANCE);

    /**
     * This has no initial value, so observers get nothing until an error is posted.
     */
    private final MutableLiveData<KartaCamRecordingEvent.Error> mutableRecordingError = new MutableLiveData<>();

    /**
     * The three figures also start without a value, so the controls keep their layout text until
     * the first figure is posted.
     */
    private final MutableLiveData<RecordingDetails> capturedImages = new MutableLiveData<>();

    private final MutableLiveData<RecordingDetails> distance = new MutableLiveData<>();

    private final MutableLiveData<RecordingDetails> tertiaryInfo = new MutableLiveData<>();

    public RecordingViewModelBase(ApplicationPreferences appPrefs) {
        this.appPrefs = appPrefs;
    }

    /**
     * The mutable and read-only getters return the same LiveData: subclasses post through one, and
     * observers use the other.
     */
    public MutableLiveData<RecordingStatus> getRecordingStatus() {
        return recordingStatus;
    }

    public LiveData<RecordingStatus> getRecordingObservable() {
        return recordingStatus;
    }

    public MutableLiveData<KartaCamRecordingEvent.Error> getMutableRecordingError() {
        return mutableRecordingError;
    }

    public LiveData<KartaCamRecordingEvent.Error> getRecordingErrorObservable() {
        return mutableRecordingError;
    }

    public MutableLiveData<RecordingDetails> getCapturedImagesObservable() {
        return capturedImages;
    }

    public MutableLiveData<RecordingDetails> getDistanceObservable() {
        return distance;
    }

    public MutableLiveData<RecordingDetails> getTertiaryInfoObservable() {
        return tertiaryInfo;
    }

    public abstract void startRecording();

    public abstract void stopRecording();

    public abstract boolean isRecording();
}

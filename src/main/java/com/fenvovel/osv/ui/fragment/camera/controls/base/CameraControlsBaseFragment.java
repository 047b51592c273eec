package com.fenvovel.osv.ui.fragment.camera.controls.base;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvovel.osv.application.ApplicationPreferences;
import com.fenvovel.osv.common.Injection;
import com.fenvovel.osv.common.model.base.KVBaseFragment;
import com.fenvovel.osv.common.toolbar.KVToolbar;
import com.fenvovel.osv.common.toolbar.ToolbarSettings;
import com.fenvovel.osv.databinding.PartialCameraControlsBinding;
import com.fenvovel.osv.map.render.model.TaskParcelizeData;
import com.fenvovel.osv.ui.fragment.camera.controls.base.viewmodel.RecordingViewModelBase;
import com.fenvovel.osv.ui.fragment.camera.controls.kartaview.event.RecordingDetails;

/**
 * Base of the camera controls shown over the recording screen: the start and stop buttons, the
 * close button and the figures of the running recording, driven by a {@link RecordingViewModelBase}.
 *
 * @param <T> the view model of the controls
 */
public abstract class CameraControlsBaseFragment<T extends RecordingViewModelBase> extends KVBaseFragment {

    protected ApplicationPreferences appPrefs;

    private T viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // appPrefs is null until the fragment is attached; showRecordingDetailsLayout checks for
        // that.
        appPrefs = Injection.provideApplicationPreferences(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This base has no view of its own; subclasses inflate their layout and return it.
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclass binding must already exist here, because getCameraControlsCommonLayout
        // reads it.
        PartialCameraControlsBinding common = getCameraControlsCommonLayout();
        common.buttonPartialCameraControlsStartRecording.setOnClickListener(v -> onStartRecording());
        // Close goes through the back dispatcher, so it takes the same path as the back key.
        common.partialCameraControlsCloseCamera.setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
    }

    @Nullable
    @Override
    public ToolbarSettings getToolbarSettings(@NonNull KVToolbar kvToolbar) {
        return null;
    }

    public T getViewModel() {
        return viewModel;
    }

    public void setViewModel(T viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * @return the common controls (start, stop, close, report buttons) inside the layout.
     */
    public abstract PartialCameraControlsBinding getCameraControlsCommonLayout();

    public abstract View getRootLayout();

    /**
     * @return the task being recorded, null when none.
     */
    @Nullable
    public abstract TaskParcelizeData getRecordingCurrentTaskData();

    /**
     * The start button was pressed.
     */
    public void onStartRecording() {
        startRecording();
    }

    protected void startRecording() {
        // Needs setViewModel to have run first; with no view model set, this throws a
        // NullPointerException.
        viewModel.startRecording();
    }

    /**
     * Recording is about to stop: the stop chronometer stops.
     */
    public void onStopRecording() {
        getCameraControlsCommonLayout().chronometerPartialCameraControlsStopRecording.stop();
    }

    /**
     * Shows the figures of the running recording; the stop chronometer runs from the recording's
     * start.
     */
    public void showRecordingDetailsLayout() {
        PartialCameraControlsBinding common = getCameraControlsCommonLayout();
        // The start time is read only while recording. No recording, or a missing preference,
        // gives 0, and the chronometer starts at 00:00.
        long startTime = viewModel.isRecording() && appPrefs != null ? appPrefs.getLongPreference("kartaCamRecordStartTime", 0L) : 0L;
        // Wall-clock time since the start is moved onto the elapsed-realtime clock the chronometer
        // uses. A start 90 s ago gives base = now - 90000, which shows 01:30.
        long elapsed = startTime > 0 ? System.currentTimeMillis() - startTime : 0L;
        common.chronometerPartialCameraControlsStopRecording.setBase(SystemClock.elapsedRealtime() - elapsed);
        common.chronometerPartialCameraControlsStopRecording.start();
        common.chronometerPartialCameraControlsStopRecording.setVisibility(View.VISIBLE);
        common.buttonPartialCameraControlsStartRecording.setVisibility(View.GONE);
        common.layoutPartialCameraControlsRecordingPoints.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Back to the controls of no recording: the start button instead of the stop chronometer.
     */
    public void hideRecordingDetailsLayout() {
        PartialCameraControlsBinding common = getCameraControlsCommonLayout();
        common.chronometerPartialCameraControlsStopRecording.stop();
        common.chronometerPartialCameraControlsStopRecording.setVisibility(View.GONE);
        common.buttonPartialCameraControlsStartRecording.setVisibility(View.VISIBLE);
        common.layoutPartialCameraControlsRecordingPoints.getRoot().setVisibility(View.GONE);
    }

    /**
     * Shows the figures the view model publishes while recording.
     */
    protected void observeOnRecordingDetailsEvent() {
        // Observers are tied to the fragment's lifecycle: they deliver only while it is started
        // and are removed when it is destroyed.
        viewModel.getCapturedImagesObservable().observe(this, this::updateImageCapturedValue);
        viewModel.getDistanceObservable().observe(this, this::updateDistanceValue);
        viewModel.getTertiaryInfoObservable().observe(this, this::updateSizeChangedValue);
    }

    public abstract void updateImageCapturedValue(@Nullable RecordingDetails recordingDetails);

    public abstract void updateSizeChangedValue(@Nullable RecordingDetails recordingDetails);

    public abstract void updateDistanceValue(@Nullable RecordingDetails recordingDetails);
}

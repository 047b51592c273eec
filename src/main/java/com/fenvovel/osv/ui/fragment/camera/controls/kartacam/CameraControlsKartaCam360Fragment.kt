/*
 * Drives the recording controls for a group of dashcams. onAttach gets the
 * GroupKartaCamRecordingViewModel scoped to the activity, hands it to the base class and
 * subscribes to the recording status, errors, warnings and figures. onCreateView binds the layout
 * to that same view model and asks it to check the recording state. Status changes switch between
 * the start button and the stop chronometer with the stats group. Errors open a dialog, and
 * warnings show or hide a banner. Opening the dashcam settings sets a flag, so the next onResume
 * resets the dashcam connection off the main thread. Back press stops a recording that allows it,
 * releases the camera and score and pops back past the camera preview.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fenvovel.osv.R
import com.fenvovel.osv.application.KVApplication
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.common.dialog.KVDialog
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.databinding.FragmentCameraControlsKartaCam360Binding
import com.fenvovel.osv.databinding.PartialCameraControlsBinding
import com.fenvovel.osv.kartacam.DeviceType
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.KartaCamUtils
import com.fenvovel.osv.kartacam.model.KartaCamRecordingEvent
import com.fenvovel.osv.kartacam.model.KartaCamRecordingStatus
import com.fenvovel.osv.map.render.model.TaskParcelizeData
import com.fenvovel.osv.obd.RecordingActivity
import com.fenvovel.osv.obd.provideKartaCamRecordingViewModelFactory
import com.fenvovel.osv.recorder.KartaCamRecorderManager
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.GroupKartaCamRecordingViewModel
import com.fenvovel.osv.ui.fragment.camera.controls.kartaview.event.RecordingDetails
import com.fenvovel.osv.ui.fragment.camera.preview.CameraXPreviewFragment
import com.fenvovel.osv.utils.isPartner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Recording controls for the KartaCam 360: a group of cameras recording together. The stats show
 * each camera of the group; a warning names the camera it is about.
 */
class CameraControlsKartaCam360Fragment : CameraControlsKartaCamBase<GroupKartaCamRecordingViewModel>() {

    /**
     * Set in onAttach. The settings click listener reads it to check partner status and the access
     * token.
     */
    private lateinit var userRepository: UserRepository

    /**
     * Set in onCreateView. Every observer handler and layout getter reads it, so none of them may
     * run before the view exists.
     */
    private lateinit var binding: FragmentCameraControlsKartaCam360Binding

    /**
     * True from the moment the settings screen is opened until the connection reset in onResume
     * has finished on the IO dispatcher.
     */
    private var triggerKartaCamDeviceReset = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userRepository = Injection.provideUserRepository(requireContext())
        val db = Injection.provideKVDatabase(requireContext())
        // Scoped to the activity, like the single camera controls, so the recording map gets the
        // same view model.
        val recordingViewModel = ViewModelProvider(requireActivity(), Injection.provideKartaCamRecordingViewModelFactory(DeviceType.KARTA_CAM_360,
            KartaCamManager,
            userRepository, (requireActivity() as RecordingActivity).getRecorder(true) as KartaCamRecorderManager,
            Injection.provideSegmentLocalDataSource(db.segmentDao(), db.locationDao()),
            Injection.provideLocationLocalDataSource(requireContext()),
            Injection.provideTaskRecordingUseCase(Injection.provideTasksApi(true, appPrefs), Injection.provideTaskLocalDataSource(db.taskDao())),
            appPrefs)).get(GroupKartaCamRecordingViewModel::class.java)
        // setViewModel must come before the observe calls below and before onCreateView, because
        // all of them read getViewModel().
        setViewModel(recordingViewModel)

        // These observers use the fragment as owner. LiveData only delivers once that owner is
        // started, which comes after onCreateView has set binding, so the handlers can use binding
        // safely.
        observeOnRecordingStatus()
        observeRecordingError()
        observeKartaCamWarning()
        observeOnRecordingDetailsEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCameraControlsKartaCam360Binding.inflate(inflater, container, false).apply {
            viewModel = this@CameraControlsKartaCam360Fragment.getViewModel()
            lifecycleOwner = this@CameraControlsKartaCam360Fragment
            clickListenerKartaCamSettings = View.OnClickListener {
                // Settings open only for a partner user whose stored user has an access token. For
                // anyone else the click does nothing, and the reset flag stays unset.
                if (isPartner(userRepository) && userRepository.getUserBlocking()?.jarvisDetails?.jarvisAccessToken != null) {
                    with(KartaCamUtils) { requireActivity().supportFragmentManager.openSettings() }
                    // Set after the settings screen is opened, so that coming back to this
                    // fragment resumes it and triggers the connection reset.
                    triggerKartaCamDeviceReset = true
                }
            }
        }
        // Called each time the view is created, so a recreated view asks the view model for the
        // state again.
        getViewModel().checkRecordingState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These two indicators of the common layout are hidden for this device, and the base class
        // does not set them.
        getCameraControlsCommonLayout().partialCameraControlsGpsIcon.visibility = View.GONE
        getCameraControlsCommonLayout().partialCameraControlsObd.visibility = View.GONE
    }

    override fun getRecordingCurrentTaskData(): TaskParcelizeData? {
        return getViewModel().currentTaskData
    }

    override fun onResume() {
        super.onResume()
        if (triggerKartaCamDeviceReset) {
            showLoadingIndicator()
            // The reset runs on the IO dispatcher with the loading indicator already showing. The
            // flag is cleared only after the reset returns, and then the closure runs on the main
            // dispatcher with this fragment.
            lifecycleScope.launch(Dispatchers.IO) {
                KartaCamManager.resetKartaCamConnection()
                triggerKartaCamDeviceReset = false
                withContext(Dispatchers.Main, CameraControlsKartaCam360FragmentOnResumeClosure1x1(this@CameraControlsKartaCam360Fragment))
            }
        }
    }

    /**
     * The spinner replaces both the chronometer and the start button until the status observer
     * reacts, and that observer hides the spinner again in either branch. runOnUiThread runs the
     * block at once when called on the main thread, as from a click.
     */
    override fun onStartRecording() {
        requireActivity().runOnUiThread {
            getCameraControlsCommonLayout().progressBarPartialCameraControls.visibility = View.VISIBLE
            getCameraControlsCommonLayout().chronometerPartialCameraControlsStopRecording.visibility = View.INVISIBLE
            getCameraControlsCommonLayout().buttonPartialCameraControlsStartRecording.visibility = View.INVISIBLE
        }
        startRecording()
    }

    override fun handleBackPressed(): Boolean {
        val recordingStatus = getViewModel().getRecordingObservable().value
        // A stop is asked for only when the status is a KartaCamRecordingStatus with
        // canStopRecording. For example, a recording whose status has canStopRecording false keeps
        // running, while the screen still closes.
        if (getViewModel().isRecording() && recordingStatus is KartaCamRecordingStatus && recordingStatus.canStopRecording) {
            getViewModel().stopRecording()
        }
        // If the fragment is no longer attached to an activity, the press is reported as handled
        // and nothing is popped or released.
        if (activity != null) {
            val application = requireActivity().application as KVApplication
            application.releaseCamera()
            application.releaseScore()
            // The inclusive flag also removes the preview entry itself, leaving the whole camera
            // flow.
            requireActivity().supportFragmentManager.popBackStack(CameraXPreviewFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return super.handleBackPressed()
        }
        return true
    }

    override fun getCameraControlsCommonLayout(): PartialCameraControlsBinding {
        return binding.layoutFragmentCameraControlsKartaCamCommon
    }

    override fun getRootLayout(): View {
        return binding.root
    }

    override fun showRecordingDetailsLayout() {
        super.showRecordingDetailsLayout()
        binding.kartaCam360Stats.dataGroup.visibility = View.VISIBLE
    }

    override fun hideRecordingDetailsLayout() {
        super.hideRecordingDetailsLayout()
        binding.kartaCam360Stats.dataGroup.visibility = View.GONE
    }

    override fun updateImageCapturedValue(recordingDetails: RecordingDetails?) {
        // A null figure shows "0".
        binding.kartaCam360Stats.images.text = recordingDetails?.value ?: "0"
    }

    override fun updateSizeChangedValue(recordingDetails: RecordingDetails?) {
        // The value and label are joined with a space, e.g. "12.4" and "MB" give "12.4 MB". A null
        // figure shows "0 MB".
        binding.kartaCam360Stats.data.text = recordingDetails?.let { "${it.value} ${it.label}" } ?: "0 MB"
    }

    override fun updateDistanceValue(recordingDetails: RecordingDetails?) {
        // The same join as the size figure, with "0 m" shown when there is no figure.
        binding.kartaCam360Stats.distance.text = recordingDetails?.let { "${it.value} ${it.label}" } ?: "0 m"
    }

    private fun observeOnRecordingStatus() {
        getViewModel().getRecordingObservable().observe(this) { recordingStatus ->
            if (recordingStatus.isRecording) {
                showRecordingDetailsLayout()
                if (recordingStatus is KartaCamRecordingStatus) {
                    getCameraControlsCommonLayout().run {
                        chronometerPartialCameraControlsStopRecording.isVisible = true
                        buttonPartialCameraControlsStartRecording.isVisible = false
                        progressBarPartialCameraControls.visibility = View.GONE
                        // The chronometer is also the stop control, so disabling it blocks
                        // stopping while the status forbids it. The close button follows
                        // canCloseRecording in the same way.
                        chronometerPartialCameraControlsStopRecording.isEnabled = recordingStatus.canStopRecording
                        partialCameraControlsCloseCamera.isVisible = recordingStatus.canCloseRecording
                    }
                }
            } else {
                getCameraControlsCommonLayout().run {
                    progressBarPartialCameraControls.visibility = View.GONE
                    chronometerPartialCameraControlsStopRecording.isVisible = false
                    buttonPartialCameraControlsStartRecording.isVisible = true
                    partialCameraControlsCloseCamera.isVisible = true
                }
                // This runs after the explicit visibility settings. The base version hides the
                // chronometer and recording points and shows the start button again, and this
                // class's override also hides the stats group.
                hideRecordingDetailsLayout()
            }
        }
    }

    private fun observeRecordingError() {
        getViewModel().getRecordingErrorObservable().observe(this) { error ->
            if (error != null) {
                // Null values are skipped, so only a posted error opens a dialog. Dismissing the
                // dialog in any way calls clearRecordingError on the view model.
                KVDialog.Builder(requireContext())
                    .setTitleResId(R.string.settings_camera_dialog_title)
                    .setInfoResId(error.messageId)
                    .setIconResId(R.drawable.ic_warning)
                    .setPositiveButton(R.string.ok_label)
                    .setCancelable(true)
                    .build()
                    .apply { setOnDismissListener { getViewModel().clearRecordingError() } }
                    .show()
            }
        }
    }

    /**
     * A warning names the camera of the group it is about, e.g. "LEFT: Camera disconnected".
     */
    private fun observeKartaCamWarning() {
        getViewModel().warning.observe(this) { warning ->
            if (warning != null) {
                // The warning is a pair, and only the messageId of its second element reaches the
                // banner. A null warning hides the banner.
                binding.banner.show(warning.second.messageId)
            } else {
                binding.banner.hide()
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write CameraControlsKartaCam360Fragment.newInstance()
         * without going through Companion.
         */
        @JvmStatic
        fun newInstance(): CameraControlsKartaCam360Fragment = CameraControlsKartaCam360Fragment()
    }
}

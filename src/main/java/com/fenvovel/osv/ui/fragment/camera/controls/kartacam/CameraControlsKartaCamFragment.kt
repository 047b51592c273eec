/*
 * Shows the on-screen recording controls for a KartaCam device and routes the user's actions to a
 * shared recording view model. `newInstance` stores the device type name in the arguments.
 * `onAttach` uses that name to build or fetch the activity-scoped view model, then subscribes to
 * recording status, errors, warnings and connection changes, so it must run before `onCreateView`
 * binds the layout to that view model. Status updates switch the start button, stop chronometer,
 * progress bar and stats panel. Opening settings sets a flag that the next `onResume` consumes by
 * resetting the KartaCam connection on an IO coroutine.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fenvovel.osv.R
import com.fenvovel.osv.application.KVApplication
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.obd.provideGapJustificationNetworkHandler
import com.fenvovel.osv.obd.provideKartaCamRecordingViewModelFactory
import com.fenvovel.osv.common.dialog.KVDialog
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.databinding.FragmentCameraControlsKartaCamBinding
import com.fenvovel.osv.databinding.PartialCameraControlsBinding
import com.fenvovel.osv.kartacam.DeviceType
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.KartaCamUtils
import com.fenvovel.osv.kartacam.model.KartaCamRecordingEvent
import com.fenvovel.osv.kartacam.model.KartaCamRecordingStatus
import com.fenvovel.osv.map.recording.model.RecordingStatus
import com.fenvovel.osv.map.render.model.TaskParcelizeData
import com.fenvovel.osv.obd.RecordingActivity
import com.fenvovel.osv.recorder.KartaCamRecorderManager
import com.fenvovel.osv.report.network.GapJustificationNetworkHandler
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.SingleKartaCamRecordingViewModel
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.getViewModelType
import com.fenvovel.osv.ui.fragment.camera.controls.kartaview.event.RecordingDetails
import com.fenvovel.osv.ui.fragment.camera.preview.CameraXPreviewFragment
import com.fenvovel.osv.utils.isPartner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraControlsKartaCamFragment : CameraControlsKartaCamBase<SingleKartaCamRecordingViewModel>() {

    /**
     * Used by the view model factory, by the settings click check and by the gap justification
     * handler, so it is assigned first in `onAttach`.
     */
    private lateinit var userRepository: UserRepository

    private lateinit var binding: FragmentCameraControlsKartaCamBinding

    private lateinit var gapJustificationNetworkHandler: GapJustificationNetworkHandler

    /**
     * Set only when the settings screen is opened; `onResume` reads it and clears it once the
     * connection reset returns.
     */
    private var triggerKartaCamDeviceReset = false

    /**
     * Everything here runs once per attach; `setViewModel` has to come before the observers
     * because each of them calls `getViewModel()`.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        userRepository = Injection.provideUserRepository(requireContext())

        // A fragment created without `newInstance` has no argument and falls back to the first
        // device type name.
        val deviceTypeName = arguments?.getString(KEY_KARTACAM_DEVICE_TYPE) ?: "KARTA_CAM_1"
        val kartaCamDeviceType = DeviceType.getDeviceType(deviceTypeName)
        val db = Injection.provideKVDatabase(requireContext())
        // The provider is scoped to the activity, so fragments under the same activity get the
        // same instance for the class chosen by `getViewModelType`. Both casts throw
        // ClassCastException if the activity's recorder or the returned view model is of another
        // type.
        val recordingViewModel = ViewModelProvider(requireActivity(), Injection.provideKartaCamRecordingViewModelFactory(kartaCamDeviceType,
            KartaCamManager,
            userRepository, (requireActivity() as RecordingActivity).getRecorder(true) as KartaCamRecorderManager,
            Injection.provideSegmentLocalDataSource(db.segmentDao(), db.locationDao()),
            Injection.provideLocationLocalDataSource(requireContext()),
            Injection.provideTaskRecordingUseCase(Injection.provideTasksApi(true, appPrefs), Injection.provideTaskLocalDataSource(db.taskDao())),
            appPrefs)).get(getViewModelType(kartaCamDeviceType)) as SingleKartaCamRecordingViewModel
        setViewModel(recordingViewModel)

        val gapJustificationUseCase = Injection.provideGapJustificationUseCase(Injection.provideGapJustificationApi(true, appPrefs))
        val genericApiErrorHandler = Injection.provideGenericJarvisApiErrorHandler(requireContext())
        gapJustificationNetworkHandler = Injection.provideGapJustificationNetworkHandler(gapJustificationUseCase, genericApiErrorHandler, userRepository)

        // The fragment itself is the LifecycleOwner, so LiveData delivers values only once it is
        // started, which is after `onCreateView` has assigned `binding`.
        observeOnRecordingStatus()
        observeRecordingError()
        observeKartaCamWarning()
        observeKartaCamConnection()
        observeOnRecordingDetailsEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentCameraControlsKartaCamBinding.inflate(inflater, container, false).apply {
            viewModel = this@CameraControlsKartaCamFragment.getViewModel()
            lifecycleOwner = this@CameraControlsKartaCamFragment
            // Settings open only for partner users whose stored user has a jarvis access token;
            // for anyone else the click does nothing and no reset is scheduled.
            clickListenerKartaCamSettings = View.OnClickListener {
                if (isPartner(userRepository) && userRepository.getUserBlocking()?.jarvisDetails?.jarvisAccessToken != null) {
                    with(KartaCamUtils) { requireActivity().supportFragmentManager.openSettings() }
                    triggerKartaCamDeviceReset = true
                }
            }
        }

        // Runs on every view creation, and its outcome reaches the UI through the observers
        // registered in `onAttach`.
        getViewModel().checkRecordingState()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both indicators are hidden for KartaCam, and nothing in this class makes them visible
        // again.
        getCameraControlsCommonLayout().partialCameraControlsGpsIcon.visibility = View.GONE
        getCameraControlsCommonLayout().partialCameraControlsObd.visibility = View.GONE
    }

    override fun getRecordingCurrentTaskData(): TaskParcelizeData? {
        return (getViewModel()).currentTaskData
    }

    override fun onResume() {
        super.onResume()

        // False on a normal resume, so the reset happens only after a return from the settings
        // screen.
        if (triggerKartaCamDeviceReset) {
            showLoadingIndicator()

            // the settings screen may have changed the device, so reconnect before continuing on the main thread
            lifecycleScope.launch(Dispatchers.IO) {
                KartaCamManager.resetKartaCamConnection()
                // Cleared only after the reset call returns, so a resume during the reset still
                // sees the flag set.
                triggerKartaCamDeviceReset = false

                withContext(Dispatchers.Main, CameraControlsKartaCamFragmentOnResumeClosure1x1(this@CameraControlsKartaCamFragment))
            }
        }
    }

    override fun onStartRecording() {
        // Hides both buttons and shows the spinner until a recording status reaches
        // `updateCameraControlsLayout`, which hides the spinner again and shows whichever button
        // fits the state.
        requireActivity().runOnUiThread {
            this.getCameraControlsCommonLayout().progressBarPartialCameraControls.visibility = View.VISIBLE
            this.getCameraControlsCommonLayout().chronometerPartialCameraControlsStopRecording.visibility = View.INVISIBLE
            this.getCameraControlsCommonLayout().buttonPartialCameraControlsStartRecording.visibility = View.INVISIBLE
        }
        startRecording()
    }

    /**
     * Recording is stopped only if the status is a `KartaCamRecordingStatus` that allows stopping;
     * otherwise the screen still closes and recording is left as it is. With no activity the
     * method just reports the back press as handled.
     */
    override fun handleBackPressed(): Boolean {
        val recordingStatus = getViewModel().getRecordingObservable().value
        if (getViewModel().isRecording()) {
            if (recordingStatus is KartaCamRecordingStatus) {
                if (recordingStatus.canStopRecording) {
                    getViewModel().stopRecording()
                }
            }
        }

        if (activity != null) {
            val application = requireActivity().application as KVApplication
            application.releaseCamera()
            application.releaseScore()
            // Pops the preview fragment and everything above it, so back leaves the whole camera
            // flow rather than just these controls.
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
        binding.layoutFragmentCameraControlsKartaCamStats.dataGroup.visibility = View.VISIBLE
    }

    override fun hideRecordingDetailsLayout() {
        super.hideRecordingDetailsLayout()
        binding.layoutFragmentCameraControlsKartaCamStats.dataGroup.visibility = View.GONE
    }

    private fun observeOnRecordingStatus() {
        // While recording, only a `KartaCamRecordingStatus` updates the buttons, while any status
        // shows the stats panel. When recording stops, the spinner and the stats are hidden.
        getViewModel().getRecordingObservable().observe(this) { recordingStatus ->
            if (recordingStatus.isRecording) {
                showRecordingDetailsLayout()
                if (recordingStatus is KartaCamRecordingStatus) {
                    updateCameraControlsLayout(recordingStatus)
                }
            } else {
                binding.layoutFragmentCameraControlsKartaCamCommon.progressBarPartialCameraControls.visibility = View.GONE
                hideRecordingDetailsLayout()
            }
        }
    }

    override fun updateImageCapturedValue(recordingDetails: RecordingDetails?) {
        // A null value shows "0", and a value of 42 shows "42".
        binding.layoutFragmentCameraControlsKartaCamStats.images.text = recordingDetails?.let { it.value.toString() } ?: "0"
    }

    override fun updateSizeChangedValue(recordingDetails: RecordingDetails?) {
        with(binding.layoutFragmentCameraControlsKartaCamStats) {
            // Joins the value and its label, for example 12 and "MB" give "12 MB"; a null value
            // shows "0 MB".
            data.text = recordingDetails?.let {
                "${it.value} ${it.label}"
            } ?: "0 MB"
        }
    }

    override fun updateDistanceValue(recordingDetails: RecordingDetails?) {
        with(binding.layoutFragmentCameraControlsKartaCamStats) {
            // Same format as the size, for example 3.4 and "km" give "3.4 km"; a null value shows
            // "0 m".
            distance.text = recordingDetails?.let {
                "${it.value} ${it.label}"
            } ?: "0 m"
        }
    }

    /**
     * If stopping is allowed, the stop control is white on red and enabled; if not, it is grey 400
     * on grey 600 and disabled. The tint list needs API 23 (M), while the background color filter
     * applies on every version.
     */
    private fun updateCameraControlsLayout(recordingStatus: KartaCamRecordingStatus) {
        val common = getCameraControlsCommonLayout()
        val iconColorRes = if (recordingStatus.canStopRecording) R.color.default_white else R.color.md_grey_400
        val iconBackgroundColor = if (recordingStatus.canStopRecording) R.color.default_red else R.color.md_grey_600
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            common.chronometerPartialCameraControlsStopRecording
                    .compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), iconBackgroundColor))
        }
        common.run {
            chronometerPartialCameraControlsStopRecording.isVisible = recordingStatus.isRecording
            buttonPartialCameraControlsStartRecording.isVisible = !recordingStatus.isRecording
            progressBarPartialCameraControls.visibility = View.GONE
            chronometerPartialCameraControlsStopRecording
                    .background
                    .setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(requireContext(), iconColorRes), PorterDuff.Mode.SRC_IN))
            chronometerPartialCameraControlsStopRecording.isEnabled = recordingStatus.canStopRecording
            // The close button follows `canCloseRecording` on its own, separate from whether
            // stopping is allowed.
            partialCameraControlsCloseCamera.isVisible = recordingStatus.canCloseRecording
        }
    }

    private fun observeRecordingError() {
        // Null errors are skipped, so clearing the error on dismiss cannot open a second dialog.
        getViewModel().getRecordingErrorObservable().observe(this) { error ->
            if (error != null) {
                showRecordingErrorDialog(error)
            }
        }
    }

    private fun observeKartaCamWarning() {
        // A non-null warning shows its message in the banner, and a null warning hides the banner.
        getViewModel().warning.observe(this) { warning ->
            warning?.let {
                val message = getString(warning.messageId)
                binding.banner.show(message)
            } ?: run {
                binding.banner.hide()
            }
        }
    }

    private fun observeKartaCamConnection() {
        // A disconnect while recording shows the banner. In every other case the banner is hidden
        // only if it currently shows the disconnect text, so other warnings stay visible.
        getViewModel().isKartaCamConnected.observe(this) { isConnected ->
            if (!isConnected && getViewModel().isRecording()) {
                val message = getString(KartaCamRecordingEvent.Warning.CAMERA_DISCONNECTED.messageId)
                binding.banner.show(message)
            } else {
                if (binding.banner.isVisible && binding.banner.textView.text.contains(getString(KartaCamRecordingEvent.Warning.CAMERA_DISCONNECTED.messageId))) {
                    binding.banner.hide()
                }
            }
        }
    }

    /**
     * The dialog can be cancelled, and dismissing it in any way clears the error in the view
     * model.
     */
    private fun showRecordingErrorDialog(recordingError: KartaCamRecordingEvent.Error) {
        val errorDialog = KVDialog.Builder(requireContext())
                .setTitleResId(R.string.settings_camera_dialog_title)
                .setInfoResId(recordingError.messageId)
                .setIconResId(R.drawable.ic_warning)
                .setPositiveButton(R.string.ok_label)
                .setCancelable(true)
                .build()
        errorDialog.setOnDismissListener {
            getViewModel().clearRecordingError()
        }
        errorDialog.show()
    }

    companion object {
        private const val KEY_KARTACAM_DEVICE_TYPE = "KEY_KARTACAM_DEVICE_TYPE"

        /**
         * Stores the enum's `name`, which `onAttach` turns back into a `DeviceType` through
         * `DeviceType.getDeviceType`.
         */
        @JvmStatic
        fun newInstance(deviceType: DeviceType): CameraControlsKartaCamFragment {
            return CameraControlsKartaCamFragment().apply {
                val bundle = Bundle().apply {
                    putString(KEY_KARTACAM_DEVICE_TYPE, deviceType.name)
                }
                arguments = bundle
            }
        }
    }
}

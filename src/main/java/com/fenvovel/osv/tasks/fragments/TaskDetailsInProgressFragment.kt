package com.fenvovel.osv.tasks.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenvovel.osv.R
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.common.dialog.KVDialog
import com.fenvovel.osv.common.model.data.SnackBarItem
import com.fenvovel.osv.data.segment.datasource.local.SegmentLocalDataSource
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.map.render.model.RenderTask
import com.fenvovel.osv.tasks.model.GridStatus
import com.fenvovel.osv.tasks.utils.deleteThumbnailFile
import com.fenvovel.osv.tasks.utils.getTargetUkmAsDouble
import com.fenvovel.osv.tasks.utils.isCoveragePercentageMet
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorBrand
import com.fenvovel.osv.ui.theme.ColorSheets
import com.fenvovel.osv.ui.theme.ColorText
import com.fenvovel.osv.utils.Log
import com.fenvovel.osv.utils.UiUtils
import com.pridatro.mapsdk.maps.GrabMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fragment for managing the UI and interaction for a task that is actively being worked on.
 * This screen acts as the central hub for a user's pending task, offering different actions based on its progress.
 * It provides options like starting or continuing collection, submitting the task for review, or giving it up.
 * It is a specialized version of [TaskDetailsCommonFragment].
 */
open class TaskDetailsInProgressFragment : TaskDetailsCommonFragment() {

    private var kartaCamSubmitDialog: KVDialog? = null

    private var kartaCamCollectionNotConnectedError: KVDialog? = null

    private var giveUpDialog: KVDialog? = null

    private var giveUpErrorDialog: KVDialog? = null

    private var submitErrorDialog: KVDialog? = null

    private lateinit var taskLocalDataSource: TaskLocalDataSource

    private lateinit var segmentLocalDataSource: SegmentLocalDataSource

    /**
     * A [ButtonSettings] for a button that allows the user to give up a task.
     */
    private val giveUpTaskButtonSetting = ButtonSettings(
        titleId = R.string.revoke_task,
        backgroundColor = ColorBackground.NEGATIVE.value,
        textColor = ColorText.INVERSE.value,
        callback = {
            if (giveUpDialog == null) {
                // Built on first tap and reused afterwards. The isShowing check keeps repeated
                // taps from showing it twice.
                giveUpDialog = KVDialog.Builder(requireContext())
                    .setInfoResId(R.string.give_up_task_dialog_message)
                    .setTitleResId(R.string.give_up_task_dialog_title)
                    .setCancelable()
                    .setNegativeButton(R.string.cancel_label)
                    .setPositiveButton(
                        R.string.give_up_task_positive_button_text,
                        R.color.color_background_negative
                    ) { dialog ->
                        taskDetailsViewModel.giveUpTask()
                        dialog.dismiss()
                    }.build()
            }
            if (!giveUpDialog!!.isShowing) {
                giveUpDialog!!.show()
            }
        }
    )

    /**
     * A [ButtonSettings] for a button that starts the collection process.
     */
    private val startCollectionButtonSetting = ButtonSettings(
        titleId = R.string.start_collecting,
        backgroundColor = ColorBrand.KARTAVIEW_VIOLET.value,
        callback = {
            handleCollecting()
        }
    )

    /**
     * A [ButtonSettings] for a button that continues the collection process.
     */
    private val continueCollectionButtonSetting = ButtonSettings(
        titleId = R.string.continue_collecting,
        backgroundColor = ColorBrand.KARTAVIEW_VIOLET.value,
        callback = {
            handleCollecting()
        }
    )

    /**
     * A [ButtonSettings] for a button that submits the task for review.
     */
    private val submitButtonSetting = ButtonSettings(
        titleId = R.string.submit_for_review,
        backgroundColor = ColorBrand.KARTAVIEW_VIOLET.value,
        callback = {
            handleSubmit()
        }
    )

    /**
     * Built on first access and then reused for every call to setupCollecting.
     */
    private val cantReachButtonSettings: ButtonSettings by lazy {
        ButtonSettings(
            titleId = R.string.cant_reach_min_coverage,
            backgroundColor = ColorBackground.PRIMARY.value,
            textColor = ColorText.NEGATIVE.value,
            callback = {
                handleSubmit()
            }
        )
    }

    /**
     * Called after the fragment's view has been created. This is where UI components are typically set up.
     *
     * @param view The [View] returned by `onCreateView`.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null results are ignored. Success shows the snackbar and then leaves this screen;
        // failure offers a retry. taskId!! throws if the fragment has no task id.
        taskDetailsViewModel.isSubmitTaskSuccess().observe(viewLifecycleOwner) { success ->
            success?.let {
                if (it) {
                    showSnackBar(R.string.task_submitted)
                    findNavController().popBackStack()
                } else showSubmitErrorDialog(requireContext(), taskId!!)
            }
        }
    }

    /**
     * Called when the fragment is first attached to its context.
     *
     * @param context The application context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getInt("key_back_destination")
        // requireContext is valid here because super.onAttach has already run.
        val kvDatabase = Injection.provideKVDatabase(requireContext())
        // The data sources are created at attach time, so they exist before onViewCreated and
        // before any give-up success callback uses them.
        taskLocalDataSource =
            Injection.provideTaskLocalDataSource(taskDao = kvDatabase.taskDao())
        segmentLocalDataSource = Injection.provideSegmentLocalDataSource(
            segmentDao = kvDatabase.segmentDao(),
            locationDao = kvDatabase.locationDao()
        )
    }

    /**
     * Provides the footer settings. This implementation shows a footer only if the task's status is "RECORDING_DONE".
     *
     * @param renderTask The [RenderTask] for which to get the footer settings.
     * @return A [FooterSettings] object if the task is in the "RECORDING_DONE" state, otherwise `null`.
     */
    override fun getFooterSettings(renderTask: RenderTask?): FooterSettings? {
        // A footer appears only for RECORDING_DONE. A null renderTask and every other status give
        // no footer.
        return if (renderTask != null && renderTask.parceledData.status == GridStatus.RECORDING_DONE.status) {
            FooterSettings(
                statusTextId = R.string.grid_status_map_ops_qc,
                statusTextColor = ColorText.NOTICE.value,
                descriptionTextId = R.string.task_details_in_review_description
            )
        } else null
    }

    /**
     * Defines the set of buttons to be displayed for a task. The available actions depend on the task's status.
     *
     * @param renderTask The [RenderTask] for which to get the button settings.
     * @return A list of [ButtonSettings] objects to be displayed to the user.
     */
    override fun getButtonsSettings(renderTask: RenderTask): List<ButtonSettings>? {
        val status = renderTask.parceledData.status
        // TO_DO offers start and reserve, RECORDING_DONE offers no buttons because the footer
        // covers that state, and every other status depends on coverage progress.
        return if (status == GridStatus.TO_DO.status) {
            val buttons = ArrayList<ButtonSettings>()
            buttons.add(startCollectionButtonSetting)
            buttons.add(ButtonSettings(
                titleId = R.string.reserve_doit_later,
                backgroundColor = ColorSheets.TERTIARY.value,
                textColor = ColorText.PRIMARY.value,
                callback = {
                    taskDetailsViewModel.pickUpTask {
                        findNavController().popBackStack()
                    }
                }
            ))
            buttons
        } else if (status == GridStatus.RECORDING_DONE.status) {
            null
        } else {
            setupCollecting(renderTask)
        }
    }

    /**
     * Handles the case where the map rendering is finished. If the task has no thumbnail yet, a snapshot of the map
     * is captured and saved as the task's thumbnail.
     *
     * @param context Application context.
     * @param mapboxMap The [GrabMap] instance that has finished rendering.
     */
    override fun handleRenderingMapFinished(context: Context, mapboxMap: GrabMap) {
        // The map is captured only while no thumbnail exists, so a saved thumbnail is never
        // replaced by later renders.
        if (!taskDetailsViewModel.checkIfTaskThumbnailExists(context)) {
            persistMapCanvas(context, mapboxMap)
        }

    }

    /**
     * Takes a snapshot of the current map canvas and saves it as the task's thumbnail.
     *
     * @param context Application context.
     * @param map The [GrabMap] instance.
     */
    private fun persistMapCanvas(
        context: Context,
        map: GrabMap
    ) {
        map.snapshot { bitmap ->
            Log.d(
                TAG,
                "persistMapCanvas. ${bitmap.byteCount}"
            )
            // The bitmap is saved off the main thread. lifecycleScope cancels the save if the
            // fragment is destroyed first.
            lifecycleScope.launch(Dispatchers.IO) {
                taskDetailsViewModel.saveTaskThumbnail(context, bitmap)
            }
        }
    }

    /**
     * Handles the "Collect" button action.
     */
    protected fun handleCollecting() {
        if (!KartaCamManager.isKartaCamRecordingAvailable()) {
            if (kartaCamCollectionNotConnectedError == null) {
                kartaCamCollectionNotConnectedError = KVDialog.Builder(requireContext())
                    .setInfoResId(R.string.kartacam_not_connected_description)
                    .setTitleResId(R.string.kartacam_not_connected)
                    .setCancelable()
                    .setPositiveButton(R.string.ok_label)
                    .build()
            }
            kartaCamCollectionNotConnectedError?.takeIf {
                !it.isShowing
            }?.let {
                // Only one of the not-connected and submit dialogs is on screen at a time. Each
                // entry point dismisses the other before showing its own.
                kartaCamSubmitDialog?.dismiss()
                kartaCamCollectionNotConnectedError?.show()
            }

        } else {
            val type = KartaCamManager.getDeviceTypeConnected()
            if (type == null) {
                // Unlike the other dialogs this one is not cached, so a new instance is built and
                // shown on every tap while the type stays null.
                KVDialog.Builder(requireContext())
                    .setInfoResText(getString(R.string.kartacam_upload_generic_error, "cameraType is null"))
                    .setTitleResId(R.string.kartacam_not_connected)
                    .setCancelable()
                    .setPositiveButton(R.string.ok_label)
                    .build()
                    .show()
            } else {
                val cameraType = KartaCamManager.getDeviceType(type)
                // The task is picked up first, and navigation to recording runs only from the
                // pickUpTask callback.
                taskDetailsViewModel.pickUpTask {
                    goToRecordingScreen(cameraType)
                }
            }
        }
    }

    /**
     * Handles the "Submit" button action.
     */
    internal fun handleSubmit() {
        // Built on first use and reused. taskId!! is read when Submit is pressed, not when the
        // dialog is built, and throws if it is null then.
        if (kartaCamSubmitDialog == null) {
            kartaCamSubmitDialog = KVDialog.Builder(requireContext())
                .setInfoResId(R.string.submit_task_dialog_message)
                .setTitleResId(R.string.submit_task_dialog_title)
                .setIconResId(R.drawable.ic_warning)
                .setCancelable()
                .setPositiveButton(R.string.submit) { dialog ->
                    taskDetailsViewModel.submitTaskForReview(taskId!!)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel_label)
                .build()
        }
        kartaCamSubmitDialog?.takeIf {
            !it.isShowing
        }?.let {
            // Mirror of handleCollecting: the not-connected error is closed before the submit
            // confirmation appears.
            kartaCamCollectionNotConnectedError?.dismiss()
            kartaCamSubmitDialog?.show()
        }
    }


    /**
     * A helper function to navigate to a different fragment.
     *
     * @param navId The resource ID of the destination for navigation.
     * @param bundle The arguments passed to the destination.
     */
    protected open fun navigateTo(navId: Int, bundle: Bundle) {
        findNavController().navigate(navId, bundle)
    }

    /**
     * Dynamically sets up the collection-related buttons based on the current progress of the task.
     *
     * @param task The [RenderTask] for which to set up the collection buttons, used to access progress data.
     * @return A list of [ButtonSettings] configured for the collection phase.
     */
    private fun setupCollecting(task: RenderTask): List<ButtonSettings> {
        val progressLength = task.taskLocalData.length
        // The target length comes from the configured road coverage and the online ukm and
        // autoTargetUkm values.
        val targetLength = getTargetUkmAsDouble(
            configuredUkm = task.parceledData.roadCoverage,
            ukm = task.onlineData.ukm,
            autoTargetUkm = task.onlineData.autoTargetUkm
        )
        // Coverage is judged on the online coveredUkm against the target and minCoverage. The
        // local progressLength plays no part in this test.
        val onlinePercentageMet = isCoveragePercentageMet(
            coveredUkm = task.onlineData.coveredUkm,
            taskId = task.parceledData.id,
            targetLength = targetLength,
            minCoverage = task.onlineData.minCoverage
        )

        Log.d(
            TAG,
            "setupCollecting: taskId=${task.parceledData.id}, progressLength=$progressLength, targetLength=$targetLength, coveredUkm=${task.onlineData.coveredUkm}, onlinePercentageMet=$onlinePercentageMet"
        )

        // Order matters: online coverage wins over local progress, and zero progress is tested
        // before a zero target, so a task with no local length and a zero target gets start, give
        // up and can't reach rather than submit-only.
        return when {
            // Use online percentage if it's met, otherwise fall back to the progress-based buttons
            onlinePercentageMet -> {
                Log.d(
                    TAG,
                    "setupCollecting: Online percentage met - showing continue and submit buttons"
                )
                // copy gives a restyled continue button for this branch only; the shared
                // continueCollectionButtonSetting keeps its violet background for the default
                // branch.
                listOf(
                    continueCollectionButtonSetting.copy(
                        backgroundColor = ColorBackground.TERTIARY.value,
                        textColor = ColorText.PRIMARY.value
                    ),
                    submitButtonSetting
                )
            }

            else -> {
                Log.d(
                    TAG,
                    "setupCollecting: Online percentage not met"
                )
                when {
                    // Exact comparison: any nonzero local length, however small, falls through to
                    // the later branches.
                    progressLength == 0.0 -> {
                        Log.d(
                            TAG,
                            "setupCollecting: Progress length is 0 - showing start and give up buttons"
                        )
                        listOf(
                            startCollectionButtonSetting,
                            giveUpTaskButtonSetting,
                            cantReachButtonSettings
                        )
                    }

                    // With a zero target and some local progress, the user can only submit.
                    targetLength == 0.0 -> {
                        Log.d(
                            TAG,
                            "setupCollecting: Target length is 0 - showing only submit button"
                        )
                        listOf(submitButtonSetting)
                    }

                    else -> {
                        Log.d(
                            TAG,
                            "setupCollecting: Default case - showing continue, give up, and can't reach buttons"
                        )
                        listOf(
                            continueCollectionButtonSetting,
                            giveUpTaskButtonSetting,
                            cantReachButtonSettings
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles the success case for giving up a task: shows a toast and deletes the local task and its thumbnail.
     *
     * @param context The application context.
     */
    internal fun onGiveUpTaskSuccess(context: Context) {
        // The toast is shown before the deletion starts on the IO dispatcher.
        Toast.makeText(
            context,
            String.format(
                context.getString(R.string.give_up_task_success_toast_message),
                taskId
            ),
            Toast.LENGTH_SHORT
        ).show()

        // This scope is not tied to the fragment lifecycle, so the deletion keeps running after
        // the screen is gone. A null taskId deletes nothing.
        CoroutineScope(Dispatchers.IO).launch {
            taskId?.let {
                taskLocalDataSource.deleteTask(it)
                deleteThumbnailFile(context, it)
            }
        }
    }

    /**
     * Displays a snackbar with a given message ID.
     *
     * @param snackBarTitle The resource ID of the string to be displayed in the snackbar.
     */
    internal fun showSnackBar(@StringRes snackBarTitle: Int) {
        // The snackbar is anchored to the activity's root view, not this fragment's view, so it
        // can outlive the popBackStack that follows it.
        UiUtils.showSnackBar(
            requireContext(),
            requireActivity().window.decorView.rootView,
            SnackBarItem(snackBarTitle, 0, null, null)
        )
    }

    /**
     * Shows an error dialog if the "give up task" operation fails.
     *
     * @param context The application context.
     */
    internal fun showGiveUpErrorDialog(context: Context) {
        // Cached like the give-up dialog. Its retry calls giveUpTask again, so success or failure
        // goes through the same handlers.
        if (giveUpErrorDialog == null) {
            giveUpErrorDialog = KVDialog.Builder(context)
                .setTitleResId(R.string.oops)
                .setInfoResId(R.string.give_up_task_failure_dialog_message)
                .setPositiveButton(R.string.dialog_try_again) { dialog ->
                    taskDetailsViewModel.giveUpTask()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel_label)
                .setNegativeButtonTextColor(R.color.color_EB3030)
                .setIconLayoutVisibility(false)
                .build()
        }
        if (!giveUpErrorDialog!!.isShowing) {
            giveUpErrorDialog!!.show()
        }
    }

    /**
     * Shows an error dialog if the "submit task" operation fails.
     *
     * @param context The application context.
     * @param taskId ID of the task to be submitted.
     */
    private fun showSubmitErrorDialog(context: Context, taskId: String) {
        if (submitErrorDialog == null) {
            // The dialog is built once and cached, so its retry always resubmits the taskId passed
            // on the first call.
            submitErrorDialog = KVDialog.Builder(context)
                .setTitleResId(R.string.oops)
                .setInfoResId(R.string.give_up_task_failure_dialog_message)
                .setPositiveButton(R.string.dialog_try_again) { dialog ->
                    taskDetailsViewModel.submitTaskForReview(taskId)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel_label)
                .setNegativeButtonTextColor(R.color.color_EB3030)
                .setIconLayoutVisibility(false)
                .build()
        }
        submitErrorDialog?.takeIf {
            !it.isShowing
        }?.let {
            it.show()
        }
    }

    companion object {

        @Deprecated("This tag usage should be replaced with a more contextual logging approach.")
        const val TAG = "TaskDetailsInProgressFragment"
    }
}

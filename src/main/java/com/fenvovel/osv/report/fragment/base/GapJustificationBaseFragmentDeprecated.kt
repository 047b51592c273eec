/*
 * Abstract base fragment that builds a GapJustificationViewModelDeprecated, watches it for a
 * re-login request, and gives subclasses success and failure handling when a report is submitted.
 * onCreate creates the view model, and onViewCreated then observes shouldReLogin, so that order
 * must hold. Edge-to-edge drawing is switched on in onCreate and restored in onDestroy. Both
 * dialogs are built the first time they are needed and then reused. Subclasses implement
 * onRetryCallback, which the failure dialog's retry button calls.
 */
package com.fenvovel.osv.report.fragment.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.fenvovel.osv.R
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.obd.provideGapJustificationViewModelFactoryDeprecated
import com.fenvovel.osv.location.provideLocationService
import com.fenvovel.osv.common.dialog.KVDialog
import com.fenvovel.osv.common.model.base.KVBaseFragment
import com.fenvovel.osv.common.model.data.SnackBarItem
import com.fenvovel.osv.common.toolbar.KVToolbar
import com.fenvovel.osv.common.toolbar.ToolbarSettings
import com.fenvovel.osv.obd.RecordingActivity
import com.fenvovel.osv.report.viewmodel.GapJustificationViewModelDeprecated
import com.fenvovel.osv.utils.UiUtils

abstract class GapJustificationBaseFragmentDeprecated : KVBaseFragment() {

    /**
     * View model for handling logic.
     *
     * @property reportIssueViewModel : [GapJustificationViewModelDeprecated]
     */
    lateinit var reportIssueViewModel: GapJustificationViewModelDeprecated
        /**
         * Only subclasses may replace the view model; any caller can read it.
         */
        protected set

    /**
     * Currently selected report issue type.
     */
    val selectedIndex = mutableStateOf(-1)

    /**
     * Dialog shown on not logged info from alternate login.
     */
    protected lateinit var stopRecordingDialog: KVDialog

    /**
     * Dialog shown on submit gap to server failed.
     */
    private lateinit var networkErrorDialog: KVDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars for as long as the fragment lives; onDestroy
        // turns it back off.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        val requireContext = requireContext()
        // The view model is scoped to this fragment's own viewModelStore, so it is not shared with
        // the activity or other fragments. The factory gets the use case, which wraps the API
        // built on application preferences, together with the error handler, location service and
        // user repository.
        reportIssueViewModel = ViewModelProvider(
            viewModelStore,
            Injection.provideGapJustificationViewModelFactoryDeprecated(
                Injection.provideGapJustificationUseCaseDeprecated(
                    Injection.provideGapJustificationApiDeprecated(
                        Injection.provideApplicationPreferences(requireContext)
                    )
                ),
                Injection.provideGenericJarvisApiErrorHandler(requireContext),
                Injection.provideLocationService(requireContext),
                Injection.provideUserRepository(requireContext)
            )
        )[GapJustificationViewModelDeprecated::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers. An emitted false does nothing.
        reportIssueViewModel.shouldReLogin.observe(viewLifecycleOwner) { login: Boolean ->
            if (login) {
                // Built once; later true emissions show the same dialog again.
                if (!::stopRecordingDialog.isInitialized) {
                    stopRecordingDialog = KVDialog.Builder(requireContext())
                        .setTitleResId(R.string.stop_recording_for_manual_login)
                        .setInfoResId(R.string.stop_recording_for_manual_login_descrip)
                        .setIconResId(R.drawable.vector_obd_attention)
                        .setPositiveButton(R.string.stop_recording_label) {
                            // The cast requires the host activity to be a RecordingActivity; any
                            // other host throws ClassCastException when the button is pressed.
                            stopRecordingDialog.dismiss()
                            (requireActivity() as RecordingActivity).closeRecordingForPartnerLogin()
                        }
                        .setNegativeButton(R.string.cancel_label)
                        .setCancelableOnOutsideClick(false)
                        .build()
                }
                stopRecordingDialog.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun getToolbarSettings(kvToolbar: KVToolbar): ToolbarSettings? {
        return null
    }

    /**
     * Reset the report state held by the view model.
     */
    fun resetStateViews() {
        // Delegates entirely to the view model; the fragment keeps no report state of its own
        // besides selectedIndex.
        reportIssueViewModel.resetState()
    }

    /**
     * Close current fragment with success popup snack bar for sent report.
     */
    protected fun onSubmitIssueSuccess() {
        // Pops the back stack down to and including the most recent entry added under the literal
        // name "javaClass"; if no entry has that name, nothing is popped.
        requireActivity().supportFragmentManager.popBackStack("javaClass", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The snackbar is anchored to the activity's root view rather than the fragment's view, so
        // it can still appear while the fragment is being removed.
        UiUtils.showSnackBar(
            requireActivity() as Context,
            requireActivity().window.decorView.rootView,
            SnackBarItem(R.string.thank_you_feedback, 0, null, null)
        )
    }

    /**
     * Show dialog to inform that sent report failed.
     * Retry send report if requested.
     */
    protected fun onSubmitIssueError() {
        // Built lazily on the first failure and reused for every later one.
        if (!::networkErrorDialog.isInitialized) {
            networkErrorDialog = KVDialog.Builder(requireContext())
                .setTitleResId(R.string.feedback_submision_failed)
                .setInfoResId(R.string.report_issue_failure_toast_message)
                .setIconResId(R.drawable.vector_obd_attention)
                .setPositiveButton(R.string.retry_label) {
                    networkErrorDialog.dismiss()
                    // Dismissing first means a retry that fails again can reopen the dialog,
                    // because the isShowing check below then passes.
                    onRetryCallback()
                }
                .setNegativeButton(R.string.cancel_label)
                .setCancelableOnOutsideClick(false)
                .build()
        }
        // Prevents a second show call when another failure arrives while the dialog is already
        // open.
        if (!networkErrorDialog.isShowing) {
            networkErrorDialog.show()
        }
    }

    /**
     * Method called when user requested to retry send report.
     *
     * @see onSubmitIssueError
     */
    abstract fun onRetryCallback()

    /**
     * Protected, so these argument keys are visible only to subclasses.
     */
    protected companion object {

        const val ARG_TASK_ID = "arg_task_id"

        const val ARG_REPORT_TYPE = "arg_report_type"
    }
}

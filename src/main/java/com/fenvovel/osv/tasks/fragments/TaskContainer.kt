/*
 * Routes to the task details screen that matches a task's status. On creation it reads the task
 * type from its arguments, repackages the task id and back destination into a new bundle, and
 * navigates with the action chosen for that type. It supplies no toolbar settings and returns
 * false from handleBackPressed.
 */
package com.fenvovel.osv.tasks.fragments

import android.os.Bundle
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenvovel.osv.R
import com.fenvovel.osv.common.model.base.KVBaseFragment
import com.fenvovel.osv.common.toolbar.KVToolbar
import com.fenvovel.osv.common.toolbar.ToolbarSettings
import com.fenvovel.osv.tasks.utils.TaskStatus

/**
 * Container fragment to show task details based on the status of the task.
 */
class TaskContainer : KVBaseFragment() {

    private lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    override fun getToolbarSettings(toolbar: KVToolbar): ToolbarSettings? = null

    override fun handleBackPressed(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Without arguments the fragment shows a try-again toast and returns, so no navigation
        // happens.
        val args = arguments ?: run {
            Toast.makeText(requireContext(), R.string.something_wrong_try_again, Toast.LENGTH_SHORT).show()
            return
        }
        // Only the task id and back destination are forwarded; a missing id becomes null, and a
        // missing back destination reads as 0 from getInt.
        val bundle = bundleOf(
            KEY_TASK_ID to args.getString(KEY_TASK_ID),
            KEY_BACK_DESTINATION to args.getInt(KEY_BACK_DESTINATION)
        )
        // getInt yields 0 when the type key is absent.
        val taskType: Int = args.getInt(KEY_TASK_TYPE)
        // The in-progress screen is the default, so a type that matches none of the five statuses
        // checked below still opens it.
        var navTo = R.id.action_taskContainer_to_taskDetailsInProgressFragment
        if (taskType == TaskStatus.IN_PROGRESS.type) {
            navTo = R.id.action_taskContainer_to_taskDetailsInProgressFragment
        } else if (taskType == TaskStatus.IN_REVIEW.type) {
            navTo = R.id.action_taskContainer_to_taskDetailsInReviewFragment
        } else if (taskType == TaskStatus.ACCEPTED.type) {
            navTo = R.id.action_taskContainer_to_taskDetailsAcceptedFragment
        } else if (taskType == TaskStatus.PAID.type) {
            navTo = R.id.action_taskContainer_to_taskDetailsPaidFragment
        } else if (taskType == TaskStatus.REJECTED.type) {
            navTo = R.id.action_taskContainer_to_taskDetailsRejectedFragment
        }
        // Navigation runs from onCreate, so it happens before this fragment's view is created; the
        // chosen action must exist in the current navigation graph.
        findNavController().navigate(navTo, bundle)
    }

    companion object {
        /**
         * Key for the task id, read from the arguments and forwarded unchanged under the same key.
         */
        const val KEY_TASK_ID = "key_task_id"

        /**
         * Key for the task status type, used to pick the details screen to open.
         */
        internal const val KEY_TASK_TYPE = "key_task_type"

        /**
         * Key for the back destination forwarded to the task details screen.
         */
        internal const val KEY_BACK_DESTINATION = "key_back_destination"

        const val KEY_ONLINE_COVERAGE_REACHED = "key_online_coverage_reached"
    }
}

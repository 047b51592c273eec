package com.fenvovel.osv.tasks.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenvovel.osv.R
import com.fenvovel.osv.tasks.utils.TaskStatus
import com.fenvovel.osv.tasks.viewmodels.TaskData

/**
 * Opens the details of the tapped task through the task container, which picks the screen for the
 * task's status; back returns to the tasks list.
 */
fun TasksFragment.taskItemClick(taskData: TaskData, taskStatus: TaskStatus) {
    // The task type lets the container pick the screen for the status. The tasks list is the back
    // destination, so goBack pops the container and details back to the list.
    findNavController().navigate(
        R.id.action_tasksFragment_to_taskContainer,
        bundleOf(
            TaskContainer.KEY_TASK_ID to taskData.task.id,
            TaskContainer.KEY_TASK_TYPE to taskStatus.type,
            TaskContainer.KEY_BACK_DESTINATION to R.id.tasksFragment
        )
    )
}

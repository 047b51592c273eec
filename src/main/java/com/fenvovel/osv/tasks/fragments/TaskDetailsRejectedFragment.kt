package com.fenvovel.osv.tasks.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenvovel.osv.R
import com.fenvovel.osv.map.render.model.RenderTask
import com.fenvovel.osv.ui.theme.ColorBrand
import com.fenvovel.osv.ui.theme.ColorText

/**
 * Details of a rejected task. The user can tell more about the collection in a note and submit the
 * task for review again, on the add note screen.
 */
class TaskDetailsRejectedFragment : TaskDetailsCommonFragment() {

    override fun getFooterSettings(renderTask: RenderTask?): FooterSettings {
        return FooterSettings(R.string.grid_status_rejected, ColorText.NEGATIVE.value, R.string.task_details_rejected_description)
    }

    override fun getButtonsSettings(renderTask: RenderTask): List<ButtonSettings> {
        // One button opens the add note screen. It passes this task's id under the container's
        // key, which is null when the arguments gave none.
        return listOf(
            ButtonSettings(
                titleId = R.string.add_note,
                backgroundColor = ColorBrand.KARTAVIEW_VIOLET.value,
                callback = {
                    findNavController().navigate(
                        R.id.action_taskDetailsRejectedFragment_to_addTaskNoteFragment,
                        bundleOf(TaskContainer.KEY_TASK_ID to taskId)
                    )
                }
            )
        )
    }
}

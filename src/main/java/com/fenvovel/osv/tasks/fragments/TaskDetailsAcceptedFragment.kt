/*
 * Details screen for an accepted task: whatever the task, its footer shows the accepted status
 * label in the safety colour with the accepted description, and it offers no buttons.
 */
package com.fenvovel.osv.tasks.fragments

import com.fenvovel.osv.R
import com.fenvovel.osv.map.render.model.RenderTask
import com.fenvovel.osv.ui.theme.ColorSymbols

class TaskDetailsAcceptedFragment : TaskDetailsCommonFragment() {

    override fun getFooterSettings(renderTask: RenderTask?): FooterSettings {
        return FooterSettings(R.string.grid_status_accepted, ColorSymbols.SAFETY.value, R.string.task_details_accepted_description, null)
    }

    override fun getButtonsSettings(renderTask: RenderTask): List<ButtonSettings>? = null

}

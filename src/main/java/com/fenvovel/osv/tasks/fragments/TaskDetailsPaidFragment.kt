/*
 * Shows a paid task with a paid status footer in the positive text colour and no action buttons.
 */
package com.fenvovel.osv.tasks.fragments

import com.fenvovel.osv.R
import com.fenvovel.osv.map.render.model.RenderTask
import com.fenvovel.osv.ui.theme.ColorText

/**
 * Details of a paid task: the paid status, no actions.
 */
class TaskDetailsPaidFragment : TaskDetailsCommonFragment() {

    override fun getFooterSettings(renderTask: RenderTask?): FooterSettings {
        return FooterSettings(R.string.grid_status_paid, ColorText.POSITIVE.value, R.string.task_details_paid_description)
    }

    /**
     * Null leaves the list of buttons empty.
     */
    override fun getButtonsSettings(renderTask: RenderTask): List<ButtonSettings>? = null
}

package com.fenvovel.osv.tasks.fragments

import com.fenvovel.osv.R
import com.fenvovel.osv.map.render.model.RenderTask
import com.fenvovel.osv.ui.theme.ColorText

/**
 * Details of a task submitted for review: the quality check status, no actions.
 */
class TaskDetailsInReviewFragment : TaskDetailsCommonFragment() {

    /**
     * The task is not read, so every task in review gets the same footer.
     */
    override fun getFooterSettings(renderTask: RenderTask?): FooterSettings {
        return FooterSettings(R.string.grid_status_map_ops_qc, ColorText.NOTICE.value, R.string.task_details_in_review_description)
    }

    /**
     * Null gives no buttons; the common screen shows an empty list.
     */
    override fun getButtonsSettings(renderTask: RenderTask): List<ButtonSettings>? = null
}

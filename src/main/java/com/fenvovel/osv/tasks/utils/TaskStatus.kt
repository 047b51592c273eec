package com.fenvovel.osv.tasks.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenvovel.osv.R

/**
 * The task groups the tasks list shows as tabs and the task container routes by. The declaration
 * order is the tab order.
 *
 * @property type the numeric type passed to the task container
 * @property displayText the tab label
 * @property title the title of the total amount bar shown above the list
 * @property drawable the icon of the total amount bar
 */
enum class TaskStatus(
    val type: Int,
    @StringRes val displayText: Int,
    @StringRes val title: Int,
    @DrawableRes val drawable: Int
) {
    /**
     * Only ACCEPTED and PAID have a title of their own; the other groups repeat their tab label.
     * Every group uses the same icon.
     */
    IN_PROGRESS(1, R.string.task_status_in_progress, R.string.task_status_in_progress, R.drawable.vector_dollar),
    REJECTED(2, R.string.task_status_rejected, R.string.task_status_rejected, R.drawable.vector_dollar),
    IN_REVIEW(3, R.string.task_status_in_review, R.string.task_status_in_review, R.drawable.vector_dollar),
    /**
     * TasksViewModel sums the ACCEPTED tasks into the pending total and the PAID tasks into the
     * received total.
     */
    ACCEPTED(4, R.string.task_status_accepted, R.string.total_payment_pending, R.drawable.vector_dollar),
    PAID(5, R.string.task_status_paid, R.string.total_payment_received, R.drawable.vector_dollar)
}

package com.fenvovel.osv.tasks.model

/**
 * Status of a task grid as the tasks server reports it. Each constant carries its numeric status
 * code, the value found in [Task.status].
 */
enum class GridStatus(val status: Int) {
    /**
     * Assigned to the user, nothing collected yet.
     */
    TO_DO(1),

    /**
     * Collection started for the grid.
     */
    RECORDING(2),

    /**
     * Collection finished; the data is being uploaded.
     */
    RECORDING_DONE(3),

    /**
     * Submitted, waiting for the map operations quality check.
     */
    MAP_OPS_QC(4),

    /**
     * Passed the quality check, payment pending.
     */
    ACCEPTED(5),

    /**
     * Paid to the user.
     */
    PAID(6),

    /**
     * Refused by the quality check.
     */
    REJECTED(7);

    /**
     * fromStatus checks each constant in turn; a code outside 1 to 7, e.g. 0 or 8, gives null,
     * which callers must handle.
     */
    companion object {
        /**
         * @return the [GridStatus] of the given code or null when the code is unknown.
         */
        fun fromStatus(status: Int): GridStatus? = values().firstOrNull { it.status == status }
    }
}

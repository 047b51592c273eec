package com.fenvovel.osv.data.sequence.model

import com.fenvovel.osv.data.sequence.model.details.SequenceDetails
import com.fenvovel.osv.data.sequence.model.details.SequenceDetailsLocal
import com.fenvovel.osv.data.sequence.model.details.compression.SequenceDetailsCompressionBase

/**
 * A sequence recorded on this device: its recording details, the local (task) details and how its
 * frames are stored.
 */
class LocalSequence(
    val id: String,
    val details: SequenceDetails,
    val localDetails: SequenceDetailsLocal,
    val compressionDetails: SequenceDetailsCompressionBase
) {
    /**
     * Only the id, the start time and the task id go into the text; the location, distance and
     * storage details are left out.
     */
    override fun toString(): String = "LocalSequence(id=$id, start=${details.startDateTime}, task=${localDetails.taskId})"
}

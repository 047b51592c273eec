package com.fenvovel.osv.tasks.utils

import com.fenvovel.osv.data.sequence.model.LocalSequence
import java.util.concurrent.TimeUnit

/**
 * The time span, in seconds, of everything recorded for a task: from the earliest start to the
 * latest end of its sequences and of the recorded positions' span. A 0 bound of the positions'
 * span means no position was recorded and is not taken into account; a sequence without an end
 * ends at its start.
 *
 * @param minStartTimeSeconds the first recorded position's time, 0 when none
 * @param maxEndTimeSeconds the last recorded position's time, 0 when none
 * @return the start and the end of the span
 */
fun List<LocalSequence>.getMinAndMaxFromTaskData(minStartTimeSeconds: Long, maxEndTimeSeconds: Long): Pair<Long, Long> {
    // Sequences starting at 1000 s and 1200 s, with positions from 900 s, give a start of 900.
    // With the positions' start at 0 the start is 1000.
    val starts = map { TimeUnit.MILLISECONDS.toSeconds(it.details.startDateTime.millis) } +
        listOf(minStartTimeSeconds).filter { it > 0 }
    val ends = map { TimeUnit.MILLISECONDS.toSeconds((it.details.endDateTime ?: it.details.startDateTime).millis) } +
        listOf(maxEndTimeSeconds).filter { it > 0 }
    // With no sequence and no recorded positions, both bounds are 0.
    return Pair(starts.minOrNull() ?: 0L, ends.maxOrNull() ?: 0L)
}

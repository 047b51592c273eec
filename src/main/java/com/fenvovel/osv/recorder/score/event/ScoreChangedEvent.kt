package com.fenvovel.osv.recorder.score.event

/**
 * The score of the running recording changed.
 *
 * @param score the new score
 */
data class ScoreChangedEvent(val score: Long)

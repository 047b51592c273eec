/*
 * Holds one recording task's id, its uploaded and total image counts, and its distance.
 */
package com.pridatro.karta.cam.model

data class RecordTaskData(
        val taskId: String,
        val uploadedImageNumber: Int,
        val totalImageNumber: Int,
        val distance: Int?
)

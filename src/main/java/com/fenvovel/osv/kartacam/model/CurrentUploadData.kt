/*
 * Holds one task's upload progress as its total and uploaded image counts.
 */
package com.fenvovel.osv.kartacam.model

data class CurrentUploadData(val taskId: String, val totalImageNumber: Int, val uploadedImageNumber: Int)

package com.fenvovel.osv.data.sequence.model.details.compression

/**
 * How the frames of a sequence are stored.
 *
 * @param length the number of stored frames (locations)
 * @param name the name of the stored media, null when nothing is stored on the phone
 * @param folderPath the folder of the stored media, null when nothing is stored on the phone
 */
abstract class SequenceDetailsCompressionBase(
    var length: Int,
    val name: String?,
    val folderPath: String?
) {
    /**
     * @return the compression type stored in the sequence table.
     */
    abstract fun getCompressionType(): Int
}

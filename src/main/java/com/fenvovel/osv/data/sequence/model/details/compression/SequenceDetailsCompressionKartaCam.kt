package com.fenvovel.osv.data.sequence.model.details.compression

/**
 * A sequence whose images are taken and kept by the dashcam: the phone stores only locations.
 */
class SequenceDetailsCompressionKartaCam(length: Int, name: String?, folderPath: String?) :
    SequenceDetailsCompressionBase(length, name, folderPath) {

    override fun getCompressionType(): Int = COMPRESSION_TYPE_KARTA_CAM

    companion object {
        /**
         * This value is written to the sequence table, so changing it would misread rows saved
         * before.
         */
        const val COMPRESSION_TYPE_KARTA_CAM = 3
    }
}

package com.fenvovel.osv.data.sequence.model.details

/**
 * Details of a sequence kept only on the device: the task and campaign it was recorded for and
 * the number of images the dashcam took for it.
 */
class SequenceDetailsLocal(
    var taskId: String? = null,
    var campaignId: Int = 0,
    var externalImageCount: Int = 0
)

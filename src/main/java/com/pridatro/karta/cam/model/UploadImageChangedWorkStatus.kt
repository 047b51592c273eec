/*
 * Reports an upload-image work-status change as a raw status byte plus an optional GroupPosition,
 * which it also passes to ChangedWorkStatusData.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition

internal data class UploadImageChangedWorkStatus(
    val status: Byte,
    override val position: GroupPosition?
) : ChangedWorkStatusData(position)

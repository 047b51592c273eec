/*
 * Base type for status-change records, each optionally tied to a group position.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition

sealed class ChangedWorkStatusData(open val position: GroupPosition?)

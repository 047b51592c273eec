/*
 * Version-one upload parameters: task ids with an optional, mutable upload job id.
 */
package com.fenvovel.osv.kartacam.model

open class KartaCamUploadParametersV1(var uploadJobId: Long? = null, val taskIds: List<String>) : KartaCamUploadParametersBase() {
}

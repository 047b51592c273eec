/*
 * Version-two upload parameters, which hold only the list of task ids.
 */
package com.fenvovel.osv.kartacam.model

class KartaCamUploadParametersV2(val taskIds: List<String>) : KartaCamUploadParametersBase()

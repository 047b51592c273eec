/*
 * Success callback that totals the counts in the image-number data, logs the queried time window
 * with the raw data, and passes the sum onward.
 */
package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.model.GroupImgNumberData
import com.fenvovel.osv.utils.Log

internal class GroupCameraDeviceGetImageNumberClosure2(
    private val startTimeInSeconds: Long,
    private val endTimeInSeconds: Long,
    private val onResult: (Int) -> Unit
) : (GroupImgNumberData) -> Unit {

    override fun invoke(groupImgNumberData: GroupImgNumberData) {
        var result = 0
        // Keys are ignored and only values are added: values 3, 5 and 2 give 10, and an empty map
        // gives 0.
        for ((_, value) in groupImgNumberData.numberMap) {
            result += value
        }
        Log.d(
            GroupCameraDevice.TAG,
            "getImageNumber. Status: Success. Message: time start ${startTimeInSeconds}, end time ${endTimeInSeconds} $groupImgNumberData"
        )
        onResult.invoke(result)
    }
}

package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.model.SettingInfoData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The working-hours rule a dashcam recording is started and stopped by: the minutes left in the
 * camera's window, in the camera's zone, or the default outside it.
 */
@RunWith(RobolectricTestRunner::class)
class KartaCamWorkingHoursTest {

    @Test
    fun minutesLeftInsideTheWindowAndTheDefaultOutsideIt() {
        // Zone GMT+2, working 08:00 to 17:00.
        val day = settings(zone = 2, start = 8, end = 17)
        // 14:15 GMT is 16:15 in the camera's zone.
        assertEquals(45L, KartaCamUtils.getRemainingWorkingMinutes(14, 15, day, 1))
        // 16:00 GMT is 18:00 in zone 2, after the window, so the default of 1 given as the last
        // argument is returned.
        assertEquals(1L, KartaCamUtils.getRemainingWorkingMinutes(16, 0, day, 1))

        // The window runs past midnight, from 22:00 to 12:00.
        val overnight = settings(zone = 0, start = 22, end = 12)
        // From 23:00 to 12:00 the next day is 13 h, 780 min.
        assertEquals(13 * 60L, KartaCamUtils.getRemainingWorkingMinutes(23, 0, overnight, 1))
        assertEquals(60L, KartaCamUtils.getRemainingWorkingMinutes(11, 0, overnight, 1))
        // 15:00 falls between 12:00 and 22:00, outside the window.
        assertEquals(1L, KartaCamUtils.getRemainingWorkingMinutes(15, 0, overnight, 1))
    }

    private fun settings(zone: Byte, start: Byte, end: Byte) = SettingInfoData(
        settingVersionNumber = 1, takePhotoMode = 1, takePhotoInterval = 12, takePhotoDistance = 12, zone = zone,
        workStartHour = start, workStartMinute = 0, workEndHour = end, workEndMinute = 0, imageResolution = 2,
        videoResolution = 1, imageUploadFormat = 1, imageUploadMethod = 1, gpsUploadInterval = 5, imuUploadInterval = 5,
        powerSave = 0, aiModelEnable = 0
    )
}

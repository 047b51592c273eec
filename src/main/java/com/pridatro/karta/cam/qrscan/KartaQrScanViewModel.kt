package com.pridatro.karta.cam.qrscan

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableBoolean
import com.journeyapps.barcodescanner.Size
import com.pridatro.karta.cam.qrscan.manual.KartaAddManuallyActivity
import com.pridatro.karta.cam.qrscan.utils.connect
import com.pridatro.karta.cam.ui.base.rx.RxViewModel
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.base.utils.activity
import com.pridatro.karta.cam.ui.base.vm.CustomVmFactory
import com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel
import com.pridatro.karta.cam.ui.base.vm.ErrorOutput
import java.util.Locale

private const val FRAMING_SIZE_DP = 240
private const val FRAMING_OFFSET_DP = 60

/**
 * State of the QR scan screen: connecting flag, torch, the framing square and the error bar.
 */
class KartaQrScanViewModel(
    application: Application,
    val deviceType: Int,
    val errorOutput: ErrorOutput = ErrorBarViewModel()
) : RxViewModel(application) {

    val isConnecting = ObservableBoolean(false)
    val torchEnabled = ObservableBoolean(false)

    private var lastConnectError: Throwable? = null

    /**
     * Rounded to the nearest pixel: 60 dp at density 2.625 is 157.5, and adding 0.5 gives 158.
     */
    fun dp2px(dp: Int): Int =
        (dp * getApplication<Application>().resources.displayMetrics.density + 0.5f).toInt()

    /** Size of the square the code is aligned in. */
    fun framingRect(): Size = Size(dp2px(FRAMING_SIZE_DP), dp2px(FRAMING_SIZE_DP))

    /** How far the square is raised above the centre of the preview. */
    fun framingOffset(): Int = dp2px(FRAMING_OFFSET_DP)

    /**
     * The scanned text is the camera id. Results that arrive while a connection runs are ignored.
     */
    fun onSuccess(view: View, text: String) {
        // Continuous decoding repeats the same code. While a connection runs, further scans are
        // dropped, so one held code starts only one connect.
        if (isConnecting.get()) return
        // Ids compare in upper case whatever the device locale. ROOT avoids locale rules such as
        // the Turkish dotless i.
        val deviceId = text.trim().uppercase(Locale.ROOT)
        // A blank or whitespace-only scan starts nothing.
        if (deviceId.isEmpty()) return
        connect(deviceId, view, getApplication(), isConnecting, errorOutput, lastConnectError)
            .subscribe({}, {
                // Kept and passed into the next connect attempt.
                lastConnectError = it
            })
            .bind(this)
    }

    fun onFlashlightClick() {
        torchEnabled.set(!torchEnabled.get())
    }

    fun onBackClick(view: View) {
        view.activity()?.finish()
    }

    /**
     * The device type is passed on so the manual screen shows the same single or group wording.
     */
    fun onAddManuallyClick(view: View) {
        view.activity()?.run {
            startActivity(
                Intent(this, KartaAddManuallyActivity::class.java).putExtra(EXTRA_DEVICE_TYPE, deviceType)
            )
        }
    }
}

/**
 * Lets the view model take its device type, which the default factory cannot supply.
 */
class KartaQrScanVmFactory(
    private val application: Application,
    private val deviceType: Int
) : CustomVmFactory<KartaQrScanViewModel>(KartaQrScanViewModel::class.java) {
    override fun createCustomVm(): KartaQrScanViewModel = KartaQrScanViewModel(application, deviceType)
}

package com.pridatro.karta.cam.qrscan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.cam.qrscan.databinding.ActivityKartacamQrscanBinding

/** Device type of a scan: one camera. */
const val DEVICE_TYPE_SINGLE = 0

/** Device type of a scan: the master camera of a group. */
const val DEVICE_TYPE_GROUP = 1

/**
 * The Fragment.deviceType getter reads this same key, and the manual-entry screen receives it too,
 * so all of them must agree on the name.
 */
const val EXTRA_DEVICE_TYPE = "deviceType"

private const val CAMERA_PERMISSION_REQUEST = 1

/**
 * The device type the hosting scan screen was started with; single when none was given.
 */
val Fragment.deviceType: Int
    get() = activity?.intent?.getIntExtra(EXTRA_DEVICE_TYPE, DEVICE_TYPE_SINGLE) ?: DEVICE_TYPE_SINGLE

/**
 * QR scan of a camera: a scanned code is taken as the camera id, connected over Bluetooth, and on
 * success the single or group settings screen is opened through its implicit action.
 */
class KartaCamQrScan : AppCompatActivity() {

    private lateinit var binding: ActivityKartacamQrscanBinding
    private lateinit var vm: KartaQrScanViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to a single camera when the starter gave no type.
        val deviceType = intent.getIntExtra(EXTRA_DEVICE_TYPE, DEVICE_TYPE_SINGLE)
        // A factory is needed because the view model takes the device type in its constructor.
        // After recreation, the existing model is returned and this type is not applied again.
        vm = ViewModelProvider(this, KartaQrScanVmFactory(application, deviceType))
            .get(KartaQrScanViewModel::class.java)
        binding = ActivityKartacamQrscanBinding.inflate(layoutInflater)
        // Without a lifecycle owner, changes to the view model's observable fields would not reach
        // the layout.
        binding.lifecycleOwner = this
        binding.vm = vm
        setContentView(binding.root)
        // The scanner cannot open the camera without this permission. The view is set first so the
        // scanner exists when the result arrives.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != CAMERA_PERMISSION_REQUEST) return
        // An empty result, as from a cancelled request, counts as denied and shows the error.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            // The resume in onResume ran before access was granted, so the scanner is resumed
            // again here.
            binding.qrscanZxingBarcodeScanner.resume()
        } else {
            vm.errorOutput.setError(getString(R.string.error_no_camera_permission))
        }
    }

    override fun onResume() {
        super.onResume()
        binding.qrscanZxingBarcodeScanner.resume()
    }

    override fun onPause() {
        super.onPause()
        // Pausing with the activity gives the camera back while the screen is not in front.
        binding.qrscanZxingBarcodeScanner.pause()
    }

    companion object {

        /**
         * Opens the scan for one camera (DEVICE_TYPE_SINGLE) or a group's master camera
         * (DEVICE_TYPE_GROUP).
         */
        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, deviceType: Int = DEVICE_TYPE_SINGLE) {
            activity.startActivity(
                Intent(activity, KartaCamQrScan::class.java).putExtra(EXTRA_DEVICE_TYPE, deviceType)
            )
        }
    }
}

package com.pridatro.karta.cam.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.STG_SERVER
import com.pridatro.karta.cam.StandInCamera
import com.pridatro.karta.cam.kartaIotAdapter
import com.pridatro.karta.cam.network.KartaCamServerStandIn
import com.pridatro.karta.cam.qrscan.KartaCamQrScan
import com.pridatro.karta.cam.qrscan.QrscanResultListener
import com.pridatro.karta.cam.qrscan.databinding.ActivityKartacamQrscanBinding
import com.pridatro.karta.cam.ui.base.SP_NAME
import com.pridatro.karta.cam.ui.databinding.ActivityAddNetworkBinding
import com.pridatro.karta.cam.ui.databinding.ActivityGroupSettingsBinding
import com.pridatro.karta.cam.ui.databinding.ActivitySingleSettingsBinding
import com.pridatro.karta.cam.ui.databinding.ActivityWifiListBinding
import com.pridatro.karta.cam.ui.databinding.FragmentAddGroupDeviceBinding
import com.pridatro.karta.cam.ui.databinding.FragmentChooseCameraTypeBinding
import com.pridatro.karta.cam.ui.fragment.AddGroupDeviceFragment
import com.pridatro.karta.cam.ui.fragment.ChooseCameraTypeFragment
import com.pridatro.karta.cam.ui.fragment.WifiInfoDialogFragment
import com.pridatro.karta.cam.ui.utils.SubSettingPageCacheImpl
import com.pridatro.karta.cam.ui.viewmodel.SettingsItemViewModel
import com.pridatro.karta.iot.DashcamCameraState
import com.pridatro.karta.iot.DashcamPeerStandIn
import com.pridatro.karta.iot.KartaIot
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * The settings jobs of the dashcam screens, each run from the public entry KartaCamUi.startKartaCamUi
 * against the stand-in cameras (BLE peer) and the dashcam server stand-in: binding an account and
 * uploading with progress on single settings, a group of cameras added and shown in group
 * settings with its upload and member stats, and the Wi-Fi list's forget / add / info dialog.
 */
@RunWith(RobolectricTestRunner::class)
class KartaCamUiSettingsJobsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val camera = StandInCamera(app)
    private val staticKey = ByteArray(16) { (it * 5 + 1).toByte() }
    private val peers = mutableListOf<DashcamPeerStandIn>()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun phoneWithBluetoothLe() {
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    @After
    fun tearDown() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        peers.forEach { peer ->
            if (KartaCamManager.deviceMap.containsKey(peer.serialNumber)) KartaCamManager.disconnectBle(peer.serialNumber).blockingAwait()
            peer.shutdown()
        }
        camera.close()
        KartaIot.deviceMap.clear()
        SubSettingPageCacheImpl.clearData()
        app.getSharedPreferences(SP_NAME, 0).edit().clear().commit()
    }

    private fun idleUntil(seen: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out, seen: ${seen()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Opens the activity an intent names, or the one the manifest resolves its action to. */
    private fun open(intent: Intent): Activity {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        controllers += controller
        return controller.get()
    }

    private fun openNext(from: Activity): Activity = open(shadowOf(from).nextStartedActivity)

    /** The host app calls the entry from one of its activities, with the staging server. */
    private fun fromEntry(): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        KartaCamUi.startKartaCamUi(host, app, "token-1", STG_SERVER, true)
        return openNext(host)
    }

    private fun storeDeviceId(deviceId: String) =
        app.getSharedPreferences(SP_NAME, 0).edit().putString("l3UAoIFpEr94TRIt", deviceId).commit()

    private inline fun <reified T : ViewDataBinding> bindingOf(view: View): T = DataBindingUtil.findBinding<T>(view)!!

    /** A KartaCam 1 (id prefix GK) known to the server, advertising with the given feature version. */
    private fun kartaCam1(serial: String, address: String, featureVersion: Byte): DashcamPeerStandIn {
        KartaCamServerStandIn.addDevice(serial, Base64.encodeToString(staticKey, Base64.NO_WRAP))
        return DashcamPeerStandIn(
            serial, address, staticKey, byteArrayOf(featureVersion, 2), versionKey = 0x3E, cameraId = 60,
            extraAdvertisement = mapOf(0xFF.toByte() to "HC".toByteArray()), adapter = kartaIotAdapter()
        ).also { peers += it }
    }

    /**
     * A KartaCam 2's single settings show its battery, its stats screen its settings (working hours), and
     * bind the typed account on the camera.
     */
    @Test
    fun singleSettingsShowTheKartaCam2AndBindTheTypedAccount() {
        camera.peer.state.batteryLevel = 80
        camera.peer.state.workStart = 8 to 0
        camera.peer.state.workEnd = 18 to 30
        camera.peer.startAdvertising()
        KartaCamManager.connectBle(camera.serial).blockingGet()
        storeDeviceId(camera.serial)

        val activity = fromEntry()
        assertTrue(activity is SingleSettingsActivity)
        val binding = bindingOf<ActivitySingleSettingsBinding>(activity.findViewById(R.id.battery_text))
        idleUntil({ binding.batteryText.text }) { binding.batteryText.text.toString() == "80%" }
        // The camera has a GPS fix with a strong signal.
        assertEquals(app.getString(R.string.signal_strong), binding.gpsText.text.toString())
        binding.settingVM!!.startCameraStatsActivity(binding.batteryText)
        val stats = openNext(activity)
        val rows = bindingOf<com.pridatro.karta.cam.ui.databinding.ActivityCameraStatsBinding>((stats.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))
            .cameraStatsVM!!.settingListData.filterIsInstance<SettingsItemViewModel>()
        val hours = rows.single { it.titleId == R.string.camera_recording_hours }.content
        idleUntil({ hours.get() }) { hours.get() == "08:00AM\n-\n06:30PM" }

        binding.settingBindAccount.setText("driver@example.com")
        binding.settingBindAccountBtn.performClick()
        idleUntil { camera.peer.state.account != null }
        assertEquals("driver@example.com", camera.peer.state.account)
    }

    /** An account with a letter outside ASCII is bound on the KartaCam 2 as typed. */
    @Test
    fun singleSettingsBindAnAccountWithAnAccentedLetter() {
        camera.peer.state.batteryLevel = 80
        camera.peer.startAdvertising()
        KartaCamManager.connectBle(camera.serial).blockingGet()
        storeDeviceId(camera.serial)

        val binding = bindingOf<ActivitySingleSettingsBinding>(fromEntry().findViewById(R.id.battery_text))
        idleUntil({ binding.batteryText.text }) { binding.batteryText.text.toString() == "80%" }
        binding.settingBindAccount.setText("jürgen@example.com")
        binding.settingBindAccountBtn.performClick()
        idleUntil { camera.peer.state.account != null }
        assertEquals("jürgen@example.com", camera.peer.state.account)
    }

    /**
     * A KartaCam 1 with its SIM online uploads through jobs on the server: "upload all" creates a
     * job for the images the camera holds, the card shows the progress as the camera uploads them,
     * the finish popup closes the job, and a date range from the picker creates a custom job.
     */
    @Test
    fun singleSettingsUploadsAllThenADateRangeWithProgress() {
        val serial = "GK1234567800033"
        val peer = kartaCam1(serial, "00:11:22:33:44:88", featureVersion = 2)
        peer.state.photos += (0 until 120).map { 1_700_000_000L + it * 720 }
        peer.startAdvertising()
        KartaCamManager.connectBle(serial).blockingGet()
        storeDeviceId(serial)

        val activity = fromEntry() as SingleSettingsActivity
        val binding = bindingOf<ActivitySingleSettingsBinding>(activity.findViewById(R.id.battery_text))
        // The settings read the camera's upload jobs from the server (none yet): the start card shows.
        idleUntil { binding.startUploadAllBtn.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.apn_desc), binding.settingsApn.settingApnContent.text.toString())

        binding.startUploadAllBtn.performClick()
        idleUntil { binding.uploadStateProgress.text.toString() == app.getString(R.string.uploading_progress, 0) }
        assertEquals(app.getString(R.string.uploading_all), binding.uploadStateTitle.text.toString())
        val all = KartaCamServerStandIn.jobs.single()
        assertEquals(serial, all.deviceId)
        assertEquals(120, all.totalImageCount)
        assertEquals(1, all.uploadType)

        peer.state.uploadPhotos(90)
        idleUntil { binding.uploadStateProgress.text.toString() == app.getString(R.string.uploading_progress, 75) }
        assertEquals("90/120", binding.uploadStateNumber.text.toString())

        peer.state.uploadPhotos(30)
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.findViewById<View>(R.id.upload_complete_close) != null }
        val popup = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.upload_complete_images, 120), popup.findViewById<TextView>(R.id.upload_complete_images).text.toString())
        popup.findViewById<View>(R.id.upload_complete_close).performClick()
        idleUntil { binding.startUploadAllBtn.visibility == View.VISIBLE }

        // The date range: the picker opens from the custom button and its chosen days start a job.
        val day = 86_400_000L
        val today = System.currentTimeMillis() / day * day
        peer.state.photos += (0 until 50).map { (today - 2 * day) / 1000 + it * 60 }
        binding.startUploadCustomBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        val picker = activity.supportFragmentManager.findFragmentByTag("dateRange") as MaterialDatePicker<androidx.core.util.Pair<Long, Long>>
        val selector = MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }.get(picker)
        selector.javaClass.getMethod("setSelection", Any::class.java).invoke(selector, androidx.core.util.Pair(today - 3 * day, today - day))
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        idleUntil { binding.uploadStateTitle.text.toString() == app.getString(R.string.uploading_custom) }
        val custom = KartaCamServerStandIn.jobs.last()
        assertEquals(2, custom.uploadType)
        assertEquals(50, custom.totalImageCount)
        idleUntil { binding.uploadStateProgress.text.toString() == app.getString(R.string.uploading_progress, 0) }
    }

    /**
     * The group path and the group settings: the group card's QR scan reads the master
     * camera's code, it connects, reports itself master of a group and group settings open with
     * the members' status; "upload all" creates the group job on the server and the members show
     * its progress; a member card opens that member's stats.
     */
    @Test
    fun addedGroupOpensGroupSettingsWithMembersUploadAndStats() {
        val master = "GK1234567800011"
        val back = "GK1234567800022"
        val members = listOf("GK1234567800021" to 1, back to 2, "GK1234567800023" to 3)
        val peer = kartaCam1(master, "00:11:22:33:44:99", featureVersion = 6)
        members.forEach { KartaCamServerStandIn.addDevice(it.first, Base64.encodeToString(staticKey, Base64.NO_WRAP)) }
        KartaCamServerStandIn.addGroup(77, listOf(master to 0) + members)
        // The camera masters a 360 group at the front with 90 % and 40 photos; right, back and left
        // have 70 % and 30, 25 and 20 photos, all taken since the group was made.
        val now = System.currentTimeMillis() / 1000
        peer.state.apply {
            batteryLevel = 90
            photos += (0 until 40).map { now + it }
            groupPosition = 0
            groupMembers += members.mapIndexed { i, (id, position) -> DashcamCameraState.GroupMember(id, position, 70, (0 until 30 - 5 * i).map { now + it }) }
        }
        peer.startAdvertising()

        // No device stored: the connect screen, the group card, then the master camera's QR code.
        val connect = fromEntry()
        val choose = (connect as AppCompatActivity).supportFragmentManager.findFragmentByTag("chooseCameraType") as ChooseCameraTypeFragment
        bindingOf<FragmentChooseCameraTypeBinding>(choose.requireView()).groupDeviceCard.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val add = connect.supportFragmentManager.findFragmentByTag("addGroupDevice") as AddGroupDeviceFragment
        bindingOf<FragmentAddGroupDeviceBinding>(add.requireView()).addDeviceBtn.performClick()
        val scan = openNext(connect) as KartaCamQrScan
        val scanBinding = bindingOf<ActivityKartacamQrscanBinding>(scan.findViewById(com.pridatro.karta.cam.qrscan.R.id.qrscan_zxing_barcode_scanner))
        val listener = scanBinding.javaClass.getDeclaredField("mCallback6").apply { isAccessible = true }.get(scanBinding) as QrscanResultListener
        listener.onSuccess(scanBinding.qrscanZxingBarcodeScanner, master.lowercase())
        idleUntil { scan.isFinishing }

        val settings = openNext(scan)
        assertTrue(settings is GroupSettingsActivity)
        val binding = bindingOf<ActivityGroupSettingsBinding>(settings.findViewById(R.id.status_card_title))
        val vm = binding.settingsVm!!
        idleUntil { vm.uploadStatus.get() == 0 }
        // All four member cards show, each apart from the others, with its camera's id and battery.
        val cards = listOf(binding.cameraFront, binding.cameraBack, binding.cameraLeft, binding.cameraRight)
        assertEquals(mapOf(master to "90%") + members.associate { it.first to "70%" }, cards.associate { it.deviceId.text.toString() to it.battery.text.toString() })
        shadowOf(Looper.getMainLooper()).idle()
        val bounds = cards.map { card -> IntArray(2).also { card.root.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + card.root.width, it[1] + card.root.height) } }
        assertTrue(bounds.toString(), bounds.all { !it.isEmpty } && bounds.indices.all { i -> bounds.indices.none { j -> i < j && Rect.intersects(bounds[i], bounds[j]) } })

        binding.startUploadAll.performClick()
        idleUntil { binding.statusCardTitle.text.toString() == app.getString(R.string.uploading) }
        val job = KartaCamServerStandIn.groupJobs.single()
        assertEquals(77L, job.groupId)
        assertEquals(mapOf(master to 40L, members[0].first to 30L, back to 25L, members[2].first to 20L), job.members.associate { it["deviceID"] to it["totalImageCount"] })
        assertEquals("0%", binding.cameraFront.uploadProgressText.text.toString())

        // The front member's card opens its stats: master, and the number of photos it holds.
        binding.cameraFront.root.performClick()
        val stats = openNext(settings) as GroupCameraStatsActivity
        val rows = bindingOf<com.pridatro.karta.cam.ui.databinding.ActivityCameraStatsBinding>(stats.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })
            .cameraStatsVM!!.settingListData.filterIsInstance<SettingsItemViewModel>()
        fun row(title: Int) = rows.single { it.titleId == title }.content.get()
        idleUntil { row(R.string.photo_quantity) == "40" }
        assertEquals(master, row(R.string.camera_id))
        assertEquals(app.getString(R.string.master), row(R.string.camera_type))
        assertEquals("90%", row(R.string.battery))
    }

    /**
     * West of UTC, the group settings' date picker (whose days are UTC midnights) offers the day
     * the group was made, and not the day before.
     */
    @Test
    fun groupSettingsDatePickerOffersTheGroupsFirstDayWestOfUtc() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val master = "GK1234567800041"
            val member = "GK1234567800042"
            val peer = kartaCam1(master, "00:11:22:33:44:77", featureVersion = 6)
            KartaCamServerStandIn.addDevice(member, Base64.encodeToString(staticKey, Base64.NO_WRAP))
            KartaCamServerStandIn.addGroup(78, listOf(master to 0, member to 2))
            peer.state.groupPosition = 0
            peer.state.groupMembers += DashcamCameraState.GroupMember(member, 2, 70, emptyList())
            peer.startAdvertising()
            KartaCamManager.connectBle(master).blockingGet()
            storeDeviceId(master)

            val settings = fromEntry() as GroupSettingsActivity
            val binding = bindingOf<ActivityGroupSettingsBinding>(settings.findViewById(R.id.status_card_title))
            idleUntil { binding.settingsVm!!.uploadStatus.get() == 0 }
            binding.startUploadCustom.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = settings.supportFragmentManager.findFragmentByTag("dateRange") as MaterialDatePicker<*>
            val validator = picker.requireArguments().getParcelable<CalendarConstraints>("CALENDAR_CONSTRAINTS_KEY")!!.dateValidator
            val firstDay = Instant.ofEpochSecond(KartaCamServerStandIn.groupCreatedAt.getValue(78)).atZone(ZoneId.systemDefault())
                .toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
            assertTrue(validator.isValid(firstDay))
            assertFalse(validator.isValid(firstDay - 86_400_000L))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * The Wi-Fi list, from single settings' Wi-Fi row: a tap on an unsaved secured network opens
     * the info dialog, whose password and hidden flag are sent to the camera; the dialog of a saved
     * network forgets it; the last row opens "add network", which sends a hidden network.
     */
    @Test
    fun wifiListConfiguresForgetsAndAddsNetworks() {
        val around = listOf("home", "cafe").map { name ->
            ScanResult().apply { SSID = name; capabilities = "[WPA2-PSK-CCMP][ESS]"; frequency = 2412; level = -50 }
        }
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(around)
        val stored = camera.peer.state.storedWifi.apply { add("home" to "home-pass") }
        // Command 1 configures a network (type, ssid length, password length, ssid, password).
        fun configured() = camera.peer.received.filter { it.commandType == 1.toByte() }.map { it.payLoad }
        val wifi = openWifiList()
        val recycler = wifi.findViewById<RecyclerView>(R.id.wifi_list)
        val list = bindingOf<ActivityWifiListBinding>(recycler).wifiViewModel!!.wifiItemList
        idleUntil({ list.map { it.ssid to it.isSaved() } to recycler.adapter?.itemCount }) {
            list.any { it.ssid == "home" && it.isSaved() } && recycler.adapter!!.itemCount == 3
        }
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 3000)
        fun row(ssid: String) = recycler.findViewHolderForAdapterPosition(list.indexOfFirst { it.ssid == ssid })!!.itemView
        fun dialog() = wifi.supportFragmentManager.fragments.filterIsInstance<WifiInfoDialogFragment>().single().requireDialog()

        // The info dialog of "cafe": password and hidden flag go to the camera (type 1).
        row("cafe").findViewById<View>(R.id.wifi_item).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog().findViewById<TextView>(R.id.password).text = "cafe-pass"
        dialog().findViewById<View>(R.id.checkbox_is_hidden).performClick()
        dialog().findViewById<View>(R.id.button_connect).performClick()
        idleUntil { configured().isNotEmpty() && wifi.supportFragmentManager.fragments.none { it is WifiInfoDialogFragment } }
        assertEquals(listOf<Byte>(1, 4, 9) + "cafecafe-pass".toByteArray().toList(), configured().single().toList())
        idleUntil { list.single { it.ssid == "cafe" }.isSaved() }

        // The dialog of the saved "home" offers to forget it; the camera forgets it.
        recycler.layout(0, 0, 1000, 3000)
        row("home").findViewById<View>(R.id.icon_setting).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog().findViewById<View>(R.id.forget_network).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { !list.single { it.ssid == "home" }.isSaved() }
        assertFalse(stored.any { it.first == "home" })

        // The last row adds a network by hand: always sent as a hidden network.
        recycler.layout(0, 0, 1000, 3000)
        recycler.findViewHolderForAdapterPosition(recycler.adapter!!.itemCount - 1)!!.itemView.performClick()
        val addNetwork = openNext(wifi) as AddNetworkActivity
        val form = bindingOf<ActivityAddNetworkBinding>(addNetwork.findViewById(R.id.ssid))
        form.ssid.setText("depot")
        form.securityList.setSelection(2)
        form.password.setText("depot-pass")
        form.buttonSave.performClick()
        idleUntil { addNetwork.isFinishing }
        assertEquals(listOf<Byte>(1, 5, 10) + "depotdepot-pass".toByteArray().toList(), configured().last().toList())
        assertTrue(stored.any { it.first == "depot" })
    }

    /** Connects the camera and opens the Wi-Fi list from single settings' Wi-Fi row. */
    private fun openWifiList(): WifiListActivity {
        camera.peer.startAdvertising()
        KartaCamManager.connectBle(camera.serial).blockingGet()
        storeDeviceId(camera.serial)
        val settings = fromEntry()
        bindingOf<ActivitySingleSettingsBinding>(settings.findViewById(R.id.battery_text)).settingsWifi.root.performClick()
        return openNext(settings) as WifiListActivity
    }

    /** The info dialog, still open when the Wi-Fi list is recreated (a rotation), closes on cancel. */
    @Test
    fun wifiInfoDialogCancelsAfterTheListIsRecreated() {
        val around = ScanResult().apply { SSID = "cafe"; capabilities = "[WPA2-PSK-CCMP][ESS]"; frequency = 2412; level = -50 }
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf(around))
        val wifi = openWifiList()
        val recycler = wifi.findViewById<RecyclerView>(R.id.wifi_list)
        val list = bindingOf<ActivityWifiListBinding>(recycler).wifiViewModel!!.wifiItemList
        idleUntil({ list.map { it.ssid } to recycler.adapter?.itemCount }) { list.any { it.ssid == "cafe" } && recycler.adapter!!.itemCount == 2 }
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 3000)
        recycler.findViewHolderForAdapterPosition(list.indexOfFirst { it.ssid == "cafe" })!!.itemView.findViewById<View>(R.id.wifi_item).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val recreated = controllers.last().recreate().get() as WifiListActivity
        shadowOf(Looper.getMainLooper()).idle()
        fun dialogs() = recreated.supportFragmentManager.fragments.filterIsInstance<WifiInfoDialogFragment>()
        dialogs().single().requireDialog().findViewById<View>(R.id.button_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialogs().isEmpty())
    }
}

/*
 * Builds and maintains the list of nearby Wi-Fi networks for the camera device stored under
 * deviceId, and turns taps on items into switch, configure, dialog or add-network actions.
 * Construction requests the device's stored SSIDs, fills the list from WifiScanManagerImpl's
 * current results, subscribes to the device's status and stored-network streams, and starts a scan
 * whose results replace the list. Each rebuild keeps one WifiRegularItemViewModel per SSID, sorts
 * the items and puts the connected network at the front. storedWifiList and wifiItemList are
 * shared state: status and stored-network updates change item flags in place and re-sort the list.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.app.Application
import android.net.wifi.ScanResult
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableArrayList
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.pridatro.karta.cam.model.AddStoredWifiData
import com.pridatro.karta.cam.model.KartaCam2
import com.pridatro.karta.cam.model.RemoveStoredWifiData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.base.error.ErrorShow
import com.pridatro.karta.cam.ui.base.error.ErrorShowToastImpl
import com.pridatro.karta.cam.ui.base.fragment.bindLoading
import com.pridatro.karta.cam.ui.base.rx.RxViewModel
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.base.utils.activity
import com.pridatro.karta.cam.ui.fragment.WifiInfoDialogFragment
import com.pridatro.karta.cam.ui.utils.SubSettingPageCacheImpl
import com.pridatro.karta.cam.ui.utils.WifiScanManagerImpl
import com.pridatro.karta.cam.ui.utils.configureWifi
import com.pridatro.karta.cam.ui.utils.is5G
import com.pridatro.karta.cam.ui.utils.isActiveWifiStatus
import com.pridatro.karta.cam.ui.utils.isEncryptedWifi
import com.pridatro.karta.cam.ui.utils.startAddNetworkActivity
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger

private const val TAG = "WifiListViewModel"

private const val NULL_CAPABILITIES = "none"

const val WIFI_LEVEL_0_UP_LIMIT = -85

const val WIFI_LEVEL_1_UP_LIMIT = -72

const val WIFI_LEVEL_2_UP_LIMIT = -62

class WifiListViewModel(
    context: Application,
    val deviceId: String,
    private val errorShow: ErrorShow = ErrorShowToastImpl(context),
    private val logger: Logger = LogUtils
) : RxViewModel(context) {
    /**
     * Holds the last dialog that showWifiDialog opened, so a second one isn't opened while it is
     * still showing.
     */
    private var wifiInfoDialogFragment: WifiInfoDialogFragment? = null
    /**
     * Items bound to the UI: one per scanned SSID after each rebuild, plus any item that
     * insertManualWifiItemToList adds.
     */
    val wifiItemList: ObservableArrayList<WifiRegularItemViewModel> = ObservableArrayList()
    /**
     * Looked up once by deviceId. When it is null, every device-backed call below is skipped
     * through its safe-call chain; a non-null entry of another type makes the cast throw.
     */
    val device: KartaCamDevice? = KartaCamManager.deviceMap[deviceId] as KartaCamDevice?
    private val wifiScanManager = WifiScanManagerImpl(context)
    /**
     * Read once at construction and used only by addDistinctResults; status updates in
     * observeWifiStatus don't replace it.
     */
    private val wifiStatusData = SubSettingPageCacheImpl.wifiStatusData
    /**
     * SSIDs saved on the device. getStoredWifiList fills it and observeStoredWifi keeps it
     * current, and each item's saved flag is derived from it.
     */
    private val storedWifiList = HashSet<String>()

    /**
     * Kotlin runs this block after the fields above are set, in declaration order; if it were
     * moved above them, it would see them uninitialized.
     */
    init {
        // The stored list is requested before any items are built; if it arrives later,
        // refreshSavedStatus re-marks and re-sorts the existing items.
        getStoredWifiList()
        addDistinctResults(wifiItemList, wifiScanManager.getScanResult())
        observeWifiStatus()
        observeStoredWifi()
        // The scan starts last; its results clear and rebuild the list that the cached results
        // just filled.
        startScanWifi()
    }

    /**
     * Appends one sorted item per distinct non-empty SSID, then lets handleActiveWifiItem put the
     * network named by the cached status at the front. It appends rather than replaces, so a
     * rebuild must clear the list first, as startScanWifi does.
     */
    @VisibleForTesting
    internal fun addDistinctResults(
        wifiItemVmList: ObservableArrayList<WifiRegularItemViewModel>,
        scanResults: List<ScanResult>,
    ) {
        val resultList = HashMap<String, ScanResult>()
        // Keeps one result per SSID: a non-5G result replaces a stored 5G one, a 5G result never
        // replaces a stored non-5G one, and within the same band the strictly stronger level wins.
        // Example: "Home" seen at 5G -40 and then at non-5G -70 keeps the -70 entry.
        scanResults
            .filter { !it.SSID.isNullOrEmpty() }
            .forEach {
                val wifiFrequency = it.frequency
                val frequency =
                    if (resultList.containsKey(it.SSID)) resultList[it.SSID]!!.frequency else Int.MAX_VALUE
                if (!resultList.containsKey(it.SSID) || (is5G(frequency) && !is5G(wifiFrequency))) {
                    resultList[it.SSID] = it
                } else if (is5G(frequency) || !is5G(wifiFrequency)) {
                    if ((resultList[it.SSID]?.level ?: Int.MIN_VALUE) < it.level) {
                        resultList[it.SSID] = it
                    }
                }
            }
        val uniqueResults = HashSet(resultList.values)

        var activeWifi: WifiRegularItemViewModel? = null
        val wifiItemVmValue =
            ArrayList<WifiRegularItemViewModel>(uniqueResults.size).apply {
                uniqueResults.forEach { scanResult ->
                    val wifiItemVm = createWifiRegularItemViewModel(scanResult)
                    // A non-null SSID can't equal a null cached SSID, so the !! runs only when
                    // wifiStatusData exists. SSIDs are unique here, so at most one item becomes
                    // activeWifi.
                    if (wifiItemVm.ssid == wifiStatusData?.ssid) {
                        wifiItemVm.statusObservable.set(wifiStatusData!!.status)
                        activeWifi = wifiItemVm
                    }
                    add(wifiItemVm)
                }
            }
        wifiItemVmList.addAll(sortWifiItemList(wifiItemVmValue))

        // need insert active wifi to the front of list
        handleActiveWifiItem(activeWifi, this.wifiStatusData, wifiItemVmList)
    }

    /**
     * Builds an item with status 0, is5G taken from the frequency, and the saved flag read from
     * storedWifiList at this moment.
     */
    private fun createWifiRegularItemViewModel(scanResult: ScanResult, status: Byte = 0): WifiRegularItemViewModel = with(scanResult) {
        createWifiRegularItemViewModel(
            SSID,
            level,
            capabilities,
            status,
            is5G(frequency),
            isInStoredWifiList(SSID)
        )
    }

    /**
     * Null capabilities become "none". Both handlers capture the new item, so a tap passes that
     * same item back, and only settingAction also captures hasNotScanned.
     */
    private fun createWifiRegularItemViewModel(
        ssid: String, level: Int, capabilities: String?, status: Byte, is5G: Boolean,
        isSaved: Boolean, hasNotScanned: Boolean = false
    ): WifiRegularItemViewModel = WifiRegularItemViewModel(ssid, level,
        if (capabilities == null) "none" else capabilities, is5G, status, isSaved).apply {

        this.clickAction = { v -> this@WifiListViewModel.clickAction(v, this) }
        this.settingAction =
            { v -> this@WifiListViewModel.settingAction(v, this, hasNotScanned) }
    }

    /**
     * The checks run in order: status 5 or 3 stops everything, status 4 opens the dialog even for
     * a saved network, and a saved 5G network is switched to rather than ignored.
     */
    private fun clickAction(
        view: View, vm: WifiRegularItemViewModel
    ) {
        // A null status counts as 0 and falls through the when.
        val status: Byte = vm.statusObservable.get() ?: 0

        // can't click on if status is ACTIVE(5) or BUSY(3)
        when (status) {
            5.toByte(), 3.toByte() -> return

            // status 4 only opens the Wi-Fi info dialog
            4.toByte() -> return showWifiDialog(view, vm)
        }

        // if this wifi is saved in device, switch to this wifi
        if (vm.isSaved()) {
            switchWifi(view, vm)
            return
        }

        // an unsaved 5G wifi does nothing on click
        if (vm.is5G) {
            return
        }

        // open wifi directly if wifi is not encrypted
        if (!isEncryptedWifi(vm.capabilities)) {
            configureWifi(view, vm.ssid, "")
            return
        }

        // other wifi need show Wifi dialog
        showWifiDialog(view, vm)
    }

    /**
     * Scanned items open the info dialog. The manual item that handleActiveWifiItem inserts with
     * hasNotScanned true, when no scanned item matches, opens the add-network screen instead.
     */
    private fun settingAction (
        view: View,
        vm: WifiRegularItemViewModel, hasNotScanned: Boolean = false
    ) {
        if (!hasNotScanned) {
            showWifiDialog(view, vm)
        } else {
            startAddNetworkActivity(view, deviceId, vm.ssid, needForget(vm))
        }
    }

    /**
     * With no device, nothing runs. On failure, code 10024 also drops the SSID from the stored set
     * and reopens the dialog, while other codes only show a message naming the SSID.
     */
    private fun switchWifi(
        view: View,
        vm: WifiRegularItemViewModel
    ) = device?.switchWifi(vm.ssid)?.bindLoading(view)?.subscribe(
        {
            // switch network success, nothing to do
        },
        { th ->
            logger.d("WifiListViewModel", "switchWifi failed: $th")
            when (th.getKartaCamErrorCode()) {
                10024 -> {
                    // here if Wifi is deleted, the storedList will get it from the device so when
                    // showWifiDialog is call now, the needForget will return false.
                    removeStoredWifi(vm.ssid)
                    showWifiDialog(view, vm)
                    errorShow.showError(getString(R.string.error_no_such_wifi, vm.ssid))
                }
                else -> errorShow.showError(getString(R.string.error_switch_wifi, vm.ssid))
            }
        }
    )?.bind(this)

    private fun configureWifi(view: View, ssid: String, password: String) {
        // The named deviceId argument selects the imported configureWifi utility rather than this
        // method. Its trailing lambda shows messages through errorShow, and subscribe errors go to
        // WifiListViewModelConfigureWifiClosure3.
        configureWifi(deviceId = deviceId, ssid = ssid, password = password) {
            errorShow.showError(it)
        }
            .bindLoading(view)
            .subscribe({ /* no op */ }, WifiListViewModelConfigureWifiClosure3)
            .bind(this)
    }

    private fun showWifiDialog(view: View, viewModel: WifiRegularItemViewModel) {
        // Returning while the previous dialog is still showing stops repeated taps from stacking
        // dialogs.
        if (wifiInfoDialogFragment?.dialog?.isShowing == true) {
            return
        }

        wifiInfoDialogFragment = WifiInfoDialogFragment.newInstance(
            viewModel.ssid, deviceId, viewModel.capabilities, needForget(viewModel))
            .also {
                // view.context must be an AppCompatActivity itself; a ContextWrapper or any other
                // context makes this cast throw.
                it.show((view.context as AppCompatActivity).supportFragmentManager, null)
            }
    }

    /**
     * True only when the device supports forgetting and the item is saved or in an active status.
     */
    private fun needForget(vm: WifiRegularItemViewModel): Boolean =
        isDeviceSupportForget() && (vm.isSaved() || vm.isActiveWifiStatus())

    private fun isDeviceSupportForget(): Boolean {
        // Support means the camera type is KartaCam2 or isFeatureVersionValid(3) holds; with no
        // device the result is false.
        return device?.let {
            it.cameraTypeData == KartaCam2 || it.isFeatureVersionValid(3)
        } ?: false
    }

    private fun startAddNetworkActivity(
        view: View,
        deviceId: String,
        ssid: String,
        needForget: Boolean
    ) {
        // Does nothing when the view has no activity; otherwise it hands the arguments to the
        // imported utility of the same name.
        view.activity()?.let { startAddNetworkActivity(it, deviceId, ssid, needForget) }
    }

    private fun startScanWifi() {
        // On success the list is cleared before addDistinctResults runs, because that method
        // appends; the subscribe handlers add nothing further.
        wifiScanManager.scanWifi()
            .doOnSuccess { r ->
                wifiItemList.clear()
                addDistinctResults(wifiItemList, r)
            }
            .subscribe(WifiListViewModelStartScanWifiClosure2, WifiListViewModelStartScanWifiClosure3)
            .bind(this)
    }

    @VisibleForTesting
    internal fun insertManualWifiItemToList(
        targetList: ObservableArrayList<WifiRegularItemViewModel>,
        wifiStatus: WifiStatusData?,
        hasNotScanned: Boolean = false
    ) {
        // Adds an item at index 0 only for status 5 with a non-empty SSID, and that check makes
        // the !! below safe. Level -62, "WPA", non-5G and saved are fixed values, since no scan
        // result supplies them.
        if (wifiStatus?.ssid.isNullOrEmpty().not() && wifiStatus?.status == 5.toByte()) {
            targetList.add(
                0,
                createWifiRegularItemViewModel(
                    wifiStatus!!.ssid!!,
                    level = -62,
                    capabilities = "WPA",
                    status = wifiStatus.status,
                    is5G = false,
                    isSaved = true,
                    hasNotScanned = hasNotScanned
                )
            )
        }
    }

    /**
     * Example: an active non-5G item at index 3 is marked saved and moved to index 0. An active 5G
     * item is removed and replaced by a manual item only when the status is 5 with a non-empty
     * SSID. With no active item, a manual item with hasNotScanned true may be inserted.
     */
    private fun handleActiveWifiItem(
        activeWifi: WifiRegularItemViewModel?,
        statusData: WifiStatusData?,
        wifiItemList: ObservableArrayList<WifiRegularItemViewModel>
    ) {
        if (activeWifi != null) {
            activeWifi.savedObservable.set(true)
            if (wifiItemList.indexOf(activeWifi) == 0) {
                return
            }

            // a 5G active wifi is replaced by a manual item at the front,
            // otherwise it is moved to the first of the list
            if (activeWifi.is5G) {
                wifiItemList.remove(activeWifi)
                insertManualWifiItemToList(wifiItemList, statusData)
            } else {
                wifiItemList.remove(activeWifi)
                wifiItemList.add(0, activeWifi)
            }
            return
        }

        insertManualWifiItemToList(wifiItemList, statusData, true)
    }

    /**
     * Every item is reconciled with each update, then the list is re-sorted before
     * handleActiveWifiItem checks index 0. The lambda parameter shadows the wifiStatusData field,
     * which keeps its construction-time value.
     */
    private fun observeWifiStatus(): Unit? = device?.observeWifiStatusData()?.doOnNext { wifiStatusData ->
        var activeWifi: WifiRegularItemViewModel? = null
        wifiItemList.forEach {
            // An empty reported SSID matches no item, so every item goes through the reset rules
            // below.
            if (it?.ssid == wifiStatusData.ssid && wifiStatusData.ssid.isNullOrEmpty().not()) {
                it?.statusObservable?.set(wifiStatusData.status)
                activeWifi = it
                // return@forEach only moves on to the next item, so the matching item skips the
                // reset below.
                return@forEach
            }

            // keep status 4 while the reported status is not active, reset others to idle
            if (!isActiveWifiStatus(wifiStatusData.status) &&
                it?.statusObservable?.get() == 4.toByte()) {
                return@forEach
            }

            it?.statusObservable?.set(0)
        }
        sortWifiList()
        handleActiveWifiItem(activeWifi, wifiStatusData, wifiItemList)
    }?.subscribe(
        WifiListViewModelObserveWifiStatusClosure2,
        WifiListViewModelObserveWifiStatusClosure3
    )?.bind(this)

    /**
     * Applies add and remove events to storedWifiList; any other event type is ignored.
     */
    private fun observeStoredWifi(): Unit? = device?.observeStoredWifi()?.subscribe(
        {
            when (it) {
                is AddStoredWifiData -> addStoredWifi((it as AddStoredWifiData).ssid)
                is RemoveStoredWifiData -> removeStoredWifi((it as RemoveStoredWifiData).ssid)
            }
        },
        WifiListViewModelObserveStoredWifiClosure2
    )?.bind(this)

    /**
     * Errors are only logged and leave storedWifiList unchanged.
     */
    private fun getStoredWifiList() : Unit? = device?.getStoredWifiList()?.subscribe(
        { wifiList ->
            logger.d("WifiListViewModel", "getStoredWifiList $wifiList")
            storedWifiList.addAll(wifiList)
            refreshSavedStatus()
        },
        { th ->
            logger.e("WifiListViewModel", "read Wi-Fi list failed $th")
        }
    )?.bind(this)

    private fun isInStoredWifiList(ssid: String) = storedWifiList.contains(ssid)

    /**
     * Returns a new list and leaves originList untouched; sortedWith is stable, so ties keep their
     * input order.
     */
    @VisibleForTesting
    internal fun sortWifiItemList(originList: List<WifiRegularItemViewModel>) =
        originList.sortedWith { o1, o2 -> WifiListViewModelSortWifiItemListClosure(
            o1, o2)
        }

    private fun sortWifiList() {
        // The sorted copy must be taken before clear; clearing first would leave an empty list to
        // sort.
        val sortedWifiItemList = sortWifiItemList(wifiItemList)
        wifiItemList.clear()
        wifiItemList.addAll(sortedWifiItemList)
    }

    /**
     * Only the first item with this SSID is updated and the list re-sorted; the return exits the
     * whole method, and with no match the list isn't re-sorted.
     */
    private fun removeStoredWifi(ssid: String) {
        storedWifiList.remove(ssid)
        wifiItemList.forEach {
            if (it.ssid == ssid) {
                it.savedObservable.set(false)
                it.statusObservable.set(0)
                sortWifiList()
                return
            }
        }
    }

    private fun addStoredWifi(ssid: String) {
        storedWifiList.add(ssid)
        refreshSavedStatus()
    }

    /**
     * Recomputes every saved flag from storedWifiList and re-sorts, which also clears a flag that
     * handleActiveWifiItem set on an SSID missing from the set.
     */
    private fun refreshSavedStatus() {
        wifiItemList.forEach {
            it?.savedObservable?.set(isInStoredWifiList(it.ssid))
        }
        sortWifiList()
    }
}

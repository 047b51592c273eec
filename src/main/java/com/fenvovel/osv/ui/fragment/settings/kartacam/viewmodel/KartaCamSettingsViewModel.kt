/*
 * Holds the settings-screen state for the connected camera: per-position stats in kartaCamData,
 * wifiState and isLoading. When a device arrives, from the base observer or from getDataAsync,
 * onHandleNewDevice stores it and launches a closure, and resetDeviceData chooses the single or
 * group path. Each path subscribes a stats observer that rebuilds kartaCamData through
 * convertKartaCamStatsToSettingsData, plus a connection observer that swaps entries for
 * disconnected placeholders. Three subscription holders are kept: compositeDisposable for stats,
 * deviceObservable for wifi status and connectionDisposable for connection state, and all are
 * released in onCleared.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.model.WifiStatusData
import com.fenvovel.osv.R
import com.fenvovel.osv.kartacam.DeviceType
import com.fenvovel.osv.kartacam.GroupCameraDevice
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.kartacam.SingleCameraDevice
import com.fenvovel.osv.kartacam.model.KartaCamConnectionState
import com.fenvovel.osv.kartacam.model.KartaCamGpsStatus
import com.fenvovel.osv.kartacam.model.KartaCamMemberInfo
import com.fenvovel.osv.kartacam.model.KartaCamSignalMode
import com.fenvovel.osv.kartacam.model.KartaCamSignalStrength
import com.fenvovel.osv.kartacam.model.KartaCamStats
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.KCamStatusSettingsHardwareData
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.KCamStatusSettingsStatsData
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.KartaCamSettingsCameraStatusData
import com.fenvovel.osv.utils.Log
import com.fenvovel.osv.utils.UiUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The base class supplies kartaDevice, isLoading and compositeDisposable, and calls onNewDevice
 * whenever the manager reports a device.
 */
class KartaCamSettingsViewModel(
  kartaCamManager: KartaCamManager,
  val dataStore: DataStore<Preferences>
) : KartaCamSettingsViewModelBase(kartaCamManager) {

  private val mutableNetworkChange: MutableLiveData<Boolean?> = MutableLiveData(null)

  /**
   * Holds the wifi status subscription. It is internal so the wifi switch closure can dispose it
   * after closing wifi, and observeWifiStatusChanges replaces it.
   */
  internal var deviceObservable = Disposables.empty()

  /**
   * Holds the single or group connection-state subscription, and is disposed before each new
   * subscription so only one connection observer stays live.
   */
  private var connectionDisposable = Disposables.empty()

  /**
   * Stays null until the first stats emission. Its stats map is keyed by GroupPosition byte, and
   * single cameras use only the FRONT key.
   */
  val kartaCamData = mutableStateOf<KartaCamData?>(null)

  /**
   * The default value is the closed or unknown wifi state, and it is restored whenever a single
   * camera or a group master disconnects.
   */
  val wifiState = mutableStateOf(KCamSettingsWifiState())

  /**
   * Checks if the kartaCam is connected.
   *
   * This method verifies connectivity by inspecting the current [KartaDevice] instance
   * obtained from [getKartaDevice].
   *
   * @return `true` if the kartaCam is currently connected; `false` otherwise.
   */
  fun isConnected(): Boolean {
    return kartaDevice.isKartaCamConnected()
  }

  /**
   * Reloads the current device through the same path as a newly reported one; resetDeviceData sets
   * isLoading back to false for single and group devices.
   */
  fun getDataAsync() {
    isLoading.value = true
    onHandleNewDevice(kartaDevice = kartaDevice)
  }

  /**
   * Both callbacks clear isLoading, so the spinner ends whether toggling wifi succeeds or fails.
   */
  fun switchWifiState(isOpen: Boolean) {
    isLoading.value = true
    viewModelScope.launch {
      KartaCamSettingsViewModelSwitchWifiStateClosure(isOpen, this@KartaCamSettingsViewModel, onError = { throwable: Throwable ->
        Log.d(TAG, "switchWifiState. Status: error. Message: ${throwable.message}")
        isLoading.value = false
      }, onSuccess = { wifiStateResult: KCamSettingsWifiState? ->
        if (wifiStateResult != null) {
          // Opening wifi reports null, so wifiState is left for observeWifiStatusChanges to fill;
          // closing reports the default state directly.
          wifiState.value = wifiStateResult
        }
        isLoading.value = false
      }).invoke(this)
    }
  }

  override fun onCleared() {
    super.onCleared()
    Log.d(TAG, "onCleared")
    // The base onCleared has already cleared this container, and the wifi and connection
    // subscriptions are disposed here because they are held outside it.
    compositeDisposable.clear()
    deviceObservable.dispose()
    connectionDisposable.dispose()
    isLoading.value = false
    mutableNetworkChange.value = null
  }

  /**
   * The camera id comes from the master entry for a 360 group and from the FRONT entry otherwise.
   * The disconnect closure runs on a standalone IO scope rather than viewModelScope.
   */
  fun disconnect(onSuccess: () -> Unit, onError: () -> Unit) {
    isLoading.value = true
    val camData = kartaCamData.value
    val cameraId = getCameraId(camData)
    if (cameraId != null) {
      CoroutineScope(Dispatchers.IO).launch {
        KartaCamSettingsViewModelDisconnectClosure1x1x1(cameraId, onSuccess, this@KartaCamSettingsViewModel, onError).invoke(this)
      }
    } else {
      // For example, a null kartaCamData yields "No cam data found", while data whose chosen entry
      // gives no id yields "No camera id found".
      val errorMessage = if (camData == null) {
        "No cam data found"
      } else {
        "No camera id found"
      }
      onDisconnectError(Throwable(errorMessage), onError)
    }
  }

  /**
   * Null data is never an error. For a 360 group only the master's connection counts, and first
   * throws if no entry is master. For single cameras the FRONT entry must exist.
   */
  fun isError(camData: KartaCamData?): Boolean {
    return when (camData) {
      null -> false
      is KartaCamV360 -> {
        val masterData = camData.stats.values.first { it.isMaster }
        masterData.isConnected.not()
      }
      else -> {
        camData.stats[SINGLE_CAMERA_POSITION]!!.isConnected.not()
      }
    }
  }

  /**
   * The caller's callback runs before isLoading is cleared.
   */
  internal fun onDisconnectError(
    throwable: Throwable,
    onError: () -> Unit
  ) {
    onError()
    isLoading.value = false
    Log.d(TAG, "disconnectDevice. Stats: error: Message: $throwable")
  }

  /**
   * Uses the same entry selection as isError, so both answer for the same camera.
   */
  private fun getCameraId(camData: KartaCamData?): String? {
    return when (camData) {
      null -> null
      is KartaCamV360 -> {
        val masterData = camData.stats.values.first { it.isMaster }
        masterData.id
      }

      else -> {
        camData.stats[SINGLE_CAMERA_POSITION]!!.id
      }
    }
  }

  // region observeOnNewDevice
  override fun onNewDevice() {
    // The base observer has already assigned the new device before this hook runs.
    super.onNewDevice()
    onHandleNewDevice(kartaDevice)
  }

  private fun onHandleNewDevice(kartaDevice: KartaDevice) {
    // Stored first so that the closure and later calls such as getStats and
    // observeWifiStatusChanges read the same device.
    this.kartaDevice = kartaDevice
    viewModelScope.launch {
      KartaCamSettingsViewModelOnHandleNewDeviceClosure1x1(kartaDevice, this@KartaCamSettingsViewModel).invoke(this)
    }
  }

  /**
   * Any other device type matches neither branch, so nothing is subscribed and isLoading keeps its
   * current value.
   */
  internal fun resetDeviceData(kartaDevice: KartaDevice) {
    when (kartaDevice) {
      is SingleCameraDevice -> {
        resetSingleData(kartaDevice)
        isLoading.value = false
      }

      is GroupCameraDevice -> {
        resetGroupData(kartaDevice)
        isLoading.value = false
      }
    }
  }

  internal fun getStats() {
    // Captured before launching so the closure uses the device current at call time, even if a new
    // one arrives meanwhile.
    val kartaDevice = kartaDevice
    viewModelScope.launch {
      KartaCamSettingsViewModelGetStatsClosure1x1(kartaDevice, this@KartaCamSettingsViewModel).invoke(this)
    }
  }

  // endregion observeOnNewDevice

  // region observeWifiState
  internal fun observeWifiStatusChanges() {
    // Disposing the previous subscription first stops repeated opens from stacking wifi observers.
    deviceObservable.dispose()
    deviceObservable = kartaDevice.observeWifiStatusData().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(
      {
        // Every emission rebuilds wifiState through getKCamWifiState, and an emission whose status
        // is 5 also triggers a stats refresh.
        if (it.status.toInt() == 5) {
          getStats()
        }
        wifiState.value = it.getKCamWifiState()
      }, { throwable ->
        KartaCamSettingsViewModelObserveWifiStatusChangesClosure2(throwable)
      }
    )
  }
  // endregion observeWifiState

  // region observe()
  private fun resetSingleData(kartaDevice: SingleCameraDevice) {
    // The observer captures the id, connection flag, storage and device type at subscription time,
    // so later changes to these need a new resetSingleData call.
    kartaDevice.subscribeStatsObserver(
      observer = getSingleStatsObserver(
        id = kartaDevice.deviceId,
        isConnected = kartaDevice.isKartaCamConnected(),
        totalStorage = kartaDevice.hardwareData.totalStorage.toInt(),
        deviceType = KartaCamManager.getDeviceType(kartaDevice.type)
      )
    )
    connectionDisposable.dispose()
    // Connection events are delivered on the main thread, where the state holders are updated.
    connectionDisposable = kartaDevice.observeConnectionState().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          // This only acts when data already exists. The FRONT entry becomes a placeholder that
          // keeps its id, and wifiState returns to its default.
          if (it == KartaCamConnectionState.DISCONNECTED) {
            kartaCamData.value?.let { data ->
              val stats = data.stats[SINGLE_CAMERA_POSITION]!!
              val kCamSettingsData = getDisconnectedData(id = stats.id)
              wifiState.value = KCamSettingsWifiState()
              // The model kind is preserved: KartaCamV1 stays V1, and anything else is rebuilt as
              // KartaCamV2.
              kartaCamData.value = when (data) {
                is KartaCamV1 -> {
                  KartaCamV1(stats = kCamSettingsData)
                }
                else -> {
                  KartaCamV2(stats = kCamSettingsData)
                }
              }
            }
          }
        }, { throwable ->
          KartaCamSettingsViewModelResetSingleDataClosure2(throwable)
        }
      )
  }

  private fun resetGroupData(groupCameraDevice: GroupCameraDevice) {
    // Without member info, the closure first caches it and then subscribes to stats in either
    // outcome; otherwise the stats subscription starts at once.
    if (groupCameraDevice.memberInfo.isEmpty()) {
      viewModelScope.launch {
        KartaCamSettingsViewModelResetGroupDataClosure(groupCameraDevice, this@KartaCamSettingsViewModel).invoke(this)
      }
    } else {
      groupCameraDevice.subscribeStatsObserver(observer = getGroupStatsObserver(groupCameraDevice))
    }
    connectionDisposable.dispose()
    // Each emission maps members to a connected flag, and only members whose flag is false are
    // processed.
    connectionDisposable = groupCameraDevice.observeGroupConnection().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { map ->
          kartaCamData.value?.let { data ->
            val disconnectedMembers = map.filterValues { !it }
            if (disconnectedMembers.isNotEmpty()) {
              disconnectedMembers.forEach {
                // A disconnected member whose position has no stats entry is skipped.
                data.stats[it.key.position]?.let { statsData ->
                  data.stats[it.key.position] = getDisconnectedData(
                    id = statsData.id,
                    itemDescription = if (statsData.iconDescriptionId == 0) {
                      UiUtils.getCameraDrawableRes(it.key.position)
                    } else {
                      statsData.iconDescriptionId
                    },
                    isMaster = statsData.isMaster
                  )
                  if (statsData.isMaster) {
                    wifiState.value = KCamSettingsWifiState()
                  }
                }
              }
              // The map is changed in place above, so a new KartaCamV360 wrapping it is assigned
              // to give the state a new value.
              kartaCamData.value = KartaCamV360(stats = data.stats)
            }
          }
        }, { throwable ->
          KartaCamSettingsViewModelResetGroupDataClosure3(throwable)
        }
      )
  }
  // endregion observe()

  private fun getSingleStatsObserver(
    id: String,
    isConnected: Boolean,
    totalStorage: Int,
    deviceType: DeviceType
  ): Observer<KartaCamStats> {
    return object : Observer<KartaCamStats> {
      override fun onSubscribe(d: Disposable) {
        // Adding the subscription here lets onCleared dispose the stats stream.
        compositeDisposable.add(d)
      }

      override fun onNext(kartaCamStats: KartaCamStats) {
        // Each emission replaces the whole kartaCamData value rather than updating fields.
        kartaCamData.value = convertKartaCamStatsToSettingsData(
          id = id,
          isConnected = isConnected,
          totalStorage = totalStorage,
          kartaCamStats = kartaCamStats,
          deviceType = deviceType
        )
        Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: onNext. KartaCamData: ${kartaCamData.value}. total storage: $totalStorage")
      }

      override fun onError(e: Throwable) {
        Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: error. Message: ${e.message}")
      }

      override fun onComplete() {
        Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: completed.")
      }
    }
  }

  /**
   * Internal so the group closure can build it. memberInfo and totalStorage are read on each
   * emission, so info cached after subscribing is used.
   */
  internal fun getGroupStatsObserver(kartaDevice: GroupCameraDevice): Observer<HashMap<GroupPosition, KartaCamStats>> {
    return object : Observer<HashMap<GroupPosition, KartaCamStats>> {
      override fun onSubscribe(d: Disposable) {
        compositeDisposable.add(d)
      }

      override fun onNext(kartaCamStatsMap: HashMap<GroupPosition, KartaCamStats>) {
        kartaCamData.value = convertKartaCamStatsToSettingsData(
          kartaDevice.memberInfo,
          kartaCamStatsMap,
          kartaDevice.hardwareData.totalStorage.toInt()
        )
      }

      override fun onError(e: Throwable) {
        Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: error. Message: ${e.message}")
      }

      override fun onComplete() {
        Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: completed.")
      }
    }
  }

  internal fun convertKartaCamStatsToSettingsData(
    id: String,
    isConnected: Boolean,
    totalStorage: Int,
    kartaCamStats: KartaCamStats,
    deviceType: DeviceType
  ): KartaCamData {
    val cameraStats = getKCamSettingsData(kartaCamStats, id, isConnected, totalStorage)
    // Only KARTA_CAM_2 maps to KartaCamV2, and every other type, KARTA_CAM_360 included, maps to
    // KartaCamV1.
    return if (deviceType == DeviceType.KARTA_CAM_2) {
      KartaCamV2(stats = cameraStats)
    } else {
      KartaCamV1(stats = cameraStats)
    }
  }

  internal fun convertKartaCamStatsToSettingsData(
    memberInfoMap: Map<GroupPosition, KartaCamMemberInfo>,
    statsMap: Map<GroupPosition, KartaCamStats>,
    totalStorage: Int
  ): KartaCamData {
    // The result always has four entries in groupPositionOrder, keyed by position byte. associate
    // returns a LinkedHashMap, which is why the HashMap cast holds.
    return KartaCamV360(
      stats = groupPositionOrder.associate { groupPosition ->
        groupPosition.position to getKcamDataSetting(memberInfoMap[groupPosition], statsMap[groupPosition], groupPosition.position, totalStorage)
      } as HashMap<Byte, KCamSettingsData>
    )
  }

  /**
   * There are three cases: member info with stats gives connected data with the active icon;
   * member info without stats gives a disconnected entry with the inactive icon; no member info
   * gives a placeholder with id "-", groupId 0, and master only at FRONT.
   */
  private fun getKcamDataSetting(
    memberInfo: KartaCamMemberInfo?,
    kartaCamStats: KartaCamStats?,
    position: Byte,
    totalStorage: Int
  ): KCamSettingsData =
    memberInfo?.let {
      if (kartaCamStats == null) {
        if (memberInfo.isMaster) {
          // This is a side effect inside conversion: a master without stats also resets wifiState
          // to closed.
          wifiState.value = KCamSettingsWifiState()
        }
        getDisconnectedData(
          id = it.id,
          itemDescription = UiUtils.getInactiveCameraDrawableRes(position),
          isMaster = it.isMaster,
          groupId = it.groupId
        )
      } else {
        getKCamSettingsData(
          stats = kartaCamStats,
          id = it.id,
          isConnected = true,
          totalStorage = totalStorage,
          iconDescriptionId = UiUtils.getCameraDrawableRes(position),
          isMaster = it.isMaster,
          groupId = it.groupId
        )
      }
    } ?: getDisconnectedData(
      id = "-",
      itemDescription = UiUtils.getInactiveCameraDrawableRes(position),
      isMaster = position == GroupPosition.FRONT.position,
      groupId = 0
    )

  /**
   * All readings are zeroed or UNKNOWN. Because isDisconnected is true and the signal is UNKNOWN,
   * errorStatus is never null and its disconnect and network flags are set.
   */
  private fun getDisconnectedData(
    id: String,
    itemDescription: Int = 0,
    isMaster: Boolean = false,
    groupId: Long? = null
  ) = KCamSettingsData(
    isCharging = false,
    isConnected = false,
    id = id,
    gpsStatus = KartaCamGpsStatus.UNKNOWN.status,
    signalMode = KartaCamSignalMode.UNKNOWN,
    signalStrength = KartaCamSignalStrength.SIGNAL_LEVEL_0,
    batteryLevel = 0,
    iconDescriptionId = itemDescription,
    isMaster = isMaster,
    groupId = groupId,
    errorStatus = getErrorStatus(
      isDisconnected = true,
      gpsStatus = KartaCamGpsStatus.UNKNOWN,
      signalMode = KartaCamSignalMode.UNKNOWN
    )
  )

  internal fun WifiStatusData?.getKCamWifiState(): KCamSettingsWifiState {
    // Null data or a status of 0 gives the default state. Any other status counts as open, and the
    // wifi screen is requested when the ssid is null or empty.
    return if (this == null || status.toInt() == 0) {
      KCamSettingsWifiState()
    } else {
      KCamSettingsWifiState(
        isOpen = true,
        connectedNetworkName = ssid,
        openWifiScreen = ssid.isNullOrEmpty()
      )
    }
  }

  /**
   * Returns null when there is no data, and the stats entry at index must exist. The device name
   * and hardware data come from kartaDevice, not from the entry. Available storage is total minus
   * used; for example, 64 total and 44 used gives 20.
   */
  fun getCameraStatusData(index: Byte = 0, groupId: Long? = null): KartaCamSettingsCameraStatusData? {
    var kartaCamStatusSettingData: KartaCamSettingsCameraStatusData? = null
    kartaCamData.value?.let {
      val stats = it.stats[index]!!
      val hardwareData = kartaDevice.hardwareData
      kartaCamStatusSettingData = KartaCamSettingsCameraStatusData(
        deviceNameResId = KartaCamManager.getDeviceType(kartaDevice.type).getDescription(),
        serialNo = stats.id,
        availableStorageGb = stats.totalStorage - stats.usedStorage,
        stats = KCamStatusSettingsStatsData(
          networkTypeResId = UiUtils.getSignalModeRes(stats.signalMode),
          gpsResId = UiUtils.getGpsStringRes(stats.gpsStatus),
          batteryPercentValue = stats.batteryLevel.toInt(),
          currentStorage = stats.usedStorage,
          totalStorage = stats.totalStorage
        ),
        hardware = KCamStatusSettingsHardwareData(
          firmware = hardwareData.normalVersion,
          recoveryFirmware = hardwareData.recoveryVersion ?: hardwareData.normalVersion,
          imei = hardwareData.imei.takeIf { imei -> imei.isNullOrEmpty().not() },
          imsi = hardwareData.imsi.takeIf { imsi -> imsi.isNullOrEmpty().not() }
        ),
        groupId = groupId
      )
    }
    return kartaCamStatusSettingData
  }

  @StringRes
  fun DeviceType.getDescription(): Int {
    // KARTA_CAM_2 and KARTA_CAM_360 have their own names, and every other type gets the kartacam_1
    // string.
    return when (this) {
      DeviceType.KARTA_CAM_2 -> R.string.kartacam_2
      DeviceType.KARTA_CAM_360 -> R.string.kartacam_360
      else -> R.string.kartacam_1
    }
  }

  /**
   * Storage is stored after gb conversion. For example, totalStorage 65536 and freeStorage 20480
   * give total 64 and used 64 - 20 = 44, since each value is truncated separately.
   */
  private fun getKCamSettingsData(
    stats: KartaCamStats,
    id: String,
    isConnected: Boolean,
    totalStorage: Int,
    iconDescriptionId: Int = 0,
    isMaster: Boolean = false,
    groupId: Long? = null
  ) = KCamSettingsData(
    isCharging = stats.isCharging,
    isConnected = isConnected,
    id = id,
    gpsStatus = stats.gpsStatus.status,
    signalMode = stats.signalMode,
    signalStrength = stats.signalStrength,
    batteryLevel = stats.batteryLevel,
    usedStorage = if (totalStorage != 0) {
      // Both sizes go through gb before subtracting, so used space is the difference of the
      // converted values. A total of 0 forces used space to 0 instead of converting the free
      // figure alone.
      totalStorage.gb - stats.freeStorage.gb
    } else {
      0
    },
    totalStorage = totalStorage.gb,
    iconDescriptionId = iconDescriptionId,
    isMaster = isMaster,
    groupId = groupId,
    errorStatus = getErrorStatus(isDisconnected = isConnected.not(), gpsStatus = stats.gpsStatus, signalMode = stats.signalMode)
  )

  /**
   * Returns null when there is no problem; otherwise each flag is set on its own. For example, a
   * connected camera with AVAILABLE gps and an UNKNOWN signal gets only isNetworkError. Gps is
   * compared by status value, not by enum identity.
   */
  private fun getErrorStatus(
    isDisconnected: Boolean = false,
    gpsStatus: KartaCamGpsStatus = KartaCamGpsStatus.AVAILABLE,
    signalMode: KartaCamSignalMode = KartaCamSignalMode.WIFI
  ): KartaCamSettingsErrorStatus? {
    return when {
      isDisconnected || gpsStatus.status != KartaCamGpsStatus.AVAILABLE.status || signalMode == KartaCamSignalMode.UNKNOWN -> {
        KartaCamSettingsErrorStatus(
          isDisconnectError = isDisconnected,
          isGpsError = gpsStatus.status != KartaCamGpsStatus.AVAILABLE.status,
          isNetworkError = signalMode == KartaCamSignalMode.UNKNOWN
        )
      }
      else -> {
        null
      }
    }
  }

  companion object {
    private const val TAG = "KartaCamSettingsViewModel"

    /**
     * This order fixes both which positions a group result contains and the order of its entries.
     */
    private val groupPositionOrder: List<GroupPosition> = listOf(GroupPosition.FRONT, GroupPosition.BACK, GroupPosition.LEFT, GroupPosition.RIGHT)

    /**
     * Single cameras store and read their only entry under this key, which matches KartaCamV1 and
     * KartaCamV2.
     */
    private val SINGLE_CAMERA_POSITION = GroupPosition.FRONT.position
  }
}

/**
 * Integer division by 1024 truncates, so 1536 gives 1. Quotients beyond Int range are narrowed by
 * toInt.
 */
val Long.gb: Int
  get() = if (this != 0L) (this / 1024).toInt() else 0

/**
 * Same division for Int input; for example, 2047 gives 1 and 1023 gives 0.
 */
val Int.gb: Int
  get() = if (this != 0) this / 1024 else 0

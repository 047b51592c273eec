/*
 * Wraps a KartaCamDevice and runs its one-shot commands through a queue. Each command method
 * builds an Rx Single, Completable or Maybe, wraps it in an Operation with the caller's callbacks,
 * and sends it to a channel. A coroutine on the IO dispatcher drains that channel, calling run on
 * each operation in the order it was sent. initialize must be called before any queued method,
 * because it creates the lateinit channel and starts the consumer; it also subscribes to settings
 * updates so getSettingsData can answer from a cache. Observation methods hand back the device's
 * streams directly, some filtered or mapped.
 */
package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.exception.KartaCamException
import com.pridatro.karta.cam.model.ActiveRecordTypeData
import com.pridatro.karta.cam.model.ApnConfigurationData
import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.ChargeChangedWorkStatus
import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.cam.model.RecordTypeData
import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.cam.model.StartRecordState
import com.pridatro.karta.cam.model.StopRecordState
import com.pridatro.karta.cam.model.UploadProgressData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import com.fenvovel.osv.common.model.base.CompletableOperation
import com.fenvovel.osv.common.model.base.MaybeOperation
import com.fenvovel.osv.common.model.base.Operation
import com.fenvovel.osv.common.model.base.SingleOperation
import com.fenvovel.osv.kartacam.model.KartaCamConnectionState
import com.fenvovel.osv.kartacam.model.KartaCamSignalMode
import com.fenvovel.osv.utils.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Internal class used as abstraction for {@link KartaCamDevice}
 * It also offers the possibility to queue all the KartaCamDevice operations.
 */
abstract class BaseKartaDevice(protected val kartaCamDevice: KartaCamDevice) : KartaDevice {

    /**
     * Channel used to executed operations on a separate thread
     */
    protected lateinit var channel: Channel<Operation>
    /**
     * @see[KartaDevice.hardwareData]
     */
    override lateinit var hardwareData: HardwareData
    /**
     * Internal value used to cache the settings data
     */
    private var settingsData: SettingInfoData? = null
    /**
     * Used to dispose internal subscriptions
     */
    protected var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Scope used to execute channel operations
     */
    protected val deviceScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Initialize the device by initializing the channel used for device operations
     */
    override suspend fun initialize() {
        // With BUFFERED capacity, send suspends only when the buffer is full. Calling a queued
        // method before this line has run throws, because channel is lateinit.
        channel = Channel(Channel.BUFFERED)
        // The loop ends only when the channel is closed. Operations are taken one at a time, so
        // run is never called on two operations at once by this consumer.
        deviceScope.launch {
            for (operation in channel) {
                operation.run()
            }
        }
        // Keeps settingsData current for getSettingsData. On error the failure is only logged and
        // the cache keeps its last value. The disposable goes into disposables, so clear stops
        // these updates.
        disposables.add(observeSettingsData()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ settingsData = it }, { Log.d(TAG, "observeSettingsData. Status: error. Error: $it") }))
    }

    /**
     * Used to clear the current disposables.
     */
    override suspend fun clear() {
        // CompositeDisposable.clear disposes the members but leaves the container usable for later
        // additions. The device scope and the channel are left as they are.
        disposables.clear()
    }

    /**
     * @return if the internal devices are equal.
     */
    override fun equals(other: Any?): Boolean {
        // Two BaseKartaDevice instances are equal when their wrapped devices are equal, matching
        // hashCode.
        return other is BaseKartaDevice && kartaCamDevice == other.kartaCamDevice
    }

    /**
     * Checks if the KartaCam device is connected securely
     */
    override fun isKartaCamConnected(): Boolean {
        // Any connect state other than CONNECTED_SECURE returns false.
        return kartaCamDevice.getConnectState() == KartaCamState.CONNECTED_SECURE
    }

    /**
     * @see[KartaDevice.hashCode]
     */
    override fun hashCode(): Int {
        // Delegates to the wrapped device so it agrees with equals.
        return kartaCamDevice.hashCode()
    }

    /**
     * @see [KartaDevice.id]
     */
    override val id: String
        get() = kartaCamDevice.deviceId
    /**
     * @see[KartaDevice.type]
     */
    override val type: CameraTypeData?
        get() = kartaCamDevice.cameraTypeData

    /**
     * @see[KartaDevice.isHardwareDataSet]
     */
    override fun isHardwareDataSet(): Boolean {
        // Becomes true only after cacheHardwareDataAsync succeeds and assigns hardwareData.
        // Reading hardwareData before then throws.
        return this::hardwareData.isInitialized
    }

    /**
     * @see[KartaDevice.observeWifiStatusData]
     */
    override fun observeWifiStatusData(): Observable<WifiStatusData> {
        return kartaCamDevice.observeWifiStatusData()
    }

    /**
     * @see[KartaDevice.observeSettingsData]
     */
    final override fun observeSettingsData(): Observable<SettingInfoData> {
        // Because this is final, a subclass cannot change the stream that initialize uses to fill
        // the settings cache.
        return kartaCamDevice.observeSettingsData()
    }

    /**
     * @see[KartaDevice.observeRecordType]
     */
    override fun observeRecordType(): Observable<RecordTypeData> {
        return kartaCamDevice.observeRecordType()
    }

    /**
     * @see [KartaDevice.observeUploadProgress]
     */
    override fun observeUploadProgress(uploadJob: UploadJob): Observable<UploadProgressData> {
        return kartaCamDevice.observeUploadJobProgress(uploadJob)
    }

    /**
     * @see[KartaDevice.observeImageUpdate]
     */
    override fun observeImageUpdate(startUtcTime: Long, trip: String, updateIntervalInSeconds: Long): Observable<Int> {
        // Returns the device's image-count stream for the given start time and interval.
        return kartaCamDevice.observeImgNumber(startUtcTime, updateIntervalInSeconds)
    }

    /**
     * @see [KartaDevice.observeConnectionState]
     */
    override fun observeConnectionState(): Observable<KartaCamConnectionState> {
        // Each raw device state is converted to the app's KartaCamConnectionState.
        return kartaCamDevice.observeConnectState().map { deviceState -> deviceState.toConnectionState() }
    }

    /**
     * @see[KartaDevice.observeChargeStatus]
     */
    override fun observeChargeStatus(): Observable<ChargeChangedWorkStatus> {
        // The cast in the next step depends on this filter letting through only events that
        // isChargeStatusChanged accepts.
        return kartaCamDevice.observeChangedWorkStatus()
            .filter(::isChargeStatusChanged)
            .map { it as ChargeChangedWorkStatus }
            ?: Observable.error(Throwable("No KartaCam device found to observe charge status"))
    }

    /**
     * @see[KartaDevice.startRecording]
     */
    override suspend fun startRecording(taskId: String?, onSuccess: (StartRecordState) -> Unit, onError: (Throwable) -> Unit) {
        // Every call is logged before it is queued.
        Log.d(TAG, "startRecording. Status: called.")
        // The Single is built here but handed to the queue. Subscription happens when the consumer
        // reaches it, and observeOn(io) means onSuccess and onError run on an IO thread, not the
        // main thread.
        channel.send(SingleOperation(kartaCamDevice.startRecord(taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()), onSuccess, onError))
    }

    /**
     * @see[KartaDevice.stopRecording]
     */
    override suspend fun stopRecording(taskId: String?, onSuccess: (StopRecordState) -> Unit, onError: (Throwable) -> Unit) {
        Log.d(TAG, "stopRecording. Status: called.")
        // Queued behind any earlier operation, so a stop sent after a start is handled after it.
        channel.send(SingleOperation(kartaCamDevice.stopRecord(taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()), onSuccess, onError))
    }

    /**
     * @see [KartaDevice.getRecordType]
     */
    override suspend fun getRecordType(onSuccess: (RecordTypeData) -> Unit, onError: (Throwable) -> Unit) {
        channel.send(SingleOperation(kartaCamDevice.getRecordType()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()), onSuccess) {
            // The failure is logged and then passed on unchanged to the caller.
            Log.d(TAG, "getRecordType. Status: failed. Message: $it")
            onError(it)
        })
    }

    /**
     * @see [KartaDevice.isRecording]
     */
    override suspend fun isRecording(onResult: (Boolean, String?) -> Unit) {
        Log.d(TAG, "isRecording. Status: called.")
        channel.send(SingleOperation(kartaCamDevice.getRecordType()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()),
            { recordTypeData ->
                (recordTypeData as? ActiveRecordTypeData?)?.let {
                    // Only a status of exactly 1 counts as recording. For example, status 0 with
                    // trip "t" gives onResult(false, "t").
                    onResult(it.status.toInt() == 1, it.tripId)
                } ?: run {
                    Log.d(TAG, "getRecordType. Status: error. Error: PassiveRecording")
                    // Any record type that is not ActiveRecordTypeData is reported as not
                    // recording, with no trip id.
                    onResult(false, null)
                }
            },
            {
                Log.d(TAG, "getRecordType. Status: error. Error: $it")
                // Errors are folded into (false, null), so the caller cannot tell a failure apart
                // from an idle device.
                onResult(false, null)
            }))
    }

    /**
     * @see [KartaDevice.cacheHardwareDataAsync]
     */
    override suspend fun cacheHardwareDataAsync(onSuccess: (HardwareData) -> Unit, onError: (Throwable) -> Unit) {
        // The raw hardware info is converted by mapToHardwareData inside the queued Single, so a
        // failure while mapping also reaches the error callback.
        channel.send(SingleOperation(kartaCamDevice.getHardwareInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { mapToHardwareData(it) }, { data: HardwareData ->
            hardwareData = data
            // hardwareData is assigned before onSuccess runs, so isHardwareDataSet already returns
            // true inside the callback.
            onSuccess(data)
        }) {
            // onError is called first. Extra logging happens only for KartaCamException, where the
            // device error code is included.
            onError(it)
            if (it is KartaCamException)
                Log.d(TAG, "getHardwareInfo. Error code: ${it.errorCode} message: ${it.message}.")
        })
    }

    /**
     * @see [KartaDevice.getWifiStatusData]
     */
    override suspend fun getWifiStatusData(onSuccess: (WifiStatusData) -> Unit, onError: (Throwable) -> Unit) {
        channel.send(SingleOperation(kartaCamDevice.getWifiStatusData()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()), onSuccess, onError))
    }

    /**
     * @see [KartaDevice.getSettingsData]
     */
    override suspend fun getSettingsData(onSuccess: (SettingInfoData) -> Unit, onError: (Throwable) -> Unit) {
        // On a cache hit, onSuccess runs at once on the calling coroutine and nothing is queued.
        // On a miss the fetch is queued, and its result fills the cache for later calls.
        settingsData?.let(onSuccess) ?: run {
            channel.send(SingleOperation(kartaCamDevice.getSettingsData()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()),
                { data: SettingInfoData ->
                    this.settingsData = data
                    onSuccess(data)
                }) {
                // The log text uses the getSettingsDataSync label, not this method's name.
                Log.d(TAG, "getSettingsDataSync. Status: error. Error: $it")
                onError(it)
            })
        }
    }

    /**
     * @see [KartaDevice.configureApn]
     */
    override suspend fun configureApn(acceptPointName: String, mcc: String, mnc: String, userName: String?, password: String?, onSuccess: () -> Unit,
        onError: (Throwable) -> Unit) {
        // User name and password may be null and are passed as-is into ApnConfigurationData.
        channel.send(CompletableOperation(kartaCamDevice.configureApn(ApnConfigurationData(acceptPointName, mcc, mnc, userName, password))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()), { onSuccess() }) { throwable: Throwable -> onError(throwable) })
    }

    /**
     * @see [KartaDevice.configureWifi]
     */
    override suspend fun configureWifi(wifiType: DeviceWifiType, name: String, password: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        // The device receives the numeric value of wifiType, not the enum itself.
        channel.send(CompletableOperation(kartaCamDevice.configureWifi(wifiType.value, name, password)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()), onSuccess, onError))
    }

    /**
     * @see [KartaDevice.openWifi]
     */
    override suspend fun openWifi(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        // Unlike the other queued commands, results are observed on the Android main thread, so
        // onSuccess and onError run on the UI thread.
        channel.send(CompletableOperation(kartaCamDevice.openWifi()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()), onSuccess, onError))
    }

    /**
     * @see [KartaDevice.closeWifi]
     */
    override suspend fun closeWifi(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        channel.send(CompletableOperation(kartaCamDevice.closeWifi()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()), onSuccess, onError))
    }

    /**
     * @see [KartaDevice.stopUpload]
     */
    override suspend fun stopUpload(uploadJobId: Long, onSuccess: (UploadJobsResponse) -> Unit, onError: (Throwable) -> Unit) {
        // Wrapped in a MaybeOperation because the device returns a Maybe of the upload jobs
        // response.
        channel.send(MaybeOperation(kartaCamDevice.stopUploadJob(uploadJobId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()), onSuccess, onError))
    }

    /**
     * @see [KartaDevice.runOperation]
     */
    override suspend fun runOperation(operation: CompletableOperation) {
        // A caller-built operation joins the same queue as-is, so it runs in order with the device
        // commands; the caller chooses its schedulers.
        channel.send(operation)
    }

    /**
     * Converts the SDK network type to KartaCam Signal mode
     * @param networkType network type obtained from NetworkData
     */
    protected fun convertToKartaCamSignalMode(networkType: Byte): KartaCamSignalMode {
        // Mapping: 1 gives WIFI, 0 gives 4G, 2 gives 3G and 3 gives 2G. Any other byte, for
        // example 5 or a negative value, gives UNKNOWN.
        return when {
            networkType.toInt() == 1 -> KartaCamSignalMode.WIFI
            networkType.toInt() == 0 -> KartaCamSignalMode.NETWORK_4G
            networkType.toInt() == 2 -> KartaCamSignalMode.NETWORK_3G
            networkType.toInt() == 3 -> KartaCamSignalMode.NETWORK_2G
            else -> KartaCamSignalMode.UNKNOWN

        }
    }

    /**
     * Created this companionObject needed for TAG used for debugging purposes
     */
    companion object {
        /**
         * Used as the log tag for every Log.d call in this class.
         */
        const val TAG = "BaseKartaDevice"
    }
}

/*
 * Turns BluetoothGattCallback events for one device into RxJava streams: each callback's arguments
 * go into their own PublishSubject, and callers get read-only views of those subjects. After a
 * successful connection it also listens for adapter and ACL broadcasts. When this device's link
 * drops or the adapter turns off, it emits a disconnected state and a disconnect signal,
 * unregisters that listener and disposes the subscriptions handed to bind. The subjects do not
 * replay, so subscribers must be attached before the GATT operation whose result they await.
 */
package com.pridatro.karta.cam.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class RxBluetoothSourcesImpl(
        private val context: Context,
        private val bluetoothDevice: BluetoothDevice
) : BluetoothGattCallback(),
        RxBluetoothSources {

    /**
     * Holds the subscriptions passed to bind. The whole set is disposed on disconnect and
     * recreated on the next bind.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Each subject emits only to current subscribers and keeps no last value.
     */
    private val connectionStateSubject = PublishSubject.create<Triple<BluetoothGatt?, Int, Int>>()
    private val characteristicWriteSubject = PublishSubject.create<Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>>()
    private val characteristicReadSubject = PublishSubject.create<Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>>()
    private val servicesDiscoveredSubject = PublishSubject.create<Pair<BluetoothGatt?, Int>>()
    private val characteristicSubject = PublishSubject.create<Pair<BluetoothGatt?, BluetoothGattCharacteristic?>>()
    private val descriptorWriteSubject = PublishSubject.create<Triple<BluetoothGatt?, BluetoothGattDescriptor?, Int>>()
    private val disconnectSubject = PublishSubject.create<Boolean>()

    private fun onDisconnected(gatt: BluetoothGatt?, receiver: BroadcastReceiver) {
        // Emits a disconnected state with GATT_SUCCESS as the status, whichever broadcast caused
        // it.
        connectionStateSubject.onNext(Triple(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED))
        disconnectSubject.onNext(true)
        context.unregisterReceiver(receiver)
        // Disposal comes last so that subscriptions tied through bind still receive both
        // disconnect emissions before they are cut off.
        disposables?.dispose()
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        connectionStateSubject.onNext(Triple(gatt, status, newState))

        // Only a successful connect registers the receiver. Any other state change only emits the
        // raw event.
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            context.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    when (intent?.action) {
                        BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                            // Broadcasts about other devices, or ones without a device extra, are
                            // ignored.
                            val device = intent.extras?.get(BluetoothDevice.EXTRA_DEVICE) as? BluetoothDevice
                                    ?: return
                            if (device == bluetoothDevice) {
                                onDisconnected(gatt, this)
                            }
                        }
                        BluetoothAdapter.ACTION_STATE_CHANGED -> {
                            // Missing extras fall back to ERROR, which does not match STATE_OFF,
                            // so such broadcasts are ignored.
                            val state = intent.extras?.run {
                                getInt(BluetoothAdapter.EXTRA_STATE)
                            } ?: BluetoothAdapter.ERROR

                            if (state == BluetoothAdapter.STATE_OFF) {
                                onDisconnected(gatt, this)
                            }
                        }
                        else -> {
                            // do nothing
                            Unit
                        }
                    }
                }
            }, IntentFilter().apply {
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                // ACL_CONNECTED is received but falls to the else branch, which does nothing.
                addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            })
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        servicesDiscoveredSubject.onNext(Pair(gatt, status))
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
        characteristicWriteSubject.onNext(Triple(gatt, characteristic, status))
    }

    override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
        characteristicReadSubject.onNext(Triple(gatt, characteristic, status))
    }

    override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
        characteristicSubject.onNext(Pair(gatt, characteristic))
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
        descriptorWriteSubject.onNext(Triple(gatt, descriptor, status))
    }

    override fun connectionState(): Observable<Triple<BluetoothGatt?, Int, Int>> {
        // Triple equality compares gatt, status and state. An identical consecutive event, such as
        // a disconnect callback with GATT_SUCCESS followed by the synthetic one, therefore reaches
        // each subscriber once.
        return connectionStateSubject
            .distinctUntilChanged()
    }

    override fun servicesDiscovered(): Observable<Pair<BluetoothGatt?, Int>> {
        // hide() stops callers from casting back to the subject and emitting into it.
        return servicesDiscoveredSubject.hide()
    }

    override fun characteristicWrite(): Observable<Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>> {
        return characteristicWriteSubject.hide()
    }

    override fun characteristicRead(): Observable<Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>> {
        return characteristicReadSubject.hide()
    }

    override fun characteristic(): Observable<Pair<BluetoothGatt?, BluetoothGattCharacteristic?>> {
        return characteristicSubject.hide()
    }

    override fun descriptorWrite(): Observable<Triple<BluetoothGatt?, BluetoothGattDescriptor?, Int>> {
        return descriptorWriteSubject.hide()
    }

    override fun bind(disposable: Disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // made after a disconnect.
        if (disposables == null || disposables!!.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)
    }

    override fun disconnectObservable(): Observable<Boolean> {
        return disconnectSubject.hide()
    }

    /**
     * Returns itself, because this class is the GATT callback that feeds the subjects.
     */
    override fun asCallback(): RxBluetoothSourcesImpl = this
}

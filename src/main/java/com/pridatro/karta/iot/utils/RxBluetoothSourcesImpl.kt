/*
 * Turns Android's GATT callbacks into RxJava streams. Each callback method pushes its arguments,
 * as a Pair or Triple, into its own PublishSubject, and the accessors expose these as observables.
 * asCallback hands this same object to the Bluetooth stack. After a successful connection, a
 * broadcast receiver watches for the adapter turning off or for this device's link dropping, then
 * calls onDisconnected. PublishSubjects do not replay, so subscribers only see events sent after
 * they subscribe.
 */
package com.pridatro.karta.iot.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class RxBluetoothSourcesImpl(private val context: Context, private val bluetoothDevice: BluetoothDevice) : BluetoothGattCallback(), RxBluetoothSources {
	/**
	 * Carries (gatt, status, newState), both from real callbacks and from the made-up disconnect
	 * in onDisconnected.
	 */
	private val connectionStateSubject = PublishSubject.create<Triple<BluetoothGatt?, Int, Int>>()
	private val characteristicWriteSubject = PublishSubject.create<Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>>()
	private val characteristicReadSubject = PublishSubject.create<Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>>()
	/**
	servicesDiscoveredSubject returns status of onServicesDiscovered
	 */
	private val servicesDiscoveredSubject = PublishSubject.create<Pair<BluetoothGatt?, Int>>()
	private val characteristicSubject = PublishSubject.create<Pair<BluetoothGatt?, BluetoothGattCharacteristic?>>()
	private val descriptorWriteSubject = PublishSubject.create<Triple<BluetoothGatt?, BluetoothGattDescriptor?, Int>>()
	/**
	 * Null until the first bind; after a disconnect disposes it, the next bind creates a new
	 * group.
	 */
	private var disposables: CompositeDisposable? = null
	private val disconnectSubject = PublishSubject.create<Boolean>()

	/**
	 * Sends a GATT_SUCCESS/STATE_DISCONNECTED triple so connectionState subscribers see the drop,
	 * then signals disconnectSubject and unregisters the given receiver. Bound subscriptions are
	 * disposed last, so they still receive both emissions, which are delivered synchronously.
	 */
	private fun onDisconnected(gatt: BluetoothGatt?, broadcastReceiver: android.content.BroadcastReceiver) {
		connectionStateSubject.onNext(Triple(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED))
		disconnectSubject.onNext(true)
		context.unregisterReceiver(broadcastReceiver)
		disposables?.dispose()
	}

	/**
	 * register some receiver for bluetooth state change
	 */
	override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
		connectionStateSubject.onNext(Triple(gatt, status, newState))
		// The receiver is registered only for a successful connect, and each such callback
		// registers a new receiver.
		if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
			val broadcastReceiver = object : android.content.BroadcastReceiver() {
				override fun onReceive(context: Context?, intent: Intent?) {
					when (intent?.action) {
						// Bluetooth adapter turned off.
						BluetoothAdapter.ACTION_STATE_CHANGED -> {
							// With no extras the state is null, so it never equals STATE_OFF and
							// nothing happens; states such as turning-off are also ignored.
							val state = intent.extras?.getInt(BluetoothAdapter.EXTRA_STATE)
							if (state == BluetoothAdapter.STATE_OFF) {
								onDisconnected(gatt, this)
							}
						}
						// This is for safety check when device is disconnecting.
						BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
							// Link drops for other devices are ignored; the compare uses
							// BluetoothDevice equality.
							val device = intent.extras?.get(BluetoothDevice.EXTRA_DEVICE) as? BluetoothDevice
							if (device == bluetoothDevice) {
								onDisconnected(gatt, this)
							}
						}
					}
				}
			}
			val intentFilter = android.content.IntentFilter()
			intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
			intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
			intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
			context.registerReceiver(broadcastReceiver, intentFilter)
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

	override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: android.bluetooth.BluetoothGattDescriptor?, status: Int) {
		descriptorWriteSubject.onNext(Triple(gatt, descriptor, status))
	}

	/**
	 * distinctUntilChanged drops a triple equal to the one just before it. For example, a real
	 * (gatt, GATT_SUCCESS, STATE_DISCONNECTED) followed by the made-up identical one reaches
	 * subscribers once.
	 */
	override fun connectionState(): Observable<Triple<BluetoothGatt?, Int, Int>> = connectionStateSubject.distinctUntilChanged()

	/**
	 * hide() keeps callers from casting back to the subject and emitting into it.
	 */
	override fun servicesDiscovered(): Observable<Pair<BluetoothGatt?, Int>> = servicesDiscoveredSubject.hide()

	override fun characteristicWrite(): Observable<Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>> = characteristicWriteSubject.hide()

	override fun characteristicRead(): Observable<Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>> = characteristicReadSubject.hide()

	override fun characteristic(): Observable<Pair<BluetoothGatt?, BluetoothGattCharacteristic?>> = characteristicSubject.hide()

	override fun descriptorWrite(): Observable<Triple<BluetoothGatt?, BluetoothGattDescriptor?, Int>> = descriptorWriteSubject.hide()

	override fun disconnectObservable(): Observable<Boolean> = disconnectSubject.hide()

	override fun bind(disposable: Disposable) {
		// A disposed CompositeDisposable would dispose anything added to it at once, so a new one
		// is created here.
		if (disposables == null || disposables?.isDisposed == true) {
			disposables = CompositeDisposable()
		}
		disposables?.add(disposable)
	}

	/**
	 * Pass this to the Bluetooth stack as the callback when connecting.
	 */
	override fun asCallback(): RxBluetoothSourcesImpl = this
}

/*
 * Gives subclass activities a device id read from the launching intent and a custom action bar
 * bound to a view model for that id. Subclasses must call super.onCreate first so deviceId is set
 * before they use vmFactory or getDevice, and the action bar model is released in onDestroy.
 */
package com.pridatro.karta.cam.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.ui.base.rx.RxActivity
import com.pridatro.karta.cam.ui.databinding.KartacamActionBarBinding
import com.pridatro.karta.cam.ui.utils.parseDeviceIdIntent
import com.pridatro.karta.cam.ui.viewmodel.ActionBarViewModel
import com.pridatro.karta.cam.ui.viewmodel.ActionBarVmFactory
import com.pridatro.karta.cam.ui.viewmodel.DeviceIdVmFactory

abstract class DeviceIdActivity : RxActivity() {

    /**
     * Internal and mutable so subclasses can reset it; reading it before onCreate throws because
     * it is lateinit.
     */
    internal lateinit var deviceId: String

    private lateinit var actionBarVm: ActionBarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceId = parseDeviceIdIntent(intent)
        initActionBar()
    }

    /**
     * A new factory is built on each access with the current deviceId, so a changed id reaches
     * every later caller.
     */
    protected val vmFactory: DeviceIdVmFactory
        get() = DeviceIdVmFactory(application, deviceId)

    private fun initActionBar() {
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        val actionBarBinding = KartacamActionBarBinding.inflate(layoutInflater)
        // shouldActionBarShowStatus is called during super.onCreate, so an override must not rely
        // on subclass state set after that call.
        val vmFactory = ActionBarVmFactory(application, deviceId, shouldActionBarShowStatus())
        // Created directly from the factory rather than through ViewModelProvider, so it lives
        // only as long as this activity instance and is cleaned up in onDestroy.
        actionBarVm = vmFactory.create(ActionBarViewModel::class.java)
        actionBarBinding.lifecycleOwner = this
        actionBarBinding.actionBarVm = actionBarVm
        supportActionBar?.setCustomView(
            actionBarBinding.root,
            ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        actionBarVm.onDestroy()
    }

    protected open fun shouldActionBarShowStatus() = true

    /**
     * An id missing from deviceMap yields null rather than throwing.
     */
    protected fun getDevice() = KartaCamManager.deviceMap[deviceId] as KartaCamDevice?
}

package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

import com.fenvovel.osv.kartacam.model.KartaCamSignalMode
import com.fenvovel.osv.kartacam.model.KartaCamSignalStrength

/**
 * Used to inject the needed data for each card from KartaCam settings screen.
 */
data class KCamSettingsData(val isConnected: Boolean,
                            val isCharging: Boolean = false,
                            val id: String,
                            val gpsStatus: Int,
                            val signalMode: KartaCamSignalMode,
                            val signalStrength: KartaCamSignalStrength,
                            val batteryLevel: Byte,
                            val usedStorage: Int = 0,
                            val totalStorage: Int = 0,
                            val iconDescriptionId: Int = 0,
                            val isMaster: Boolean = false,
                            val groupId: Long? = null,
                            val errorStatus: KartaCamSettingsErrorStatus? = null)

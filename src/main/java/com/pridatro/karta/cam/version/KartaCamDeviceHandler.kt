/*
 * Marker type: a version-specific handler is anything that is a KartaCamDevice.
 */
package com.pridatro.karta.cam.version

import com.pridatro.karta.cam.device.KartaCamDevice

interface KartaCamDeviceHandler: KartaCamDevice

/*
 * Signals, without details, that provider status may have changed; implementations re-query each
 * provider's state themselves.
 */
package com.pridatro.location.provider.status

interface ProviderListener {
    fun onProviderStatusChanged()
}

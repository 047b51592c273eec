/*
 * Tracks which location providers are enabled and notifies registered ProviderStatusListeners when
 * the system broadcasts a change. One BroadcastReceiver is registered lazily by the first
 * addListener and unregistered when the last listener is removed. On each provider or mode change
 * broadcast, the receiver calls providerListener, which re-queries every provider each listener
 * asked for and gives that listener a fresh status map. The listener map and the receiver field
 * are guarded by a read-write lock: add and remove take the write lock, and dispatch takes the
 * read lock.
 */
package com.pridatro.location.provider.status

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import com.pridatro.location.model.Provider
import com.pridatro.location.util.isGreaterThanOrEqualToKitKat
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

internal class LocationProviderStatusImpl(private val context: Context,
                                          private val locationManager: LocationManager =
                                                  context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    : LocationProviderStatus {

    internal var providerStatusBroadcastReceiver: BroadcastReceiver? = null

    /**
     * Holds one entry per listener; adding the same listener again replaces its provider list
     * rather than registering it twice.
     */
    internal val providerStatusListenerMap: HashMap<ProviderStatusListener, List<Provider>> = HashMap()

    private val providerStatusLock = ReentrantReadWriteLock()

    internal val providerListener: ProviderListener = object : ProviderListener {
        override fun onProviderStatusChanged() {
            providerStatusLock.read {
                // Keys are copied to a set before iterating. Each listener receives statuses only
                // for its own providers, evaluated at the moment of dispatch.
                providerStatusListenerMap.keys.toSet().forEach { listener ->
                    providerStatusListenerMap[listener]?.let { providers ->
                        val providerStatusMap = HashMap<Provider, Boolean>()
                        providers.forEach { providerStatusMap[it] = isProviderAvailable(it.providerName) }
                        listener.onProviderStatusChange(providerStatusMap)
                    }
                }
            }
        }
    }

    override fun addListener(providers: List<Provider>, providerStatusListener: ProviderStatusListener) {
        providerStatusLock.write {
            // The receiver is created and registered only while the field is null; later calls
            // just add to the map.
            if (providerStatusBroadcastReceiver == null) {
                providerStatusBroadcastReceiver = createProviderStatusBroadcastReceiver()

                val filter = IntentFilter()
                filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
                // MODE_CHANGED_ACTION is added only when isGreaterThanOrEqualToKitKat is true, and
                // onReceive repeats the same check before dispatching.
                if (isGreaterThanOrEqualToKitKat()) {
                    filter.addAction(LocationManager.MODE_CHANGED_ACTION)
                }
                context.registerReceiver(providerStatusBroadcastReceiver, filter)
            }
            providerStatusListenerMap.put(providerStatusListener, providers)
        }
    }

    override fun removeListener(providerStatusListener: ProviderStatusListener) {
        providerStatusLock.write {
            val providers = providerStatusListenerMap.remove(providerStatusListener)
            // Only removing a listener that was actually registered can unregister the receiver.
            // Removing the last one unregisters the receiver and clears the field, so the next
            // addListener registers a fresh one.
            if (providers != null) {
                if (providerStatusListenerMap.isEmpty()) {
                    context.unregisterReceiver(providerStatusBroadcastReceiver)
                    providerStatusBroadcastReceiver = null
                }
            }
        }
    }

    override fun getLocationProviders(enabledOnly: Boolean): List<Provider> {
        val providers: MutableList<Provider> = mutableListOf()
        // Provider names that convertToProvider does not map, such as the fused provider, are
        // dropped, so this list can be shorter than what LocationManager reports.
        locationManager.getProviders(enabledOnly).forEach { providerString ->
            convertToProvider(providerString)?.let {
                providers.add(it)
            }
        }
        return providers
    }

    override fun isLocationProviderAvailable(provider: Provider): Boolean = isProviderAvailable(provider.providerName)

    /**
     * SecurityException and IllegalArgumentException from isProviderEnabled are treated as
     * disabled, so status checks return false instead of throwing in those cases.
     */
    private fun isProviderAvailable(provider: String): Boolean {
        val isEnabled = try {
            locationManager.isProviderEnabled(provider)
        } catch (e: SecurityException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
        return isEnabled
    }

    private fun createProviderStatusBroadcastReceiver() = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION ||
                    isGreaterThanOrEqualToKitKat() && intent.action == LocationManager.MODE_CHANGED_ACTION) {
                providerListener.onProviderStatusChanged()
            }
        }
    }

    private fun convertToProvider(providerName: String?): Provider? {
        return when (providerName) {
            LocationManager.GPS_PROVIDER -> Provider.GPS
            LocationManager.NETWORK_PROVIDER -> Provider.NETWORK
            LocationManager.PASSIVE_PROVIDER -> Provider.PASSIVE
            else -> null
        }
    }

}

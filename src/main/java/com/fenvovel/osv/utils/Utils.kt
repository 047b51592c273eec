@file:JvmName("Utils")

package com.fenvovel.osv.utils

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.BatteryManager
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.fenvovel.osv.R
import com.fenvovel.osv.common.dialog.KVDialog
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.data.user.model.User
import com.pridatro.mapsdk.geometry.LatLng
import kotlinx.coroutines.flow.first

/**
 * Battery level, in percent, under which recording is stopped unless the phone is charging.
 */
private const val BATTERY_CRITICAL_LEVEL = 10

/**
 * @return true when the signed-in user is a partner (has a Jarvis sign-in).
 */
fun isPartner(userRepository: UserRepository): Boolean = userRepository.getUserBlocking().isPartner()

/**
 * @return true when this user is a partner (has a Jarvis sign-in).
 */
fun User?.isPartner(): Boolean = this?.jarvisDetails != null

/**
 * Reads a value of the Preferences Data Store, [defaultValue] when it is not set.
 */
suspend fun <T> getDataStore(context: Context, key: Preferences.Key<T>, defaultValue: T): T {
    // Reads one snapshot of the store rather than observing it. The call suspends until the store
    // has loaded.
    return PreferencesDataStore.getDataStore(context).data.first()[key] ?: defaultValue
}

/**
 * Writes a value to the Preferences Data Store.
 */
suspend fun <T> Context.saveDataStore(key: Preferences.Key<T>, value: T) {
    // The change is written as one transaction; the call suspends until it is persisted.
    PreferencesDataStore.getDataStore(this).edit { it[key] = value }
}

/**
 * Tells the user that the session expired (the user is already signed out) and takes them to the
 * screen shown while nobody is signed in, from where they sign in again.
 */
fun showSessionExpiredDialog(navController: NavController, context: Context?) {
    // With no context, neither the dialog nor the navigation happens.
    context ?: return
    KVDialog.Builder(context)
        .setTitleResId(R.string.session_expired_title)
        .setInfoResId(R.string.session_expired_message)
        .setPositiveButton(R.string.ok_label) {
            it.dismiss()
            // Popping up to the graph's own id, inclusive, empties the back stack. Back from the
            // pre-login screen then cannot return to a screen of the expired session.
            navController.navigate(R.id.preLoginFragment, null, NavOptions.Builder().setPopUpTo(navController.graph.id, true).build())
        }
        .build()
        .show()
}

/**
 * @return true unless the battery of the battery-changed broadcast is at the critical level and
 * not charging.
 */
fun isBatteryAcceptable(intent: Intent): Boolean {
    val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
    // A full battery counts as charging, so a phone left on the charger at 100% never fails the
    // check.
    val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
    // A missing level or scale, or a zero scale that would divide by zero, is taken as acceptable,
    // so recording is not stopped on incomplete data.
    if (level < 0 || scale <= 0) {
        return true
    }
    // Integer percent, truncated: level 21 on scale 200 gives 10, which is not above 10, so it is
    // not acceptable.
    return charging || level * 100 / scale > BATTERY_CRITICAL_LEVEL
}

/**
 * @return a hash of the location's coordinates, equal for locations at the same point.
 */
fun hashCodeFromCoord(location: Location): Int = 31 * location.latitude.hashCode() + location.longitude.hashCode()

/**
 * @return a location at the given coordinates.
 */
@Suppress("FunctionName")
fun Location(latitude: Double, longitude: Double): Location {
    val location = Location("")
    location.latitude = latitude
    location.longitude = longitude
    return location
}

/**
 * @return the location of this map point.
 */
fun LatLng.toLocation(): Location = Location(latitude, longitude)

package com.fenvovel.osv.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/**
 * Utility for permission requester.
 *
 * @param context The context used to check permissions.
 * @param isPermissionPermanentlyDeclined A lambda that takes a permission name (String) and returns a Boolean
 * indicating whether the permission has been permanently declined.
 */
class PermissionRequester private constructor(val context: Context,
                                              val isPermissionPermanentlyDeclined: (String) -> Boolean) {
  /**
   * Holds only the callback for the latest request, since each new request replaces it; results
   * for an earlier request are routed to whichever callback is current.
   */
  private var permissionRequestCallback: (Map<String, Boolean>) -> Unit = {}
  /**
   * Assigned only by the build factories, because registerForActivityResult must be called before
   * the activity or fragment is started.
   */
  private lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>

  /**
   * Initiates the Bluetooth permissions request.
   *
   * @param showDeclineDialog A callback to show a dialog when permissions are declined.
   * @param requestCallback A callback to handle the result of the permissions request.
   */
  fun requestBluetoothPermissions(
      showDeclineDialog: (Boolean, () -> Unit) -> Unit,
      requestCallback: (Boolean) -> Unit
  ) {
    val bluetoothPermissions = getBluetoothPermissions()
    // The list is built again for the request; the first copy is kept for checking which
    // permission is still missing after a denial.
    requestMultiplePermissions(getBluetoothPermissions()) { isGranted ->
      if (!isGranted) {
        // Only the first permission that is still not granted decides whether the dialog reports a
        // permanent decline.
        bluetoothPermissions
          .map { permission ->
            permission to (ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
          }
          .firstOrNull { !it.second }
          ?.let { permissionNotGranted ->
            showDeclineDialog(isPermissionPermanentlyDeclined(permissionNotGranted.first)) {
              // The dialog's retry action restarts the whole flow with the same callbacks, so
              // repeated denials can show the dialog again.
              requestBluetoothPermissions(showDeclineDialog, requestCallback)
            }
          }
      } else {
        // On denial requestCallback is never called; the caller is told only through
        // showDeclineDialog.
        requestCallback(true)
      }
    }
  }

  /**
   * Initiates the location permissions request.
   *
   * @param requestCallback A callback to handle the result of the permissions request.
   */
  fun requestLocationPermissions(requestCallback: (Boolean) -> Unit) {
    requestMultiplePermissions(getLocationPermissions(), requestCallback)
  }

  /**
   * Initiates the Wifi permissions request.
   *
   * @param requestCallback A callback to handle the result of the permissions request.
   */
  fun requestWifiPermissions(requestCallback: (Boolean) -> Unit) {
    requestMultiplePermissions(getWifiPermissions(), requestCallback)
  }

  /**
   * Initiates the request for a specific permission.
   *
   * @param permission The permission to be requested.
   * @param requestCallback A callback to handle the result of the permissions request.
   */
  fun requestPermission(permission: String, requestCallback: (Boolean) -> Unit) {
    requestMultiplePermissions(listOf(permission), requestCallback)
  }

  /**
   * Initiates the multiple permissions request.
   *
   * @param map A map where the keys are permissions and the values are callbacks to be executed based on the permission result.
   */
  fun requestMultiplePermissions(map: Map<String, (Boolean) -> Unit>) {
    // Drops any pending callback so a late result from an earlier launch cannot reach these
    // callbacks.
    clearPermissions()
    val filteredPermissions = mutableMapOf<String, (Boolean) -> Unit>()
    map.forEach { permission ->
      val isPermissionGranted = PermissionUtils.isPermissionGranted(context, permission.key)
      if (isPermissionGranted) {
        // Already granted permissions are answered at once and are left out of the launch.
        permission.value.invoke(true)
      } else {
        filteredPermissions[permission.key] = permission.value
      }
    }
    createRequestCallback(filteredPermissions)
    // This launch still runs when every permission was granted, and then it carries an empty
    // array.
    permissionsLauncher.launch(filteredPermissions.keys.toTypedArray())
  }

  /**
   * Initiates the request for multiple permissions.
   *
   * @param permissions A list of permissions to be requested.
   * @param requestCallback A callback to handle the result of the permissions request.
   */
  private fun requestMultiplePermissions(permissions: List<String>, requestCallback: (Boolean) -> Unit) {
    // Drops any pending callback so a late result from an earlier launch cannot reach this
    // callback.
    clearPermissions()
    val clonedPermissions = ArrayList<String>()
    clonedPermissions.addAll(filterNotGrantedPermissions(permissions))
    // When nothing is left to ask for, the callback runs at once with true and nothing is
    // launched. Below Android S the Bluetooth list is empty, so this path is always taken.
    if (clonedPermissions.isEmpty()) {
      requestCallback.invoke(true)
      return
    }
    createRequestCallback(clonedPermissions, requestCallback)
    permissionsLauncher.launch(clonedPermissions.toTypedArray())
  }

  /**
   * Clears the current permission request callback.
   */
  private fun clearPermissions() {
    permissionRequestCallback = {}
  }

  /**
   * Creates the permission request callback for a map of permissions.
   *
   * @param permissions A map where the keys are permissions and the values are callbacks to be executed based on the permission result.
   */
  private fun createRequestCallback(permissions: Map<String, (Boolean) -> Unit>) {
    // A permission missing from the result map counts as denied.
    permissionRequestCallback = { returnValue: Map<String, Boolean> ->
      permissions.keys.forEach { key ->
        permissions[key]?.invoke(returnValue[key] ?: false)
      }
    }
  }

  /**
   * Creates the permission request callback for a list of permissions.
   *
   * @param permissions A list of permissions.
   * @param requestCallback A callback to handle the result of the permissions request.
   */
  private fun createRequestCallback(permissions: List<String>, requestCallback: (Boolean) -> Unit) {
    // Reports true only if every requested permission is granted; with permissions A and B and
    // result {A=true, B=false}, the callback gets false.
    permissionRequestCallback = { returnValue: Map<String, Boolean> ->
      var result = true
      for (entry in permissions) {
        // A missing entry fails this check, so an absent result counts as denied.
        if (returnValue[entry] != true) {
          result = false
          break
        }
      }
      requestCallback.invoke(result)
    }
  }

  /**
   * A list of location permissions.
   */
  private fun getLocationPermissions() = listOf(
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION
  )

  /**
   * A list of wifi permissions.
   */
  private fun getWifiPermissions() = listOf(
      Manifest.permission.ACCESS_WIFI_STATE,
      Manifest.permission.CHANGE_WIFI_STATE
  )

  /**
   * A list of Bluetooth permissions.
   */
  private fun getBluetoothPermissions(): MutableList<String> {
    // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from Android S onward.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      arrayListOf(
          Manifest.permission.BLUETOOTH_SCAN,
          Manifest.permission.BLUETOOTH_CONNECT
      )
    } else {
      // Below S no runtime Bluetooth permission is asked for, and the request reports granted
      // straight away.
      arrayListOf()
    }
  }

  /**
   * Filters the given list of permissions to return only those that are not granted.
   *
   * @param permissions The list of permissions to filter.
   * @return A list of permissions that are not granted.
   */
  private fun filterNotGrantedPermissions(permissions: List<String>): List<String> {
    return permissions.filterNot { PermissionUtils.isPermissionGranted(context, it) }
  }

  companion object {
    const val PACKAGE = "package"

    /**
     * Creates a `PermissionRequester` instance for a `ComponentActivity`.
     *
     * @param activity The `ComponentActivity` for which to create the `PermissionRequester`.
     * @return A `PermissionRequester` configured for the given activity.
     */
    fun build(activity: ComponentActivity): PermissionRequester {
      // Registration happens in the factory so that it comes before the activity reaches STARTED.
      // The result forwards to whatever callback is current when it arrives.
      return PermissionRequester(activity, activity.isPermissionPermanentlyDenied()).apply {
        permissionsLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
          permissionRequestCallback(permissions)
        }
      }
    }

    /**
     * Creates a `PermissionRequester` instance for a `Fragment`.
     *
     * @param fragment The `Fragment` for which to create the `PermissionRequester`.
     * @return A `PermissionRequester` configured for the given fragment.
     */
    fun build(fragment: Fragment): PermissionRequester {
      // requireContext throws if the fragment is not attached, so build must run after attach and
      // before the fragment starts.
      return PermissionRequester(fragment.requireContext(), fragment.isPermissionPermanentlyDenied()).apply {
        permissionsLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
          permissionRequestCallback(permissions)
        }
      }
    }
  }
}

package com.fenvovel.osv.ui.fragment.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.fenvovel.osv.R
import com.fenvovel.osv.common.dialog.KVDialog

/**
 * The dialog shown when the Bluetooth permissions that a KartaCam connection needs are refused.
 */
class BluetoothRationaleDialogFragment {

    companion object {
        /**
         * @param required true when the permission is refused for good: the dialog then leads to
         * the app's system settings, where only the user can grant it. Otherwise it tells why
         * the permission is needed and [action] asks for it again.
         */
        fun getDialog(context: Context, required: Boolean, action: () -> Unit): KVDialog {
            // Both versions share the title and a Cancel button that only dismisses.
            val builder = KVDialog.Builder(context)
                .setTitleResId(R.string.bluetooth_permission_title)
                .setIconLayoutVisibility(false)
                .setNegativeButton(R.string.cancel) { it.dismiss() }
            return if (required) {
                builder.setInfoResId(R.string.bluetooth_permission_settings_info)
                    .setPositiveButton(R.string.open_settings) {
                        it.dismiss()
                        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from a context
                        // that need not be an activity.
                        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }.build()
            } else {
                builder.setInfoResId(R.string.bluetooth_permission_rationale)
                    .setPositiveButton(R.string.ok_label) {
                        // The dialog is dismissed before action runs, so action may open another
                        // dialog or a permission request.
                        it.dismiss()
                        action()
                    }.build()
            }
        }
    }
}

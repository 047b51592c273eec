/*
 * Supplies the body of a lazy list of nearby devices. For every device id, it renders the
 * fragment's DeviceItem row with the same shared connection state, followed by a full-width thin
 * separator.
 */
package com.fenvovel.osv.kartacam.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier

import com.fenvovel.osv.kartacam.ui.model.ConnectionState
import com.fenvovel.osv.ui.theme.ColorSymbols

import kotlin.jvm.functions.Function1

internal class ScanNearbyDevicesFragmentDeviceListClosure1x2(
        private val devices: List<String>,
        private val fragment: ScanNearbyDevicesFragment,
        private val connectionState: ConnectionState,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The count is read once when the list body runs, and rows look up devices by index. Every
        // row, including the last, gets a divider after it.
        lazyListScope.items(
                count = devices.size,
                itemContent = { index ->
                    fragment.DeviceItem(devices[index], connectionState)
                    val dividerColor = ColorSymbols.SEPARATOR_THIN.value
                    Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = dividerColor
                    )
                }
        )
    }
}

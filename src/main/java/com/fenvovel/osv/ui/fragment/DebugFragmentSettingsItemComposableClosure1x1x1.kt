/*
 * A suspend action that only calls the item's onClick and ignores the scope.
 */
package com.fenvovel.osv.ui.fragment

import kotlinx.coroutines.CoroutineScope

class DebugFragmentSettingsItemComposableClosure1x1x1(
    private val item: DebugFragment.PrefSettingsItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        item.onClick()
    }
}

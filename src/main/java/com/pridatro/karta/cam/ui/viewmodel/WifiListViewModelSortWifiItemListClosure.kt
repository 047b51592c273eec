/*
 * Comparator used by sortWifiItemList. Within each group a larger level sorts first, because the
 * result is p2.level minus p1.level: with p1 at -50 and p2 at -70, -70 - (-50) = -20, so p1 comes
 * first. A null saved flag counts as false.
 */
package com.pridatro.karta.cam.ui.viewmodel

// Orders active networks first, then saved ones, then by band and signal level.
internal object WifiListViewModelSortWifiItemListClosure : (WifiRegularItemViewModel, WifiRegularItemViewModel) -> Int {

    override fun invoke(p1: WifiRegularItemViewModel, p2: WifiRegularItemViewModel): Int {
        val p1Status = p1.isActiveWifiStatus()
        val p2Status = p2.isActiveWifiStatus()

        val p1Saved = p1.savedObservable.get() ?: false
        val p2Saved = p2.savedObservable.get() ?: false

        return when {
            p1Status && !p2Status -> -1
            p2Status && !p1Status -> 1
            p2Status && p1Status -> p2.level - p1.level
            p1Saved && !p2Saved -> -1
            !p1Saved && p2Saved -> 1
            p1Saved && p2Saved -> p2.level - p1.level
            // Among inactive, unsaved items, non-5G ones sort before 5G ones.
            p1.is5G && !p2.is5G -> 1
            !p1.is5G && p2.is5G -> -1
            else -> p2.level - p1.level
        }
    }
}

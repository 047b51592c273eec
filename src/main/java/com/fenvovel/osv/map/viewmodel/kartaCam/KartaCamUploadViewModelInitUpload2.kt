/*
 * Function object that maps any Throwable to the pair (0, 0).
 */
package com.fenvovel.osv.map.viewmodel.kartaCam

private object KartaCamUploadViewModelInitUpload2 : (Throwable) -> Pair<Long, Long> {
    override fun invoke(it: Throwable) = Pair(0L, 0L)
}

/*
 * resetGroupData uses this when the group has no member info yet. Both callbacks end in the same
 * stats subscription, so conversion reads whatever memberInfo holds after caching, and members
 * without info become placeholder entries.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

import com.fenvovel.osv.kartacam.GroupCameraDevice
import com.fenvovel.osv.utils.Log

import kotlinx.coroutines.CoroutineScope

/**
 * Caches the member info of [groupCameraDevice] and afterwards subscribes to its stats,
 * also when caching fails.
 */
internal class KartaCamSettingsViewModelResetGroupDataClosure(
  private val groupCameraDevice: GroupCameraDevice,
  private val viewModel: KartaCamSettingsViewModel
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    groupCameraDevice.cacheDeviceMemberInfo(
      {
        groupCameraDevice.subscribeStatsObserver(viewModel.getGroupStatsObserver(groupCameraDevice))
      },
      { throwable ->
        Log.d(
          "KartaCamSettingsViewModel",
          "getDeviceMemberInfo. Status: error. Message: ${throwable.message}"
        )
        // On failure the subscription still happens, which gives placeholder entries instead of
        // leaving no data.
        groupCameraDevice.subscribeStatsObserver(viewModel.getGroupStatsObserver(groupCameraDevice))
      }
    )
  }
}

/*
 * Lays out one status element per camera entry in a full-width, 16dp-padded column. Each element
 * is drawn by the fragment's MultipleCameraStatusElement, which gets the entry and its index. An
 * entry flagged as master gets the master label resource, and any other entry passes 0.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KCamSettingsData

class GroupKartaCamStatsViewContent(private val camStats: List<KCamSettingsData>, private val fragment: KartaCamSettingsFragment) {

  @Composable
  operator fun invoke() {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      camStats.forEachIndexed { index, kCamSettingsData ->
        fragment.MultipleCameraStatusElement(if (kCamSettingsData.isMaster) R.string.master else 0, kCamSettingsData, index)
        // Spacers go only between elements, so with three entries indices 0 and 1 get a 20dp gap
        // after them and index 2 does not. An empty list draws an empty column.
        if (index != camStats.size - 1) {
          Spacer(modifier = Modifier.height(20.dp))
        }
      }
    }
  }
}

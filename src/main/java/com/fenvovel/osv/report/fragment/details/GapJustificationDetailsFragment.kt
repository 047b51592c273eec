/*
 * Shows a scrollable, Compose-drawn list of gap justification issues inside a fragment. The item
 * list is built once from GapJustificationItemFactory when the fragment instance is created.
 * onCreateView hands that list to a ComposeView whose content is GapJustificationDetailsScreen, a
 * Scaffold with a back toolbar. Each item is drawn by GapJustificationItem as an icon beside a
 * title and description. The toolbar's back click calls the activity's onBackPressed.
 */
package com.fenvovel.osv.report.fragment.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenvovel.osv.R
import com.fenvovel.osv.common.model.base.KVBaseFragment
import com.fenvovel.osv.common.toolbar.KVToolbar
import com.fenvovel.osv.common.toolbar.ToolbarSettings
import com.fenvovel.osv.report.model.GapJustificationIssueItem
import com.fenvovel.osv.report.model.GapJustificationItemFactory
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorText
import com.fenvovel.osv.ui.theme.KartaViewTheme

class GapJustificationDetailsFragment : KVBaseFragment() {

  /**
   * Built once per fragment instance, so every recreated view shows the same list without calling
   * the factory again.
   */
  private val reportData = GapJustificationItemFactory.provideGapJustificationDetailsItems()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // requireContext() throws if the fragment is detached, which cannot happen while onCreateView
    // runs.
    return ComposeView(requireContext()).apply {
      setContent {
        GapJustificationDetailsScreen(reportData)
      }
    }
  }

  @Composable
  fun GapJustificationDetailsScreen(items: List<GapJustificationIssueItem>) {
    // The Column takes the Scaffold's paddingValues so content starts below the top bar, and
    // verticalScroll lets a list taller than the screen scroll.
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = ColorBackground.PRIMARY.value,
        topBar = {
          ComposeCommon.KVToolbarCompose(
              iconResId = R.drawable.vector_back_black,
              titleId = R.string.issue_report_explained_title,
              onBackClick = { activity?.onBackPressed() }
          )
        },
        content = { paddingValues ->
          Column(modifier = Modifier.padding(paddingValues).verticalScroll(rememberScrollState())) {
            // All items are composed at once, in list order. An empty list leaves only the
            // toolbar.
            items.forEach { item -> GapJustificationItem(item) }
          }
        })
  }

  @Composable
  fun GapJustificationItem(item: GapJustificationIssueItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.Top,
    ) {
      // A null contentDescription marks the icon as decorative for accessibility. CenterVertically
      // overrides the Row's Top alignment, so the icon stays centred beside a multi-line
      // description.
      Image(
          painter = painterResource(id = item.iconId),
          modifier = Modifier
              .align(Alignment.CenterVertically)
              .size(40.dp),
          contentDescription = null,
      )
      Column(
          modifier = Modifier.padding(start = 16.dp, end = 16.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
      ) {
        Text(
            text = stringResource(id = item.titleId),
            style = MaterialTheme.typography.subtitle1,
        )
        // The title and description come from resource ids looked up when the row is composed, so
        // an invalid id in an item makes stringResource throw.
        Text(
            text = stringResource(id = item.descriptionMessageId),
            modifier = Modifier.padding(top = 5.dp),
            color = ColorText.SECONDARY.value,
            style = MaterialTheme.typography.body2,
        )
      }
    }
  }

  /**
   * The preview reads the same instance-level reportData, so it shows the factory's real items.
   */
  @Preview
  @Composable
  fun previewReportIssueExplainedScreen() {
    KartaViewTheme {
      GapJustificationDetailsScreen(reportData)
    }
  }

  override fun getToolbarSettings(kvToolbar: KVToolbar): ToolbarSettings? {
    return null
  }

  override fun handleBackPressed(): Boolean {
    return false
  }

  companion object {
    @JvmStatic
    fun newInstance(): GapJustificationDetailsFragment {
      return GapJustificationDetailsFragment()
    }
  }
}

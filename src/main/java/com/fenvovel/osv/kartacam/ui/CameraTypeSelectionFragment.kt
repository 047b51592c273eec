/*
 * Shows a screen where the user picks one of three camera models, then opens the barcode scanner
 * with the chosen model. The fragment's view is a ComposeView holding a toolbar and a two-column
 * grid of tappable cards. A tap on any card reaches openScreen, which packs the device type and
 * the useFragmentManager flag into a Bundle and hands it to the inherited openScreen.
 */
package com.fenvovel.osv.kartacam.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenvovel.osv.R
import com.fenvovel.osv.kartacam.DeviceType
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.theme.ColorBackground

class CameraTypeSelectionFragment : KartaConnectionFragmentBase() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The whole view is built in Compose, so no layout inflation happens and the inflater and
    // container parameters go unused.
    return ComposeView(requireContext()).apply {
      setContent {
        CameraTypeLayout()
      }
    }
  }

  @Composable
  private fun CameraTypeLayout() {
    Column(modifier = Modifier
      .fillMaxSize()
      .background(ColorBackground.PRIMARY.value)) {
      // The back lambda is remembered with the Column's receiver as key, so recomposition reuses
      // one lambda instance instead of building a new one each pass.
      ComposeCommon.KVToolbarComposeWithText(imageResId = R.drawable.vector_back_black, titleId = stringResource(id = R.string.select_your_camera), arrayListOf(), onBackPress = remember(this) { { navigateBack() } })
      // With two fixed columns, the three items fill the first row, and the third card sits alone
      // at the start of a second row.
      LazyVerticalGrid(GridCells.Fixed(2), modifier = Modifier.padding(start = 24.dp, top = 44.dp, end = 24.dp)) {
        item {
          CameraTypeItem(R.drawable.karta_cam_1, R.string.karta_cam_model_one_plus) { openScreen(DeviceType.ONE_PLUS) }
        }
        item {
          CameraTypeItem(R.drawable.karta_cam_2, R.string.karta_cam_model_x) { openScreen(DeviceType.X) }
        }
        item {
          CameraTypeItem(R.drawable.karta_cam_3, R.string.karta_cam_model_f) { openScreen(DeviceType.F) }
        }
      }
    }
  }

  @Composable
  private fun CameraTypeItem(@DrawableRes id: Int, @StringRes name: Int, onClick: () -> Unit) {
    // Padding comes before background, so each card's coloured area is inset 8dp within its 196dp
    // cell, which leaves a gap between neighbouring cards.
    Column(modifier = Modifier
      .fillMaxWidth()
      .height(196.dp)
      .padding(8.dp)
      .clickable(onClick = remember(onClick) { { onClick() } })
      .clip(RoundedCornerShape(8.dp))
      .background(ColorBackground.SECONDARY.value),
      horizontalAlignment = Alignment.CenterHorizontally) {
      // The two weighted spacers split the leftover height equally, one above the image and one
      // below it, which keeps the image centred between the card's top and its label.
      Spacer(
        modifier = Modifier
          .weight(1f)
          .defaultMinSize(minHeight = 24.dp))
      Image(
        painter = painterResource(id = id),
        contentDescription = "",
        modifier = Modifier
          .size(100.dp)
        )
      Spacer(modifier = Modifier
        .weight(1f))
      Text(
        text = stringResource(id = name)
      )
      Spacer(
        modifier = Modifier
          .height(16.dp))
    }
  }

  private fun openScreen(deviceType: DeviceType) {
    // The bundle keys are string literals, so any code that reads these arguments has to use
    // exactly the same names.
    openScreen(R.id.barcodeScannerFragment, BarcodeScannerFragment(), BarcodeScannerFragment.TAG, Bundle().apply {
      putBoolean("use_fragment_manager", useFragmentManager)
      putParcelable("key_device_type", deviceType)
    })
  }

  companion object {
    val TAG = "CameraTypeSelectionFragment"

    fun newInstance() =
      CameraTypeSelectionFragment().apply {
        // The arguments are attached before the fragment is returned, so they are already present
        // when the fragment is first added.
        arguments = getUseKeyManagerBundle()
      }
  }
}

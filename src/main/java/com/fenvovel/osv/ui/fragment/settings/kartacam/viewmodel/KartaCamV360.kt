/*
 * Wraps the group's position-keyed map as given; the view model fills it in FRONT, BACK, LEFT,
 * RIGHT order.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

import androidx.annotation.DrawableRes
import com.fenvovel.osv.R

import java.util.HashMap

class KartaCamV360(
  @DrawableRes descriptionImage: Int = R.drawable.kcam_v360,
  stats: HashMap<Byte, KCamSettingsData>
) : KartaCamData(
  R.string.kartacam_360,
  descriptionImage,
  0.8f,
  stats
)

/*
 * Wraps one camera's settings data with the kartacam_2 title and image, stored under the FRONT
 * position key that the view model reads.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

import androidx.annotation.DrawableRes
import com.pridatro.karta.cam.device.GroupPosition
import com.fenvovel.osv.R

class KartaCamV2(
  @DrawableRes descriptionImage: Int = R.drawable.kcam_v2,
  stats: KCamSettingsData
) : KartaCamData(
  R.string.kartacam_2,
  descriptionImage,
  0.3f,
  hashMapOf(Pair(GroupPosition.FRONT.position, stats))
)

/*
 * Pairs a network name with a drawable icon, which is a lock by default.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel

import androidx.annotation.DrawableRes
import com.fenvovel.osv.R

class KCamWifiItem(val name: String, @DrawableRes val iconId: Int = R.drawable.ic_lock)

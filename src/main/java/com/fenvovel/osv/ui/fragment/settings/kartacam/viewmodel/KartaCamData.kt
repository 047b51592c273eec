/*
 * Abstract base carrying a KartaCam settings card's resources and stats.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

import java.util.HashMap

/**
 * The stats field is a var, so its whole map can be replaced.
 */
abstract class KartaCamData(val title: Int, val descriptionImage: Int, val aspectRatio: Float, var stats: HashMap<Byte, KCamSettingsData>)

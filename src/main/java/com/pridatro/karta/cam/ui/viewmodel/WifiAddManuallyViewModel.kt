package com.pridatro.karta.cam.ui.viewmodel

import android.view.View

/**
 * List entry for adding a network by hand; it has no network of its own.
 */
class WifiAddManuallyViewModel constructor(val clickAction: (View) -> Unit)
    : WifiItemViewModel()

package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

/**
 * Integer division by 1024 truncates, so 2047 gives 1 and anything below 1024 gives 0.
 */
val Long.gb: Int
  get() = if (this != 0L) (this / 1024).toInt() else 0

val Int.gb: Int
  get() = if (this != 0) this / 1024 else 0

package com.fenvovel.osv.kartacam.ui

import com.fenvovel.osv.ui.fragment.temp.TempNavigationFragmentBase

/**
 * Base of the screens that connect a KartaCam (model choice, QR scan, nearby cameras, manual
 * code); they navigate as [TempNavigationFragmentBase] says.
 */
abstract class KartaConnectionFragmentBase : TempNavigationFragmentBase()

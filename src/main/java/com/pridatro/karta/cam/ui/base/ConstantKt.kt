/*
 * Declares two module-internal string constants: a preference file name and a key.
 */
package com.pridatro.karta.cam.ui.base

internal const val SP_NAME = "com.pridatro.karta.cam.ui.PREFERENCE_FILE_KEY"
internal const val SP_KEY_DEVICE_ID = "l3UAoIFpEr94TRIt"

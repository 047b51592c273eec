/*
 * Holds the preferences file name as a private constant equal to the one SpUtilsImpl opens.
 */
@file:JvmName("SpUtilsKt")

package com.pridatro.karta.cam.utils

private const val SP_NAME = "com.pridatro.karta.cam.PREFERENCE_FILE_KEY"

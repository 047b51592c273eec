/*
 * Top-level helpers that compare the running device's SDK level against fixed Android releases and
 * check whether the caller is on the main thread. Other code calls them to guard API calls that
 * older releases lack.
 */
package com.pridatro.location.util

import android.os.Build
import android.os.Looper
import androidx.annotation.ChecksSdkIntAtLeast

/**
 * The ChecksSdkIntAtLeast annotation lets lint treat a call to this function as an SDK check, so
 * guarded calls to API 18 methods raise no warning.
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
fun isGreaterThanOrEqualToJellyBeanMRTwo(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.KITKAT)
fun isGreaterThanOrEqualToKitKat(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
fun isGreaterThanOrEqualToJellyBeanMROne(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
fun isGreaterThanOrEqualToOreo(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
fun isGreaterThanOrEqualToQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/**
 * Returns true only on API 17 and below, the exact opposite of the API 18 check above.
 */
fun isLowerThanJellyBeanMRTwo(): Boolean = !isGreaterThanOrEqualToJellyBeanMRTwo()

fun isLowerThanMarshmallow(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M

/**
 * myLooper is null on a thread that has no looper, so such threads compare unequal and count as
 * not main.
 */
fun isMainThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()

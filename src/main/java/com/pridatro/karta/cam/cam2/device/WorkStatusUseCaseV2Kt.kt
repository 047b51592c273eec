/*
 * Declares a file-private log tag equal to the string the implementation logs with.
 */
package com.pridatro.karta.cam.cam2.device

private const val TAG = "WorkStateUseCaseV2Impl"

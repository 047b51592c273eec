package com.pridatro.karta.cam.device

/**
 * This string matches the tag passed inline in DataQueryUseCaseImpl's log calls.
 */
private const val TAG = "DataQueryUseCaseImpl"

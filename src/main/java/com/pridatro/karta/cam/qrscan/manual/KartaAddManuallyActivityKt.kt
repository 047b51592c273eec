/*
 * Fragment tags used to add and find the two manual-add fragments.
 */
@file:JvmName("KartaAddManuallyActivityKt")

package com.pridatro.karta.cam.qrscan.manual

const val TAB_DEVICE_LIST = "device_list"
const val TAB_INPUT_ID = "input_id"

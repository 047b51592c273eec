package com.pridatro.karta.poi.base

import android.content.Intent

/**
 * What an activity started by [BaseActivity.requestResult] returned.
 */
data class ResultResponse(val requestCode: Int, val resultCode: Int, val data: Intent?)

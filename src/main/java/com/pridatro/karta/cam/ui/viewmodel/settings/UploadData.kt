/*
 * Pairs a caller-supplied observable upload status with progress starting at 0.
 */
package com.pridatro.karta.cam.ui.viewmodel.settings

import androidx.databinding.ObservableField

class UploadData (val uploadStatus: ObservableField<Int>) {

    val uploadProgress = ObservableField<Int>(0)
}

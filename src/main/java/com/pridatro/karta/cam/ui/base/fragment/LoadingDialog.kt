package com.pridatro.karta.cam.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

private const val LOADING_DIALOG_TAG = "loading"

/**
 * A non-cancelable spinner shown while a command runs; see LoadingDialogKt for show and dismiss.
 */
class LoadingDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and touches outside the dialog cannot cancel it, so only an explicit dismiss
        // closes it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    override fun getDialogTag(): String = LOADING_DIALOG_TAG
}

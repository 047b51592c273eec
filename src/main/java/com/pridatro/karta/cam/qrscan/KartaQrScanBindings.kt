/*
 * Binding adapters that let layouts drive plain views, the DecoratedBarcodeView scanner and lists
 * from attributes. The scanner adapters reach the wrapped barcodeView: framingRect sets the
 * square's size, framingOffset hands the offset to a KartaBarcodeView, whose calculateFramingRect
 * raises the square by that many pixels, and onSuccess forwards each decoded text to a
 * QrscanResultListener.
 */
@file:JvmName("KartaQrScanBindingsKt")

package com.pridatro.karta.cam.qrscan

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.Size

@BindingAdapter("visibility")
fun visibility(view: View, visibility: Int) {
    view.visibility = visibility
}

@BindingAdapter("src")
infix fun ImageView.src(resId: Int) {
    setImageResource(resId)
}

/**
 * Every decoded code goes to the listener; the listener decides whether to act on it.
 */
@BindingAdapter("onSuccess")
fun onSuccess(view: DecoratedBarcodeView, listener: QrscanResultListener?) {
    // With no listener the scanner gets no decode callback; decodeContinuous keeps decoding after
    // each result, and results whose text is null are dropped.
    if (listener == null) return
    view.decodeContinuous { result ->
        result.text?.let { listener.onSuccess(view, it) }
    }
}

@BindingAdapter("torchEnabled")
fun torchEnabled(view: DecoratedBarcodeView, enabled: Boolean) {
    if (enabled) view.setTorchOn() else view.setTorchOff()
}

@BindingAdapter("framingRect")
fun setFramingRect(view: DecoratedBarcodeView, size: Size?) {
    // A null size leaves the barcode view's current framing size unchanged.
    size?.let { view.barcodeView.framingRectSize = it }
}

/**
 * Any inner barcode view other than a KartaBarcodeView ignores the offset.
 */
@BindingAdapter("framingOffset")
fun setFramingOffset(view: DecoratedBarcodeView, offset: Int) {
    (view.barcodeView as? KartaBarcodeView)?.framingOffset = offset
}

@BindingAdapter("viewFinderVisibility")
fun viewFinderVisibility(view: DecoratedBarcodeView, visibility: Int) {
    view.viewFinder?.visibility = visibility
}

@BindingAdapter("statusVisibility")
fun statusVisibility(view: DecoratedBarcodeView, visibility: Int) {
    view.statusView?.visibility = visibility
}

@BindingAdapter("listAdapter")
fun listAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    // A layout manager set elsewhere is kept; only a list without one gets a vertical
    // LinearLayoutManager.
    if (view.layoutManager == null) {
        view.layoutManager = LinearLayoutManager(view.context)
    }
    view.adapter = adapter
}

@BindingAdapter("selectCameraId")
fun selectCameraId(view: TextView, deviceType: Int) {
    // Every device type other than DEVICE_TYPE_GROUP, DEVICE_TYPE_SINGLE included, gets the
    // single-camera wording.
    view.setText(if (deviceType == DEVICE_TYPE_GROUP) R.string.select_master_camera_id else R.string.select_a_camera_id)
}

@BindingAdapter("enterCameraId")
fun enterCameraId(view: TextView, deviceType: Int) {
    view.setText(if (deviceType == DEVICE_TYPE_GROUP) R.string.enter_master_camera_id else R.string.enter_camera_id)
}

package com.fenvovel.osv.recorder.camerax.model

/**
 * An image taken by the phone's camera; empty when the dashcam takes the images.
 */
class CameraFrame(val data: ByteArray, val rotation: Int)

package com.pridatro.karta.cam.model

/**
 * Singleton CameraTypeData case with no state, so it is compared by identity.
 */
object Single2W : CameraTypeData()

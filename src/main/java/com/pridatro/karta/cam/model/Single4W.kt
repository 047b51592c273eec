package com.pridatro.karta.cam.model

/**
 * Stateless singleton CameraTypeData case, told apart from Single2W only by identity.
 */
object Single4W : CameraTypeData()

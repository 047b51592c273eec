/*
 * Stateless singleton CameraTypeData value, so there is only one instance to compare against.
 */
package com.pridatro.karta.cam.model

object KartaDashCam : CameraTypeData()

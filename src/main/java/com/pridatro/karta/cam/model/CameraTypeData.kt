/*
 * Sealed root with no members; subclasses must live in this package.
 */
package com.pridatro.karta.cam.model

sealed class CameraTypeData

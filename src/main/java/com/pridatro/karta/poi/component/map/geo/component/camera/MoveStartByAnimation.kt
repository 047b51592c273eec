/*
 * Singleton CameraMoveStartReason with no state, so every use refers to one instance.
 */
package com.pridatro.karta.poi.component.map.geo.component.camera

object MoveStartByAnimation : CameraMoveStartReason()

/*
 * Sealed base for the reason given to onCameraMoveStart, so a when over it can be exhaustive.
 */
package com.pridatro.karta.poi.component.map.geo.component.camera

sealed class CameraMoveStartReason

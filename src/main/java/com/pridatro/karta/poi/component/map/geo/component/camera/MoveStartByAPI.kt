/*
 * Stateless singleton reason; as an object it can be matched with is or by identity.
 */
package com.pridatro.karta.poi.component.map.geo.component.camera

object MoveStartByAPI : CameraMoveStartReason()

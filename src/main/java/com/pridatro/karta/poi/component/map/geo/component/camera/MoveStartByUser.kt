/*
 * Stateless singleton reason, compared by identity like the other move start reasons.
 */
package com.pridatro.karta.poi.component.map.geo.component.camera

object MoveStartByUser : CameraMoveStartReason()

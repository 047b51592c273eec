/*
 * Maps the four member positions to the single byte sent as the command-22 payload.
 */
package com.pridatro.karta.cam.device

enum class GroupPosition constructor(val position: Byte) {
    FRONT(0x00),
    RIGHT(0x01),
    BACK(0x02),
    LEFT(0x03)
}

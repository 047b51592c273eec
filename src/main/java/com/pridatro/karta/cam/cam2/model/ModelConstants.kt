/*
 * Byte widths of fixed-size fields shared by the V2 parsers here, plus the IMSI field width.
 */
package com.pridatro.karta.cam.cam2.model

const val SHORT_LENGTH = 2
const val BYTE_LENGTH = 1
const val INT_LENGTH = 4
const val LONG_LENGTH = 8
const val IMSI_LENGTH = 15

/*
 * Sealed base type with no members of its own.
 */
package com.pridatro.karta.cam.model

sealed class GroupImgData

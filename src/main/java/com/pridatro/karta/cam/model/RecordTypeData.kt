/*
 * Sealed root for decoded record type replies, which are either passive or active.
 */
package com.pridatro.karta.cam.model

sealed class RecordTypeData

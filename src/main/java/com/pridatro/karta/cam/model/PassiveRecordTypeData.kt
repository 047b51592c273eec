package com.pridatro.karta.cam.model

/**
 * Passive record type.
 */
object PassiveRecordTypeData : RecordTypeData()

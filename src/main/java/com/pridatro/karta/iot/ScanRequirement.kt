package com.pridatro.karta.iot

/**
 * One kind of device a multi-requirement scan looks for: the whole advertised name must match
 * [regex] and the advertisement must pass [scanSettings].
 */
class ScanRequirement(
    val regex: Regex,
    val scanSettings: ScanSettings = ScanSettings()
)

/*
 * A singleton that marks a successful upgrade as an UpgradeStatusData value; it carries no fields,
 * so every success is the same instance.
 */
package com.pridatro.karta.cam.model

internal object UpgradeSuccessStatus : UpgradeStatusData()

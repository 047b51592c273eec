/*
 * True only for DISCONNECTED or FAILED, the states where a scan may connect.
 */
@file:JvmName("BarcodeScannerViewModelKt")

package com.fenvovel.osv.kartacam.ui.model

fun ConnectionState.isDisconnectedOrFailed() = this == ConnectionState.DISCONNECTED ||
		this == ConnectionState.FAILED

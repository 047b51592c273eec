/*
 * Selects the active connection input: barcode scanning or digit entry.
 */
package com.fenvovel.osv.kartacam.ui.model

enum class ConnectionFlow {

	BARCODE_SCANNING,
	DIGIT_INPUT,
}

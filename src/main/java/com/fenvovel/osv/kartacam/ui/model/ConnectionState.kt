/*
 * Connection stages; FAILED and DISCONNECTED both let a new attempt start.
 */
package com.fenvovel.osv.kartacam.ui.model

enum class ConnectionState {

	DISCONNECTED,
	SCANNING,
	CONNECTING,
	CONNECTED,
	FAILED
}

/*
 * Location providers, each carrying the name string of the matching Android provider.
 */
package com.pridatro.location.model

enum class Provider(val providerName: String) {
    GPS("gps"),
    NETWORK("network"),
    PASSIVE("passive")
}

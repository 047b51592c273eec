/*
 * Client kinds, each with a path string; isKartaView matches a name against the KV path exactly.
 */
package com.pridatro.karta.poi.api

enum class ClientType(internal val path: String) {
    PAX(path = "passenger"),
    DAX(path = "driver"),
    KV(path = "karta_view");

    companion object {
        fun isKartaView(clientName: String): Boolean {
            return clientName == KV.path
        }
    }
}

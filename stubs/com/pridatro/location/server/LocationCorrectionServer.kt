// Stand-in for the Wi-Fi location correction server (not part of this project): a small in-process
// HTTP server answering GET api/passenger/v2/poi/rectify/wifi-coordinate. It places the device at
// the signal-weighted centre of the access points it knows among the Wi-Fi networks it is sent,
// and marks the answer as a replacement when the reference fix is less accurate than the
// threshold the kit sends. Point the host's NetworkService at baseUrl.
package com.pridatro.location.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.pow

class LocationCorrectionServer {

    /** A known access point: where it stands. */
    data class AccessPoint(val latitude: Double, val longitude: Double)

    /** What a correction request carried, kept in arrival order. */
    data class ReceivedRequest(
        val reference: String,
        val accuracy: Double,
        val wifiInfo: Map<String, Int>,
        val locationAccuracyThreshold: Double,
        val locationComparisonDistance: Double,
        val googleCallStats: String
    )

    private val accessPoints = ConcurrentHashMap<String, AccessPoint>()
    val requests: MutableList<ReceivedRequest> = CopyOnWriteArrayList()

    /** While false the server answers 503, as a server that is down for maintenance. */
    @Volatile
    var available = true

    private var server: HttpServer? = null

    val baseUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}/"

    fun addAccessPoint(bssid: String, latitude: Double, longitude: Double) {
        accessPoints[bssid.lowercase()] = AccessPoint(latitude, longitude)
    }

    fun start(): LocationCorrectionServer {
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        httpServer.createContext("/$PATH") { exchange -> handle(exchange) }
        httpServer.start()
        server = httpServer
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            if (exchange.requestMethod != "GET") return respond(exchange, 405, "{\"error\":\"method not allowed\"}")
            if (!available) return respond(exchange, 503, "{\"error\":\"service unavailable\"}")
            val query = parseQuery(exchange.requestURI.rawQuery ?: "")
            val request = try {
                ReceivedRequest(
                    reference = query.getValue("reference"),
                    accuracy = query.getValue("accuracy").toDouble(),
                    wifiInfo = JsonParser.parseString(query.getValue("wifi_info")).asJsonObject.entrySet()
                        .associate { (bssid, level) -> bssid.lowercase() to level.asInt },
                    locationAccuracyThreshold = query.getValue("location_accuracy_threshold").toDouble(),
                    locationComparisonDistance = query.getValue("location_comparison_distance").toDouble(),
                    googleCallStats = query["google_call_stats"] ?: ""
                )
            } catch (e: Exception) {
                return respond(exchange, 400, "{\"error\":\"bad request: ${e.javaClass.simpleName}\"}")
            }
            requests.add(request)
            respond(exchange, 200, correct(request).toString())
        }
    }

    private fun correct(request: ReceivedRequest): JsonObject {
        val response = JsonObject()
        response.addProperty("uuid", UUID.randomUUID().toString())
        val heard = request.wifiInfo.mapNotNull { (bssid, level) -> accessPoints[bssid]?.let { it to level } }
        if (heard.isEmpty()) {
            response.add("result", null)
            response.addProperty("is_replaced", false)
            return response
        }
        // Received power in milliwatts: an access point heard 10 dB louder weighs ten times more.
        var weightSum = 0.0
        var latitude = 0.0
        var longitude = 0.0
        heard.forEach { (accessPoint, level) ->
            val weight = 10.0.pow(level / 10.0)
            weightSum += weight
            latitude += accessPoint.latitude * weight
            longitude += accessPoint.longitude * weight
        }
        val result = JsonObject()
        result.addProperty("latitude", latitude / weightSum)
        result.addProperty("longitude", longitude / weightSum)
        response.add("result", result)
        response.addProperty("is_replaced", request.accuracy > request.locationAccuracyThreshold)
        return response
    }

    private fun parseQuery(rawQuery: String): Map<String, String> =
        rawQuery.split('&').filter { it.isNotEmpty() }.associate { pair ->
            val name = pair.substringBefore('=')
            // The kit sends wifi_info URL-encoded once; the other values are plain.
            name to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        const val PATH = "api/passenger/v2/poi/rectify/wifi-coordinate"
    }
}

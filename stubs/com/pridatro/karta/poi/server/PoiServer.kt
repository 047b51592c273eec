/*
 * Stand-in for the POI services (CrowdsourcingApi, GeoCollectionApi, GrabViewApi, FileApi): a small
 * in-process HTTP server on 127.0.0.1. It keeps what it is sent (places, edits and reports, photos,
 * verification answers) and answers searches, nearby places, contributions, reasons, help/category
 * files, campaigns, the leaderboard, heat maps and inferred missing places from that data. Every request must carry an
 * accepted Authorization token, or it gets 401. The module reaches it through ApiConstants' base
 * URLs set to baseUrl().
 */
package com.pridatro.karta.poi.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sqrt

class PoiServer {

    /** One request as it arrived. */
    data class Request(val method: String, val path: String, val query: Map<String, String>, val authorization: String?, val body: String)

    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val tokens = mutableSetOf<String>()
    private val ids = AtomicInteger(1)

    /** Every request received, in order. */
    val requests = CopyOnWriteArrayList<Request>()

    /** Places sent with poi/collect or .../pois, as stored (with "id", "status", "created_time"). */
    val places = CopyOnWriteArrayList<JsonObject>()

    /** Edits and problem reports sent with pois/edit. */
    val edits = CopyOnWriteArrayList<JsonObject>()

    /** Answers to verification tasks, with "task_id". */
    val taskAnswers = CopyOnWriteArrayList<JsonObject>()

    /** Uploaded files by name. */
    val files = mutableMapOf<String, ByteArray>()

    /** The help and category documents served at ocm/{file}, by name without ".json". */
    val documents = mutableMapOf<String, String>()

    /** Campaigns served as current, each a campaign JSON object. */
    val campaigns = CopyOnWriteArrayList<JsonObject>()

    /** Places the server infers to be missing (poi_id, likely_name, lat, lng, checked), offered near a location. */
    val inferredPlaces = CopyOnWriteArrayList<JsonObject>()

    /** Reason codes offered for reporting a problem. */
    val reportReasons = CopyOnWriteArrayList(listOf(1, 2, 3, 4, 5, 6, 7, 8))

    /** While true, places and edits sent (poi/collect, .../pois, pois/edit) are refused with 503 and not kept. */
    @Volatile
    var refuseUploads = false

    /** The city every location resolves to. */
    var countryId = 1
    var cityId = 1
    var countryName = "Singapore"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                respond(exchange, 500, JsonObject().apply { addProperty("message", e.toString()) })
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): PoiServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** The base URL to set as the module's server. */
    fun baseUrl(): String = "http://127.0.0.1:${server.address.port}/"

    /** Lets requests with this Authorization value in. */
    fun acceptToken(token: String) = apply { tokens.add(token) }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.trimStart('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val bodyBytes = exchange.requestBody.readBytes()
        val auth = exchange.requestHeaders.getFirst("Authorization")
        requests.add(Request(method, path, query, auth, String(bodyBytes)))
        // Uploads and downloads go to pre-signed URLs, which carry no token.
        if (path.startsWith(FILES)) {
            val name = path.removePrefix(FILES)
            when (method) {
                "PUT" -> { synchronized(files) { files[name] = bodyBytes }; respond(exchange, 200, null) }
                else -> synchronized(files) { files[name] }?.let { respondBytes(exchange, 200, it) }
                    ?: respond(exchange, 404, message("no file $name"))
            }
            return
        }
        if (auth == null || auth !in tokens) {
            respond(exchange, 401, message("unauthorized"))
            return
        }
        val body: JsonElement? = if (bodyBytes.isEmpty()) null else JsonParser.parseString(String(bodyBytes))
        val route = path.replace(Regex("^geo-tools-collection-v2/v2/[^/]+/poi-collectors/"), "collectors/")
        if (refuseUploads && method == "POST" && route in UPLOADS) {
            respond(exchange, 503, message("unavailable"))
            return
        }
        when {
            method == "POST" && (route == "karta/crowdsourcing/v1/poi/collect" || route == "collectors/pois") ->
                respond(exchange, 200, storePlace(body!!.asJsonObject, auth))
            method == "POST" && route == "karta/crowdsourcing/v1/pois/edit" -> {
                edits.add(body!!.asJsonObject.deepCopy().apply { stamp(this, auth) })
                respond(exchange, 200, null)
            }
            method == "GET" && (route == "karta/crowdsourcing/images/pre-signed" || route == "karta/crowdsourcing/v1/heatmap/pre-signed") -> {
                val name = if (route.contains("heatmap")) HEAT_MAP else "${UUID.randomUUID()}.${query["file_type"] ?: "bin"}"
                if (name == HEAT_MAP) synchronized(files) { files[HEAT_MAP] = heatMap().toString().toByteArray() }
                respond(exchange, 200, JsonObject().apply { addProperty("presigned_URL", baseUrl() + FILES + name) })
            }
            method == "GET" && route == "karta/crowdsourcing/v1/poi/search" ->
                respond(exchange, 200, poiList(query, query["keyword"].orEmpty()))
            method == "GET" && route == "karta/crowdsourcing/v1/poi/nearby" ->
                respond(exchange, 200, poiList(query, ""))
            method == "GET" && route.startsWith("karta/crowdsourcing/ocm/") -> {
                // ocm/{name}.json is the file itself; ocm/{name}/detail (the KartaView client) wraps
                // it as the "default" label of a status answer.
                val name = route.removePrefix("karta/crowdsourcing/ocm/").removeSuffix("/detail").removeSuffix(".json")
                val document = documents[name]
                when {
                    document == null -> respond(exchange, 404, message("no document $name"))
                    route.endsWith("/detail") -> respond(exchange, 200, JsonObject().apply {
                        addProperty("status_code", 0)
                        add("data", JsonObject().apply { addProperty("default", document) })
                    })
                    else -> respondBytes(exchange, 200, document.toByteArray())
                }
            }
            method == "GET" && route == "karta/crowdsourcing/v1/pois/edit/reasons" ->
                respond(exchange, 200, JsonObject().apply { add("reasons", gson.toJsonTree(reportReasons)) })
            method == "GET" && (route == "collectors/contribution" || route == "karta/crowdsourcing/v1/pois/edit/contributes/detail") ->
                respond(exchange, 200, contributions(if (route.startsWith("collectors")) places else edits, auth, query))
            method == "GET" && route == "karta/crowdsourcing/v1/pois/contribution" ->
                respond(exchange, 200, contributions(places, auth, query).let { page ->
                    JsonObject().apply {
                        add("pagination", JsonObject().apply {
                            add("current_page", page.get("current_page")); add("total_count", page.get("total_count"))
                        })
                        add("tasks", page.get("records"))
                    }
                })
            method == "GET" && (route == "collectors/resolveloc" || route == "karta/crowdsourcing/v1/poi/resolveloc") ->
                respond(exchange, 200, JsonObject().apply {
                    addProperty("country_id", countryId); addProperty("city_id", cityId); addProperty("country_name", countryName)
                })
            method == "GET" && (route == "collectors/reverse" || route == "karta/crowdsourcing/v1/pois/reverse") ->
                respond(exchange, 200, reverse(query["location"].orEmpty()))
            method == "GET" && route == "collectors/ranking" -> respond(exchange, 200, ranking(auth))
            method == "GET" && (route == "collectors/v2/campaigns/current" || route == "karta/crowdsourcing/v2/campaign/current") ->
                campaigns.firstOrNull()?.let { respond(exchange, 200, it) } ?: respond(exchange, 404, message("no campaign"))
            method == "GET" && route == "collectors/inferred_pois" ->
                respond(exchange, 200, JsonObject().apply { add("inferred_pois", inferred(query)) })
            method == "PUT" && route.startsWith("collectors/inferred_pois/") -> {
                // A rejected inferred place stays listed, as checked.
                val id = route.removePrefix("collectors/inferred_pois/").removeSuffix("/reject")
                inferredPlaces.filter { it.get("poi_id").asString == id }.forEach { it.addProperty("checked", true) }
                respond(exchange, 200, null)
            }
            method == "GET" && route == "karta/crowdsourcing/v1/tasks" -> respond(exchange, 200, generic(tasks(auth, query)))
            method == "GET" && route.startsWith("karta/crowdsourcing/v1/tasks/") -> {
                val task = places.firstOrNull { it.get("id").asString == route.substringAfterLast('/') }
                task?.let { respond(exchange, 200, generic(taskDetailOf(it))) } ?: respond(exchange, 404, message("no task"))
            }
            method == "POST" && route.startsWith("karta/crowdsourcing/v1/tasks/") && route.endsWith("/submit") -> {
                taskAnswers.add(body!!.asJsonObject.deepCopy().apply {
                    addProperty("task_id", route.removePrefix("karta/crowdsourcing/v1/tasks/").removeSuffix("/submit"))
                    stamp(this, auth)
                })
                respond(exchange, 200, generic(JsonObject()))
            }
            method == "GET" && route == "karta/crowdsourcing/v1/user/contributions" ->
                respond(exchange, 200, generic(JsonObject().apply {
                    val mine = taskAnswers.filter { it.get("user").asString == auth }
                    add("pagination", JsonObject().apply { addProperty("current_page", query["current_page"]?.toInt() ?: 0); addProperty("total_count", mine.size) })
                    add("records", JsonArray().apply { mine.forEach { add(it) } })
                }))
            else -> respond(exchange, 404, message("no route $method $path"))
        }
    }

    private fun storePlace(place: JsonObject, auth: String): JsonElement? {
        val stored = place.deepCopy()
        stored.addProperty("id", "poi-${ids.getAndIncrement()}")
        stamp(stored, auth)
        places.add(stored)
        return null
    }

    /** New submissions are in review (status 1) until the server decides otherwise. */
    private fun stamp(item: JsonObject, auth: String) {
        item.addProperty("user", auth)
        if (!item.has("status")) item.addProperty("status", STATUS_REVIEW)
        item.addProperty("created_time", timestamp())
    }

    private fun poiList(query: Map<String, String>, keyword: String): JsonObject {
        val (lat, lng) = latLng(query["location"].orEmpty())
        // The module gives the radius in kilometres.
        val radius = query["radius"]?.toDouble()?.times(1000) ?: Double.MAX_VALUE
        val limit = query["limit"]?.toInt() ?: Int.MAX_VALUE
        val found = places.map { it to distance(lat, lng, it.get("lat").asDouble, it.get("lng").asDouble) }
            .filter { (place, d) -> d <= radius && place.str("poi_name").contains(keyword, ignoreCase = true) }
            .sortedBy { it.second }
            .take(limit)
        return JsonObject().apply {
            addProperty("uuid", UUID.randomUUID().toString())
            add("poi_list_response", JsonArray().apply {
                found.forEach { (p, d) ->
                    add(JsonObject().apply {
                        addProperty("id", p.get("id").asString)
                        addProperty("street", p.str("street"))
                        addProperty("house", p.str("house_number"))
                        addProperty("postcode", p.str("post_code"))
                        addProperty("name", p.str("poi_name"))
                        add("language_specific_names", JsonObject().apply { addProperty(query["language"] ?: "en", p.str("poi_name")) })
                        addProperty("distance", d)
                        addProperty("formatted_address", listOf(p.str("house_number"), p.str("street"), p.str("post_code")).filter { it.isNotBlank() }.joinToString(" "))
                        addProperty("latitude", p.get("lat").asDouble)
                        addProperty("longitude", p.get("lng").asDouble)
                        addProperty("business_type", p.str("category"))
                    })
                }
            })
        }
    }

    /** Inferred missing places within 2 km of lat/lng. */
    private fun inferred(query: Map<String, String>): JsonArray {
        val lat = query["lat"]?.toDoubleOrNull() ?: 0.0
        val lng = query["lng"]?.toDoubleOrNull() ?: 0.0
        return JsonArray().apply {
            inferredPlaces.filter { distance(lat, lng, it.get("lat").asDouble, it.get("lng").asDouble) <= INFERRED_RADIUS }
                .forEach { add(it.deepCopy().apply { if (!has("checked")) addProperty("checked", false) }) }
        }
    }

    private fun contributions(source: List<JsonObject>, auth: String, query: Map<String, String>): JsonObject {
        val status = query["status"]?.toInt()
        val page = query["page"]?.toInt() ?: query["current_page"]?.toInt() ?: 0
        val pageSize = query["page_size"]?.toInt()?.takeIf { it > 0 } ?: Int.MAX_VALUE
        val mine = source.filter { it.get("user").asString == auth && (status == null || it.get("status").asInt == status) }
        // Pages are counted from 1 (0 reads as the first page).
        val pageItems = mine.drop((page - 1).coerceAtLeast(0) * pageSize.coerceAtMost(mine.size.coerceAtLeast(1))).take(pageSize)
        return JsonObject().apply {
            addProperty("current_page", page)
            addProperty("total_count", mine.size)
            addProperty("total", mine.size)
            add("records", JsonArray().apply {
                pageItems.forEach { p ->
                    add(JsonObject().apply {
                        addProperty("poi_name", p.str("poi_name"))
                        addProperty("created_time", p.str("created_time"))
                        addProperty("status", p.get("status").asInt)
                        addProperty("image_status", 0)
                        addProperty("comment", p.str("comment"))
                        addProperty("pet_reject_reason", "")
                        if (p.has("lat")) addProperty("lat", p.get("lat").asDouble)
                        if (p.has("lng")) addProperty("lng", p.get("lng").asDouble)
                        addProperty("street", p.str("street"))
                        addProperty("category", p.str("category"))
                        if (p.has("reason") && p.get("reason").isJsonPrimitive) addProperty("reason", p.get("reason").asInt)
                    })
                }
            })
        }
    }

    private fun reverse(location: String): JsonObject {
        val (lat, lng) = latLng(location)
        val nearest = places.minByOrNull { distance(lat, lng, it.get("lat").asDouble, it.get("lng").asDouble) }
        return JsonObject().apply {
            addProperty("uuid", UUID.randomUUID().toString())
            add("places", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", nearest?.get("id")?.asString ?: "location")
                    add("location", JsonObject().apply { addProperty("latitude", lat); addProperty("longitude", lng) })
                    addProperty("countryID", countryId)
                    addProperty("country", countryName)
                    addProperty("cityID", cityId)
                    addProperty("street", nearest?.str("street").orEmpty())
                    nearest?.let { addProperty("name", it.str("poi_name")); addProperty("poi_id", it.get("id").asString) }
                })
            })
        }
    }

    /** Users ranked by their accepted submissions (status 2); the caller's own entry as user_ranking. */
    private fun ranking(auth: String): JsonObject {
        val users = (places + edits).map { it.get("user").asString }.distinct()
        val ranked = users.map { u -> u to (places + edits).count { it.get("user").asString == u && it.get("status").asInt == STATUS_ACCEPTED } }
            .sortedByDescending { it.second }
        val entries = ranked.mapIndexed { i, (u, accepted) ->
            u to JsonObject().apply {
                addProperty("grab-id", users.indexOf(u) + 1); addProperty("position", i + 1)
                addProperty("name", "User ${users.indexOf(u) + 1}"); addProperty("accepted", accepted)
            }
        }
        return JsonObject().apply {
            add("ranking", JsonArray().apply { entries.forEach { add(it.second) } })
            entries.firstOrNull { it.first == auth }?.let { add("user_ranking", it.second) }
        }
    }

    /** Places of other users become verification tasks. */
    private fun tasks(auth: String, query: Map<String, String>): JsonObject {
        val limit = query["limit"]?.toInt() ?: Int.MAX_VALUE
        val open = places.filter { it.get("user").asString != auth && taskAnswers.none { a -> a.get("task_id").asString == it.get("id").asString } }
        return JsonObject().apply { add("tasks", JsonArray().apply { open.take(limit).forEach { add(taskOf(it)) } }) }
    }

    /** A task of the list: where it is and its kind (POI_VALIDATION). */
    private fun taskOf(place: JsonObject) = JsonObject().apply {
        addProperty("task_id", place.get("id").asString)
        addProperty("task_type", TASK_VALIDATION)
        addProperty("latitude", place.get("lat").asDouble)
        addProperty("longitude", place.get("lng").asDouble)
    }

    /** A task's detail: the place to verify under input.poi, names and street by language. */
    private fun taskDetailOf(place: JsonObject) = taskOf(place).apply {
        add("input", JsonObject().apply {
            add("poi", JsonObject().apply {
                addProperty("business_type", place.str("category"))
                addProperty("latitude", place.get("lat").asDouble)
                addProperty("longitude", place.get("lng").asDouble)
                add("name", JsonObject().apply { addProperty("en", place.str("poi_name")) })
                add("address", JsonObject().apply {
                    addProperty("house_no", place.str("house_number"))
                    addProperty("postcode", place.str("post_code"))
                    add("street", JsonObject().apply { addProperty("en", place.str("street")) })
                })
                add("images", JsonArray())
            })
        })
    }

    /** A GeoJSON grid of place counts (the layer reads them as "score"), one cell per 0.01 degree. */
    private fun heatMap(): JsonObject {
        val cells = places.groupBy { (it.get("lat").asDouble * 100).toInt() to (it.get("lng").asDouble * 100).toInt() }
        return JsonObject().apply {
            addProperty("type", "FeatureCollection")
            add("features", JsonArray().apply {
                cells.forEach { (cell, list) ->
                    val (la, ln) = cell.first / 100.0 to cell.second / 100.0
                    add(JsonParser.parseString("""{"type":"Feature","properties":{"count":${list.size},"score":${list.size}},"geometry":{"type":"Polygon","coordinates":[[[$ln,$la],[${ln + 0.01},$la],[${ln + 0.01},${la + 0.01}],[$ln,${la + 0.01}],[$ln,$la]]]}}"""))
                }
            })
        }
    }

    private fun generic(data: JsonElement?) = JsonObject().apply {
        addProperty("code", 0)
        addProperty("status_code", 0)
        addProperty("message", "OK")
        add("data", data)
    }

    private fun message(text: String) = JsonObject().apply { addProperty("message", text) }

    private fun respond(exchange: HttpExchange, code: Int, json: JsonElement?) {
        val bytes = (json?.toString() ?: "").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    private fun respondBytes(exchange: HttpExchange, code: Int, bytes: ByteArray) {
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun latLng(location: String): Pair<Double, Double> =
        location.split(',').let { (it.getOrNull(0)?.trim()?.toDoubleOrNull() ?: 0.0) to (it.getOrNull(1)?.trim()?.toDoubleOrNull() ?: 0.0) }

    /** Metres between two points, on an equirectangular approximation. */
    private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val x = (lng2 - lng1) * cos((lat1 + lat2) / 2 * PI / 180)
        val y = lat2 - lat1
        return sqrt(x * x + y * y) * PI / 180 * EARTH_RADIUS
    }

    private fun JsonObject.str(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

    private fun timestamp() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    companion object {
        private const val FILES = "files/"
        private val UPLOADS = setOf("karta/crowdsourcing/v1/poi/collect", "collectors/pois", "karta/crowdsourcing/v1/pois/edit")
        private const val HEAT_MAP = "heatmap.geojson"
        private const val STATUS_REVIEW = 1
        private const val STATUS_ACCEPTED = 2
        private const val TASK_VALIDATION = 1
        private const val EARTH_RADIUS = 6_371_000.0
        private const val INFERRED_RADIUS = 2_000.0
    }
}

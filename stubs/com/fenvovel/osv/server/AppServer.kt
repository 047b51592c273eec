// Stand-in for the app's REST services, which can't be reached from here: a small in-process HTTP
// server (java's com.sun.net.httpserver) that the app reaches through its own server setting
// (ServerType's base URL, 127.0.0.1). It keeps what it is sent and answers from it:
// - Jarvis sign-in (id/service/v1/login|refresh|logout): a plain stand-in that issues tokens for
//   any non-empty OAuth token, refreshes them with a known refresh token, and revokes them;
// - tasks (tasks/v1/...): grids put in with putTask, listed per user and area, picked up, given up,
//   submitted for review, with notes kept as operation logs;
// - gap justification v2 (tasks/v1/{taskId}/gapJustification) and v1 incidents (incidents/v1);
// - photos (2.0/photo): uploaded photos, answered by 2.0/photo/nearby.
// Calls other than sign-in need a valid "Authorization: Bearer <access token>" header, else 401.
package com.fenvovel.osv.server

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
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.cos
import kotlin.math.sqrt

class AppServer(val port: Int) {

    private val gson = Gson()
    private var server: HttpServer? = null
    private val counter = AtomicInteger()

    /** Access token -> user id (kvUserId). */
    private val accessTokens = mutableMapOf<String, String>()

    /** Refresh token -> user id (kvUserId). */
    private val refreshTokens = mutableMapOf<String, String>()

    /** OAuth token -> user id, so that one OAuth account signs in as one user. */
    private val accounts = mutableMapOf<String, String>()

    private val tasks = linkedMapOf<String, JsonObject>()
    private val gapJustifications = mutableMapOf<String, MutableList<JsonObject>>()
    private val incidents = mutableListOf<JsonObject>()
    private val photos = mutableListOf<JsonObject>()

    /** Every request received, as "METHOD path", oldest first. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    fun start(): AppServer {
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        httpServer.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                respond(exchange, 500, error(e.toString()))
            }
        }
        httpServer.start()
        server = httpServer
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Puts a task (grid) on the server, in the JSON form the tasks API returns. */
    @Synchronized
    fun putTask(task: JsonObject) {
        tasks[task["id"].asString] = task
    }

    @Synchronized
    fun getTask(taskId: String): JsonObject? = tasks[taskId]?.deepCopy()

    @Synchronized
    fun getGapJustifications(taskId: String): List<JsonObject> = gapJustifications[taskId]?.map { it.deepCopy() } ?: emptyList()

    @Synchronized
    fun getIncidents(): List<JsonObject> = incidents.map { it.deepCopy() }

    @Synchronized
    fun getPhotos(): List<JsonObject> = photos.map { it.deepCopy() }

    /** Makes every access token issued so far invalid, as when they expire; refresh tokens stay. */
    @Synchronized
    fun expireAccessTokens() {
        accessTokens.clear()
    }

    /** Makes every refresh token issued so far invalid, as when the session ends on the server. */
    @Synchronized
    fun revokeRefreshTokens() {
        refreshTokens.clear()
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trimEnd('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        requests.add("$method $path")
        val segments = path.trim('/').split('/')

        if (path.startsWith("/id/service/v1/")) {
            when (segments.last()) {
                "login" -> login(exchange, parse(body))
                "refresh" -> refresh(exchange, parse(body))
                "logout" -> logout(exchange, parse(body))
                else -> respond(exchange, 404, error("unknown"))
            }
            return
        }

        val userId = authorizedUser(exchange) ?: run {
            respond(exchange, 401, error("invalid or expired token"))
            return
        }
        when {
            method == "GET" && path == "/tasks/v1/assigned" -> respond(exchange, 200, result(tasksResult(userId, tasks.values)))
            method == "GET" && path == "/tasks/v1/area" -> respond(exchange, 200, result(tasksResult(userId, tasks.values.filter { it.intersects(query) })))
            segments.size >= 3 && segments[0] == "tasks" && segments[1] == "v1" -> taskCall(exchange, method, segments, userId, parse(body))
            path == "/incidents/v1" && method == "POST" -> reportIncident(exchange, userId, parse(body))
            path == "/incidents/v1" && method == "GET" -> {
                val found = JsonArray()
                incidents.filter { it["gridId"]?.asString == query["gridId"] || it.pointIn(query) }.forEach { found.add(it.withReporter(userId, "createdBy")) }
                respond(exchange, 200, result(JsonObject().apply { add("data", found) }))
            }
            path == "/2.0/photo" && method == "POST" -> {
                val photo = parse(body)
                photo.addProperty("id", counter.incrementAndGet().toLong())
                photos.add(photo)
                respond(exchange, 200, v2Response(JsonObject().apply { add("data", photo) }))
            }
            path == "/2.0/photo/nearby" && method == "GET" -> nearbyPhotos(exchange, query)
            else -> respond(exchange, 404, error("unknown"))
        }
    }

    private fun login(exchange: HttpExchange, body: JsonObject) {
        val oauthToken = body["oauth_token"]?.asString.orEmpty()
        val provider = body["oauth_provider"]?.asString.orEmpty()
        if (oauthToken.isEmpty() || provider.isEmpty()) {
            respond(exchange, 401, error("invalid oauth token"))
            return
        }
        val userId = accounts.getOrPut(oauthToken) { (1000 + accounts.size).toString() }
        respond(exchange, 200, issueTokens(userId))
    }

    private fun refresh(exchange: HttpExchange, body: JsonObject) {
        val userId = refreshTokens.remove(body["refresh_token"]?.asString.orEmpty())
        if (userId == null) {
            respond(exchange, 401, error("invalid refresh token"))
            return
        }
        accessTokens.remove(body["access_token"]?.asString.orEmpty())
        respond(exchange, 200, issueTokens(userId))
    }

    private fun logout(exchange: HttpExchange, body: JsonObject) {
        accessTokens.remove(body["access_token"]?.asString.orEmpty())
        refreshTokens.remove(body["refresh_token"]?.asString.orEmpty())
        respond(exchange, 200, JsonObject())
    }

    private fun issueTokens(userId: String): JsonObject {
        val access = "access-${counter.incrementAndGet()}"
        val refresh = "refresh-${counter.incrementAndGet()}"
        accessTokens[access] = userId
        refreshTokens[refresh] = userId
        val organization = JsonObject().apply {
            addProperty("name", "Partner")
            addProperty("code", "GRAB")
        }
        val userInfo = JsonObject().apply {
            addProperty("userId", "jarvis-$userId")
            addProperty("userEmail", "partner$userId@example.com")
            addProperty("orgName", "Partner")
            addProperty("orgCode", "GRAB")
            addProperty("username", "Partner $userId")
            addProperty("kvUserId", userId)
            add("organizations", JsonArray().apply { add(organization) })
        }
        return JsonObject().apply {
            addProperty("accessToken", access)
            addProperty("refreshToken", refresh)
            add("userInfo", userInfo)
        }
    }

    private fun authorizedUser(exchange: HttpExchange): String? {
        val header = exchange.requestHeaders.getFirst("Authorization") ?: return null
        return accessTokens[header.removePrefix("Bearer ").trim()]
    }

    private fun taskCall(exchange: HttpExchange, method: String, segments: List<String>, userId: String, body: JsonObject) {
        val task = tasks[segments[2]] ?: run {
            respond(exchange, 404, error("no task ${segments[2]}"))
            return
        }
        val action = segments.getOrNull(3)
        when {
            method == "GET" && action == null -> respond(exchange, 200, result(task))
            method == "POST" && action == "pickup" -> {
                task.addProperty("assignedUserId", userId.toLong())
                task.addProperty("status", STATUS_RECORDING)
                log(task, "PICK_UP", userId, null)
                respond(exchange, 200, result(task))
            }
            method == "POST" && action == "giveup" -> {
                task.add("assignedUserId", null)
                task.addProperty("status", STATUS_TO_DO)
                log(task, "GIVE_UP", userId, null)
                respond(exchange, 200, result(task))
            }
            method == "POST" && action == "submit" -> {
                task.addProperty("status", STATUS_MAP_OPS_QC)
                log(task, "SUBMIT", userId, null)
                respond(exchange, 200, result(task))
            }
            method == "POST" && action == "note" -> {
                log(task, "NOTE", userId, body["note"]?.asString)
                respond(exchange, 200, result(task))
            }
            method == "POST" && action == "gapJustification" -> {
                val closedRoad = JsonObject().apply {
                    addProperty("id", counter.incrementAndGet().toString())
                    addProperty("gridId", task["id"].asString)
                    addProperty("note", body["note"]?.takeIf { !it.isJsonNull }?.asString.orEmpty())
                    addProperty("type", body["type"]?.asInt ?: 0)
                    addProperty("reportUserId", userId)
                    addProperty("createdAt", now())
                    add("roadCoordinates", body["roadCoordinates"] ?: JsonArray())
                }
                gapJustifications.getOrPut(task["id"].asString) { mutableListOf() }.add(closedRoad)
                respond(exchange, 200, result(JsonObject().apply { add("data", closedRoad.withReporter(userId, "reportUserId")) }))
            }
            method == "GET" && action == "gapJustification" -> {
                val list = JsonArray()
                gapJustifications[task["id"].asString].orEmpty().forEach { list.add(it.withReporter(userId, "reportUserId")) }
                respond(exchange, 200, result(JsonObject().apply { add("data", list) }))
            }
            else -> respond(exchange, 404, error("unknown"))
        }
    }

    private fun reportIncident(exchange: HttpExchange, userId: String, body: JsonObject) {
        val incident = JsonObject().apply {
            addProperty("id", counter.incrementAndGet())
            add("coordinates", body["coordinates"] ?: JsonArray())
            addProperty("note", body["note"]?.takeIf { !it.isJsonNull }?.asString)
            addProperty("type", body["type"]?.asInt ?: 0)
            addProperty("createdBy", userId.toLong())
            addProperty("createdByName", "Partner $userId")
            addProperty("createdAt", now())
            addProperty("updatedAt", now())
        }
        incidents.add(incident)
        respond(exchange, 200, result(JsonObject().apply { add("data", incident.withReporter(userId, "createdBy")) }))
    }

    private fun nearbyPhotos(exchange: HttpExchange, query: Map<String, String>) {
        val lat = query["lat"]?.toDoubleOrNull()
        val lng = query["lng"]?.toDoubleOrNull()
        val data = JsonArray()
        if (lat != null && lng != null) {
            photos.filter { distanceMeters(lat, lng, it["lat"].asString.toDouble(), it["lng"].asString.toDouble()) <= NEARBY_RADIUS_METERS }
                .forEach { data.add(it) }
        }
        respond(exchange, 200, v2Response(JsonObject().apply {
            add("data", data)
            addProperty("hasMoreData", false)
        }))
    }

    private fun log(task: JsonObject, action: String, userId: String, note: String?) {
        val logs = task["operationLogs"]?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { task.add("operationLogs", it) }
        logs.add(JsonObject().apply {
            addProperty("id", counter.incrementAndGet().toString())
            addProperty("action", action)
            addProperty("userName", "Partner $userId")
            addProperty("note", note)
            addProperty("status", task["status"].asInt)
            addProperty("updatedAt", System.currentTimeMillis())
        })
    }

    private fun tasksResult(userId: String, list: Collection<JsonObject>): JsonObject {
        val mine = JsonArray()
        val others = JsonArray()
        list.forEach { task ->
            val assigned = task["assignedUserId"]?.takeIf { !it.isJsonNull }?.asString
            if (assigned == userId) mine.add(task) else others.add(task)
        }
        return JsonObject().apply {
            add("assignedToMeTasks", mine)
            add("otherTasks", others)
        }
    }

    private fun JsonObject.intersects(query: Map<String, String>): Boolean {
        val neLat = query["neLat"]?.toDoubleOrNull() ?: return true
        val neLon = query["neLon"]?.toDoubleOrNull() ?: return true
        val swLat = query["swLat"]?.toDoubleOrNull() ?: return true
        val swLon = query["swLon"]?.toDoubleOrNull() ?: return true
        return this["swLat"].asDouble <= neLat && this["neLat"].asDouble >= swLat &&
            this["swLon"].asDouble <= neLon && this["neLon"].asDouble >= swLon
    }

    private fun JsonObject.pointIn(query: Map<String, String>): Boolean {
        val point = this["coordinates"]?.takeIf { it.isJsonArray }?.asJsonArray ?: return false
        if (point.size() < 2) return false
        val lon = point[0].asDouble
        val lat = point[1].asDouble
        val neLat = query["neLat"]?.toDoubleOrNull() ?: return false
        val neLon = query["neLon"]?.toDoubleOrNull() ?: return false
        val swLat = query["swLat"]?.toDoubleOrNull() ?: return false
        val swLon = query["swLon"]?.toDoubleOrNull() ?: return false
        return lat in swLat..neLat && lon in swLon..neLon
    }

    private fun JsonObject.withReporter(userId: String, field: String): JsonObject = deepCopy().apply {
        addProperty("isReportedByMe", this@withReporter[field]?.asString == userId)
    }

    private fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1) * EARTH_RADIUS_METERS
        val dLon = Math.toRadians(lon2 - lon1) * EARTH_RADIUS_METERS * cos(Math.toRadians((lat1 + lat2) / 2))
        return sqrt(dLat * dLat + dLon * dLon)
    }

    private fun parse(body: String): JsonObject =
        if (body.isBlank()) JsonObject() else JsonParser.parseString(body).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.contains('=') }.associate {
        val (key, value) = it.split('=', limit = 2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    private fun result(value: JsonElement): JsonObject = JsonObject().apply { add("result", value) }

    private fun v2Response(resultValue: JsonObject): JsonObject = JsonObject().apply {
        add("status", JsonObject().apply {
            addProperty("apiCode", 600)
            addProperty("apiMessage", "Request completed successfully")
            addProperty("httpCode", 200)
            addProperty("httpMessage", "Success")
        })
        add("result", resultValue)
    }

    private fun error(message: String): JsonObject = JsonObject().apply { addProperty("error", message) }

    private fun now(): String = java.time.Instant.now().toString()

    private fun respond(exchange: HttpExchange, code: Int, body: JsonObject) {
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private companion object {
        const val STATUS_TO_DO = 1
        const val STATUS_RECORDING = 2
        const val STATUS_MAP_OPS_QC = 4
        const val NEARBY_RADIUS_METERS = 50.0
        const val EARTH_RADIUS_METERS = 6371000.0
    }
}

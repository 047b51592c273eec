// Stand-in for the dashcam SDK's server (KartaCamApi): a small in-process HTTP server on
// 127.0.0.1 on a free port, reached through ServiceType.STG_TYPE (start() puts its address in the
// system property that setting reads). It keeps what it is sent: the tokens it
// accepts, the devices with their BLE static keys, bind state and data quota, the upload jobs per
// device and the device groups with their upload jobs, and answers every call from that state.
package com.pridatro.karta.cam.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicLong

object KartaCamServerStandIn {

    private const val RUNNING = "com.pridatro.karta.cam.network.KartaCamServerStandIn.server"

    class Device(
        val deviceId: String,
        var staticKey: String,
        var bound: Boolean = true,
        var totalQuota: Int = 0,
        var quotaUsage: Double = 0.0,
        var groupId: Long? = null,
        var position: Int = 0,
        var role: Int = 0
    )

    class Job(
        val jobId: Long,
        val deviceId: String,
        val jobName: String,
        val startTimeUtc: Long,
        val endTimeUtc: Long,
        val totalImageCount: Int,
        val uploadType: Int,
        var stopped: Boolean = false
    )

    class GroupJob(
        val groupJobId: Long,
        val groupId: Long,
        val startTimeUtc: Long,
        val endTimeUtc: Long,
        val uploadType: Int,
        val members: List<Map<String, Any>>
    )

    private val gson = Gson()
    private val ids = AtomicLong(1000)
    private var server: HttpServer? = null

    val tokens: MutableSet<String> = mutableSetOf()
    val devices: MutableMap<String, Device> = linkedMapOf()
    val jobs: MutableList<Job> = mutableListOf()
    val groupJobs: MutableList<GroupJob> = mutableListOf()
    val groupCreatedAt: MutableMap<Long, Long> = mutableMapOf()

    @Synchronized
    fun start() {
        val properties = System.getProperties()
        if (server != null && properties[RUNNING] === server) return
        // One JVM can load this object more than once (a Robolectric sandbox per configuration);
        // the port is taken over from the copy that started last.
        (properties[RUNNING] as? HttpServer)?.stop(0)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> handle(exchange) }
            start()
        }
        properties[RUNNING] = server
        System.setProperty(SERVER_URL_PROPERTY, "http://127.0.0.1:${server!!.address.port}/camera/api/")
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        if (System.getProperties()[RUNNING] === server) System.getProperties().remove(RUNNING)
        server = null
    }

    @Synchronized
    fun reset() {
        tokens.clear(); devices.clear(); jobs.clear(); groupJobs.clear(); groupCreatedAt.clear()
    }

    fun addToken(token: String) = synchronized(this) { tokens += token }

    fun expireToken(token: String) = synchronized(this) { tokens -= token }

    fun addDevice(deviceId: String, staticKey: String, totalQuota: Int = 0, quotaUsage: Double = 0.0) =
        synchronized(this) { devices[deviceId] = Device(deviceId, staticKey, true, totalQuota, quotaUsage) }

    fun addGroup(groupId: Long, members: List<Pair<String, Int>>) = synchronized(this) {
        groupCreatedAt[groupId] = System.currentTimeMillis() / 1000
        members.forEachIndexed { index, (deviceId, position) ->
            devices[deviceId]?.apply { this.groupId = groupId; this.position = position; role = if (index == 0) 1 else 0 }
        }
    }

    private fun handle(exchange: HttpExchange) {
        val (code, body) = try {
            synchronized(this) { route(exchange) }
        } catch (e: Exception) {
            400 to mapOf("error" to e.toString())
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Pair<Int, Any> {
        val token = exchange.requestHeaders.getFirst("X-Karta-Token")
        if (token == null || token !in tokens) return 401 to mapOf("error" to "token expired")
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trimEnd('/')
        val query = exchange.requestURI.query.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val p = path.split('/').filter { it.isNotEmpty() }
        val api = if (p.take(2) == listOf("camera", "api")) p.drop(2) else null
        return when {
            method == "GET" && p == listOf("iot-platform", "admin", "v1", "blue_tooth_tokens") ->
                keyOf(query["device_id"])
            method == "GET" && p.size == 6 && p.take(4) == listOf("camera2", "service", "v1", "devices") && p[5] == "bluetooth_tokens" ->
                keyOf(p[4])
            api == null -> 404 to mapOf("error" to "no such path")
            method == "GET" && api.size == 2 && api[0] == "device-ek" -> keyOf(api[1])
            method == "GET" && api.size == 3 && api[0] == "devices" && api[2] == "quota" -> {
                val device = devices[api[1]] ?: return 404 to mapOf("error" to "no such device")
                200 to mapOf("deviceID" to device.deviceId, "totalQuota" to device.totalQuota, "quotaUsage" to device.quotaUsage)
            }
            method == "PATCH" && api.size == 2 && api[0] == "devices" -> {
                val device = devices[api[1]] ?: return 404 to mapOf("error" to "no such device")
                device.bound = false
                200 to mapOf("deviceID" to device.deviceId)
            }
            method == "POST" && api.size == 4 && api.take(3) == listOf("mobile", "downloadjob", "device") -> {
                val device = devices[api[3]] ?: return 404 to mapOf("error" to "no such device")
                val request = gson.fromJson(body, JsonObject::class.java)
                val job = Job(
                    ids.incrementAndGet(), device.deviceId, request["jobName"].asString,
                    request["startTimeUTC"].asLong, request["endTimeUTC"].asLong,
                    request["totalImageCount"].asInt, request["uploadType"]?.asInt ?: 0
                )
                jobs += job
                200 to mapOf("jobs" to listOf(jobJson(job)))
            }
            method == "GET" && api.size == 3 && api.take(2) == listOf("mobile", "downloadjobs") ->
                200 to mapOf("jobs" to jobs.filter { it.deviceId == api[2] && !it.stopped }.map(::jobJson))
            method == "PUT" && api.size == 5 && api.take(2) == listOf("mobile", "downloadjob") && api[4] == "stop" -> {
                val job = jobs.firstOrNull { it.jobId == api[2].toLong() && it.deviceId == api[3] }
                    ?: return 404 to mapOf("error" to "no such job")
                job.stopped = true
                200 to mapOf("jobs" to listOf(jobJson(job)))
            }
            method == "GET" && api.size == 3 && api.take(2) == listOf("v1", "device-group") -> {
                val groupId = devices[api[2]]?.groupId ?: return 404 to mapOf("error" to "no group")
                200 to mapOf("results" to groupJson(groupId), "metadata" to emptyMap<String, Any>())
            }
            api.size == 5 && api.take(3) == listOf("mobile", "v1", "group") && api[4] == "upload-jobs" -> {
                val groupId = api[3].toLong()
                if (groupId !in groupCreatedAt) return 404 to mapOf("error" to "no such group")
                if (method == "POST") {
                    val request = gson.fromJson(body, JsonObject::class.java)
                    val members = request.getAsJsonArray("devices").map { it.asJsonObject }.map {
                        mapOf(
                            "jobId" to ids.incrementAndGet(), "devicePosition" to it["position"].asInt,
                            "deviceID" to it["deviceID"].asString, "totalImageCount" to it["totalImageCount"].asLong,
                            "uploadedImageCount" to 0L, "status" to 0
                        )
                    }
                    val groupJob = GroupJob(
                        ids.incrementAndGet(), groupId, request["startTimeUTC"].asLong,
                        request["endTimeUTC"].asLong, request["uploadType"].asInt, members
                    )
                    groupJobs += groupJob
                    200 to mapOf("results" to groupJobJson(groupJob), "metadata" to emptyMap<String, Any>())
                } else {
                    200 to mapOf(
                        "results" to mapOf("clusters" to groupJobs.filter { it.groupId == groupId }.map(::groupJobJson)),
                        "metadata" to emptyMap<String, Any>()
                    )
                }
            }
            else -> 404 to mapOf("error" to "no such path")
        }
    }

    private fun keyOf(deviceId: String?): Pair<Int, Any> {
        val device = devices[deviceId] ?: return 404 to mapOf("error" to "no such device")
        if (!device.bound) return 403 to mapOf("error" to "device unbound")
        return 200 to mapOf("key" to device.staticKey)
    }

    private fun jobJson(job: Job) = mapOf(
        "jobID" to job.jobId, "jobName" to job.jobName, "startTimeUTC" to job.startTimeUtc,
        "endTimeUTC" to job.endTimeUtc, "totalImageCount" to job.totalImageCount, "uploadType" to job.uploadType
    )

    private fun groupJson(groupId: Long) = mapOf(
        "groupID" to groupId, "status" to 1, "createdAt" to groupCreatedAt.getValue(groupId),
        "updatedAt" to groupCreatedAt.getValue(groupId),
        "devices" to devices.values.filter { it.groupId == groupId }.map {
            mapOf("deviceID" to it.deviceId, "position" to it.position, "role" to it.role, "joinedAt" to groupCreatedAt.getValue(groupId))
        }
    )

    private fun groupJobJson(job: GroupJob) = mapOf(
        "groupJobID" to job.groupJobId, "startTimeUTC" to job.startTimeUtc, "endTimeUTC" to job.endTimeUtc,
        "uploadType" to job.uploadType, "jobs" to job.members
    )
}

// Part of the stand-in dashcam (DashcamPeerStandIn): the camera's own state that its commands
// change and its answers come from, as the camera's firmware keeps it: the Wi-Fi switch and the
// stored networks (commands 1, 2, 6, 13, 14, 15), the APN (command 7, read on ffeb) and the
// firmware with its upgrade (commands 36, 37, 38), and the photos it keeps until its uploader
// sends them for the upload jobs the server holds for it (command 12: photo time range and count),
// its record job (commands 17, 18), its work status (command 3), its settings (read on ffea), its
// hardware info (read on ffed), its camera type (command 20), the group it masters with its
// members' connection, state, photo ranges and counts (commands 23, 21, 0x18, 0x19), the access
// point it opens for live view (command 11) and the account bound to it (command 0x27).
// Payloads follow the byte layouts the SDK's use cases write and parse (WiFiUseCaseImpl,
// ApnUseCaseImpl, UpgradeUseCaseV2Impl, BaseImgUseCaseImpl, RecordUseCaseImpl, DataQueryUseCaseImpl,
// LiveViewUseCase, GroupCameraUseCaseImpl, ImgUseCaseV1Impl, and for a KartaCam 2
// WorkStateUseCaseV2Impl and AccountUseCaseV2Impl).
package com.pridatro.karta.iot

import com.pridatro.karta.cam.network.KartaCamServerStandIn
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class DashcamCameraState(
    private val peer: DashcamPeerStandIn,
    /** Firmware version the camera runs. */
    var firmwareVersion: String = "1.0.0",
    /** A newer firmware the camera's server offers (version to release notes), if any. */
    var offeredFirmware: Pair<String, String>? = null
) {
    var wifiOpen = false
        private set
    val storedWifi: MutableList<Pair<String, String>> = mutableListOf()
    var apn: ByteArray? = null
    /** Upgrade status bytes (status, progress or expected minutes), as command 37 reports them. */
    var upgradeStatus: ByteArray = byteArrayOf(0)
        private set
    /** Capture times (UTC seconds) of the photos the camera holds and has not uploaded yet. */
    val photos: MutableList<Long> = CopyOnWriteArrayList()
    /** Start time (UTC seconds) of the record job running, null when the camera does not record. */
    var recordingSince: Long? = null
        private set
    /** The settings' time zone (hours from GMT) and working hours (hour to minute) in that zone. */
    var zone: Int = 0
    var workStart: Pair<Int, Int> = 0 to 0
    var workEnd: Pair<Int, Int> = 23 to 59
    var batteryLevel: Int = 100
    /** Camera type byte command 20 reports (0: single 2W, 1: single 4W). */
    var cameraType: Byte = 1
    /** Hardware info: Wi-Fi MAC address, IMEI and total storage. */
    var wifiMacAddress = "AA:BB:CC:DD:EE:FF"
    var imei = "356938035643809"
    var totalStorage = 0x100000
    /** SSID and password of the access point the camera opens for live view. */
    var accessPoint = "KartaCam" to "karta-pass"
    /** The account bound on the camera (KartaCam 2), null before one is. */
    var account: String? = null
        private set
    /** This camera's position as master of a group (0 front, 1 right, 2 back, 3 left), null while it stands alone. */
    var groupPosition: Int? = null
    /** The other cameras of its group. */
    val groupMembers: MutableList<GroupMember> = mutableListOf()
    /** The KartaCam 2's protocol id; KartaCam 1 (60) answers in its own layouts. */
    private val kartaCam2 = peer.cameraId == 62.toByte()

    /** What the camera answers to a command: one notification of the same type, none to a command it does not know. */
    fun answer(commandType: Byte, payload: ByteArray): ByteArray? = when (commandType.toInt()) {
        1 -> configureWifi(payload)
        2 -> switchWifi(payload.firstOrNull() == 1.toByte())
        6 -> wifiStatus()
        13 -> byteArrayOf(1, storedWifi.size.toByte()) + storedWifi.flatMap { lengthPrefixed(it.first).toList() }
        14 -> {
            val ssid = String(payload, 1, payload[0].toInt())
            val removed = storedWifi.removeAll { it.first == ssid }
            if (removed) byteArrayOf(0) + lengthPrefixed(ssid) else byteArrayOf(1)
        }
        15 -> {
            val ssid = String(payload, 1, payload[0].toInt())
            val known = storedWifi.firstOrNull { it.first == ssid }
            if (known != null) {
                storedWifi.remove(known); storedWifi.add(0, known)
            }
            byteArrayOf(if (known != null) 0 else 1)
        }
        7 -> {
            apn = payload.copyOf()
            byteArrayOf(0)
        }
        36 -> firmwareData()
        37 -> upgradeStatus
        38 -> byteArrayOf(startUpgrade())
        12 -> photoData(payload)
        20 -> cameraTypeData()
        // Group connection: type 2, then one bit per member's position.
        23 -> byteArrayOf(2, group().sumOf { 1 shl it.position }.toByte())
        21 -> groupState()
        0x18 -> groupPhotoData(payload)
        // A member's photos: status 0, its position, the number (4 bytes, little endian).
        0x19 -> ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN).put(0).put(payload[0])
            .putInt(group().filter { it.position == payload[0].toInt() }.sumOf { it.photos.size }).array()
        3 -> workStatus()
        // Live view on (1): status 0, password and SSID, each length-prefixed; off (0): status 0.
        11 -> if (payload.firstOrNull() == 1.toByte())
            byteArrayOf(0) + lengthPrefixed(accessPoint.second) + lengthPrefixed(accessPoint.first) else byteArrayOf(0)
        // Account length (4 bytes), then the account; status 0.
        0x27 -> {
            account = String(payload, 4, payload.size - 4)
            byteArrayOf(0)
        }
        // Active record type, then 1 while a record job runs.
        17 -> byteArrayOf(1, if (recordingSince != null) 1 else 0)
        18 -> record(payload.firstOrNull() == 1.toByte())
        else -> null
    }

    /** What a read of the characteristic returns: (command type, payload). */
    fun read(uuid: UUID): Pair<Byte, ByteArray>? = when (uuid) {
        DashcamPeerStandIn.READ_APN -> 8.toByte() to (apn?.let { byteArrayOf(0) + it } ?: byteArrayOf(1))
        DashcamPeerStandIn.READ_SETTINGS -> 5.toByte() to settings()
        DashcamPeerStandIn.READ_HARDWARE -> 4.toByte() to hardware()
        else -> null
    }

    /** The group with this camera as its master, in its own position, with its battery and photos. */
    private fun group(): List<GroupMember> =
        groupPosition?.let { listOf(GroupMember(peer.serialNumber, it, batteryLevel, photos)) + groupMembers }.orEmpty()

    /**
     * A single camera: its type byte. Group master (2): its position, the master's, then each
     * member's serial (15 bytes) in the slot of its position.
     */
    private fun cameraTypeData(): ByteArray {
        val position = groupPosition ?: return byteArrayOf(cameraType)
        return ByteArray(63).also { data ->
            data[0] = 2; data[1] = position.toByte(); data[2] = position.toByte()
            group().forEach { it.serial.toByteArray().copyInto(data, 3 + 15 * it.position) }
        }
    }

    /** Type 2, then each member: position, battery, on Wi-Fi (1), GPS strong (2), free storage (2 bytes), not charging. */
    private fun groupState(): ByteArray = ByteBuffer.allocate(1 + 7 * group().size).order(ByteOrder.LITTLE_ENDIAN).put(2)
        .apply { group().forEach { put(it.position.toByte()).put(it.batteryLevel.toByte()).put(1).put(2).putShort(1000).put(0) } }.array()

    /**
     * Status 0 and the sub-type, then per member its position and, for type 0, the time range of its
     * photos (start, end: 8 bytes each, little endian; zeros with none), for type 1 with a range how
     * many of its photos lie in it (4 bytes).
     */
    private fun groupPhotoData(payload: ByteArray): ByteArray {
        val range = if (payload[0] == 0.toByte()) null else ByteBuffer.wrap(payload, 1, 16).order(ByteOrder.LITTLE_ENDIAN).let { it.long..it.long }
        val answer = ByteBuffer.allocate(2 + 17 * group().size).order(ByteOrder.LITTLE_ENDIAN).put(0).put(payload[0])
        group().forEach { member ->
            answer.put(member.position.toByte())
            if (range == null) answer.putLong(member.photos.minOrNull() ?: 0L).putLong(member.photos.maxOrNull() ?: 0L)
            else answer.putInt(member.photos.count { it in range })
        }
        return answer.array().copyOf(answer.position())
    }

    /**
     * Start (1): status 0, or 2 when a job already runs. Stop (0): status 3 when none runs, else 0
     * with the job (start, end: 8 bytes each, photos taken: 4 bytes, little endian).
     */
    private fun record(start: Boolean): ByteArray {
        val now = System.currentTimeMillis() / 1000
        val since = recordingSince
        if (start) {
            if (since != null) return byteArrayOf(1, 2)
            recordingSince = now
            return byteArrayOf(1, 0)
        }
        if (since == null) return byteArrayOf(0, 3)
        recordingSince = null
        // This record job takes no photos itself, so the count only covers capture times already
        // put in [photos].
        return ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN).put(0).put(0).putLong(since).putLong(now)
            .putInt(photos.count { it in since..now }).array()
    }

    /**
     * Photos held, battery, no error codes, network 4G, camera working, SIM ready (0) with full
     * signal, GPS fixed with a strong signal (2), free storage, not charging, MQTT and photo upload idle.
     * KartaCam 1: photos in 2 bytes, 4 error code bytes, free storage in 2 bytes (18 bytes).
     * KartaCam 2: photos in 4 bytes, error code length 0, free storage in 4 bytes after the GPS,
     * then charge, MQTT, upload, device storage (4 bytes), antenna, SSD, lidar, Wi-Fi (27 bytes).
     */
    private fun workStatus(): ByteArray = if (kartaCam2) ByteBuffer.allocate(27).order(ByteOrder.LITTLE_ENDIAN)
        .putInt(photos.size).put(batteryLevel.toByte()).put(0)
        .put(0).put(1).put(0).put(4).put(1).put(2).putInt(1000).array()
    else ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN)
        .putShort(photos.size.toShort()).put(batteryLevel.toByte()).putInt(0)
        .put(0).put(1).put(0).put(4).put(1).put(2).putShort(1000).put(0).put(0).put(0).array()

    /**
     * Settings version, photo every second, zone, working hours, 2 MP, then the rest off: 24 bytes
     * on a KartaCam 1; on a KartaCam 2 the interval takes 4 bytes and the camera type sits at 0x24 (38 bytes).
     */
    private fun settings(): ByteArray = ByteBuffer.allocate(if (kartaCam2) 38 else 24).order(ByteOrder.LITTLE_ENDIAN)
        .putInt(1).put(0).apply { if (kartaCam2) putInt(1) else putShort(1) }.putShort(0).put(zone.toByte())
        .put(workStart.first.toByte()).put(workStart.second.toByte()).put(workEnd.first.toByte()).put(workEnd.second.toByte())
        .apply { if (kartaCam2) put(0x24, cameraType) }.array()

    /** Firmware version (24 bytes), then at 48 the Wi-Fi MAC, at 65 the IMEI, at 95 the total storage (103 bytes). */
    private fun hardware(): ByteArray = ByteBuffer.allocate(103).order(ByteOrder.LITTLE_ENDIAN)
        .put(firmwareVersion.toByteArray()).position(48).put(wifiMacAddress.toByteArray()).put(imei.toByteArray())
        .position(95).putInt(totalStorage).array()

    /**
     * Type 0: the time range of the photos not uploaded (type, start, end: 8 bytes each, little
     * endian; zeros with none). Type 1 with a range: how many photos not uploaded lie in it (4 bytes).
     */
    private fun photoData(payload: ByteArray): ByteArray {
        val answer = ByteBuffer.allocate(17).order(ByteOrder.LITTLE_ENDIAN).put(payload[0])
        if (payload[0] == 0.toByte()) {
            return answer.putLong(photos.minOrNull() ?: 0L).putLong(photos.maxOrNull() ?: 0L).array()
        }
        val range = ByteBuffer.wrap(payload, 1, 16).order(ByteOrder.LITTLE_ENDIAN).let { it.long..it.long }
        return answer.putInt(photos.count { it in range }).array().copyOf(5)
    }

    /**
     * The camera's uploader sends up to [count] of its photos (oldest first) that fall in the open
     * upload jobs the server holds for it, as it does over its own mobile link.
     */
    fun uploadPhotos(count: Int) = peer.schedule {
        val jobs = synchronized(KartaCamServerStandIn) { KartaCamServerStandIn.jobs.filter { it.deviceId == peer.serialNumber && !it.stopped } }
        photos.filter { photo -> jobs.any { photo in it.startTimeUtc..it.endTimeUtc } }.sorted().take(count).forEach { photos.remove(it) }
    }

    /** A camera of the group: serial, position, battery and the capture times (UTC seconds) of the photos it holds. */
    class GroupMember(val serial: String, val position: Int, val batteryLevel: Int, val photos: List<Long>)

    private fun lengthPrefixed(text: String): ByteArray = text.toByteArray().let { byteArrayOf(it.size.toByte()) + it }

    /** Payload: type, SSID length, password length, SSID, password. Answer: status, then the SSID. */
    private fun configureWifi(payload: ByteArray): ByteArray {
        val ssidLength = payload[1].toInt() and 0xFF
        val passwordLength = payload[2].toInt() and 0xFF
        if (ssidLength > 32) return byteArrayOf(0x81.toByte())
        if (passwordLength > 64) return byteArrayOf(0x82.toByte())
        val ssid = String(payload, 3, ssidLength)
        storedWifi.removeAll { it.first == ssid }
        storedWifi.add(0, ssid to String(payload, 3 + ssidLength, passwordLength))
        return byteArrayOf(0) + lengthPrefixed(ssid)
    }

    /** The camera can only open its Wi-Fi with a network stored (0x84: no Wi-Fi configuration). */
    private fun switchWifi(open: Boolean): ByteArray {
        if (open && storedWifi.isEmpty()) return byteArrayOf(0x84.toByte())
        wifiOpen = open
        return byteArrayOf(0)
    }

    /** Status 0 (closed), or 5 (connected) with the SSID of the network in use. */
    private fun wifiStatus(): ByteArray =
        if (!wifiOpen) byteArrayOf(0) else byteArrayOf(5) + lengthPrefixed(storedWifi.first().first)

    /** Version length, version, notes size (4 bytes, little endian), notes; empty when nothing newer. */
    private fun firmwareData(): ByteArray {
        val (version, notes) = offeredFirmware?.let { it.first.toByteArray() to it.second.toByteArray() }
            ?: (ByteArray(0) to ByteArray(0))
        val size = notes.size
        return byteArrayOf(version.size.toByte()) + version +
            byteArrayOf(size.toByte(), (size shr 8).toByte(), (size shr 16).toByte(), (size shr 24).toByte()) + notes
    }

    /**
     * Accepts the upgrade when a newer firmware is offered (0), else answers 2 (no new firmware);
     * then downloads it, reporting progress, and installs it, pushing each status (command 37).
     */
    private fun startUpgrade(): Byte {
        val offered = offeredFirmware ?: return 2
        // Every progress step and the install are reported together, with no time spent on a
        // download as the camera would take. Order still holds because the peer's single thread
        // runs tasks due at the same time in the order they were submitted.
        listOf(0, 40, 80, 100).forEach { progress -> report(byteArrayOf(1, progress.toByte())) }
        report(byteArrayOf(2, 1))
        peer.schedule {
            firmwareVersion = offered.first
            offeredFirmware = null
        }
        report(byteArrayOf(4))
        return 0
    }

    private fun report(status: ByteArray) {
        peer.schedule { upgradeStatus = status }
        peer.push(37, status)
    }
}

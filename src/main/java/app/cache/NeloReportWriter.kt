/*
 * Implements two unrelated callbacks that share three untyped fields, so the constructor used
 * decides which callback may be called; calling the other fails with ClassCastException on its
 * first cast. The continuation then builds a JSON report from advertising id, device, app and
 * network state, adds caller extras and a hook, writes it through LogFileStore and returns the
 * built params. The cursor function apply turns stored event rows into PersistedEvent objects,
 * joining chunked payloads from event_payloads, and appends them to the caller's list.
 */
package app.cache

import app.cyvevik.AdvertisingIdInfo
import android.database.Cursor
import android.os.Build
import app.toolkit.Preconditions2
import com.naver.ads.internal.a0_2
import connectivity.NetworkStatus
import core.AdvertisingIdDefaults
import core.ComponentRegistry
import core.DeviceIdentity
import core.LogFileStore
import core.PrivateDnsInfo
import app.cyvevik.SdkState
import core.VpnState
import task.impl.DeferredTask
import encoding.Encoding
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import nelo.DeviceInfoProvider
import app.report.NeloReportOptions
import network.NetworkType
import org.json.JSONException
import org.json.JSONObject
import tasks.Continuation
import tasks.Tasks2
import transport.EncodedPayload
import transport.Event
import transport.TransportContext

/**
 * Serves two callbacks: reading stored events from a cursor, or writing a Nelo crash report
 * once the advertising id is known. The constructor used decides what the fields hold.
 */
class NeloReportWriter : EventStore.Function<Cursor, Any?>, Continuation<AdvertisingIdInfo?, Any?> {
    /**
     * Holds the EventStore or the file name prefix, depending on the constructor; second and third
     * follow the same split.
     */
    val first: Any
    val second: Any
    val third: Any

    constructor(eventStore: EventStore, events: ArrayList<PersistedEvent>, transportContext: TransportContext) {
        first = eventStore
        second = events
        third = transportContext
    }

    /**
     * Used for report writing; block receives the finished JSON object last and may add or replace
     * keys.
     */
    constructor(fileNamePrefix: String, neloReportOptions: NeloReportOptions, block: (JSONObject) -> Unit) {
        first = fileNamePrefix
        second = neloReportOptions
        third = block
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(JSONException::class)
    override fun then(deferred: DeferredTask<AdvertisingIdInfo?>): Any? {
        val fileNamePrefix = first as String
        val neloReportOptions = second as NeloReportOptions
        val block = third as (JSONObject) -> Unit

        // A failed task and a null result both fall back to AdvertisingIdDefaults.FALLBACK, so a
        // report is still written without an id.
        val advertisingIdInfo: AdvertisingIdInfo = if (deferred.isSuccessful) {
            deferred.result ?: AdvertisingIdDefaults.FALLBACK
        } else {
            AdvertisingIdDefaults.FALLBACK
        }

        val appInfo = SdkState.appInfo
        val deviceInfo = DeviceInfoProvider.getDeviceInfo()

        val userId = DeviceIdentity.userId.value as String

        // An id equal to the all-zero UUID string counts as missing, so DeviceId and @ulogId use
        // userId instead; adId below still reports the raw value.
        var deviceId: String? = advertisingIdInfo.advertisingId
        if (deviceId != null && deviceId == "00000000-0000-0000-0000-000000000000") {
            deviceId = null
        }
        deviceId = deviceId ?: userId

        // Without a registered PrivateDnsInfo the report says private DNS is inactive, with server
        // name Unknown.
        val privateDnsInfo = ComponentRegistry.get(PrivateDnsInfo::class.java) as PrivateDnsInfo?
        val privateDns: Pair<Boolean, String?> = if (privateDnsInfo != null) {
            Pair(privateDnsInfo.isActive, privateDnsInfo.serverName)
        } else {
            Pair(false, null)
        }
        val privateDnsActive = privateDns.first
        val privateDnsServerName = privateDns.second

        val screenWidth = deviceInfo.screenWidth?.toString() ?: "Unknown"
        val screenHeight = deviceInfo.screenHeight?.toString() ?: "Unknown"

        // One timestamp feeds both logTime in milliseconds and the file name in seconds.
        val currentTimeMillis = System.currentTimeMillis()

        val jsonParams = JSONObject().apply {
            put("txtToken", neloReportOptions.neloTextToken)
            put("projectVersion", neloReportOptions.projectVersion)
            put("platform", "Android %s".format(Build.VERSION.RELEASE))
            put("logTime", currentTimeMillis)
            put("NeloSDK", "http-sdk_0.0.1")
            put("logType", "nelo2-log")
            // The random suffix makes reports from one device differ even within the same
            // millisecond.
            put("@ulogId", "$deviceId-${UUID.randomUUID()}")
            put("DeviceId", deviceId)
            put("UserId", userId)

            // Every cellular variant collapses to the single label Cellular.
            put("NetworkType", when (NetworkStatus.getNetworkType()) {
                NetworkType.NO_CONNECTION -> "No Connection"
                NetworkType.ETHERNET -> "Ethernet"
                NetworkType.WIFI -> "Wi-Fi"
                NetworkType.CELLULAR,
                NetworkType.CELLULAR_2G,
                NetworkType.CELLULAR_3G,
                NetworkType.CELLULAR_4G,
                NetworkType.CELLULAR_5G,
                NetworkType.CELLULAR_UNKNOWN -> "Cellular"
                NetworkType.VPN -> "Vpn"
                NetworkType.UNKNOWN -> "Unknown"
                NetworkType.OTHER -> "Other"
            })

            put("Locale", deviceInfo.locale?.language ?: "Unknown")
            // A blank carrier name is reported as Unknown, the same as a missing one.
            put("Carrier", deviceInfo.networkCarrierName?.takeIf { it.isNotBlank() } ?: "Unknown")
            put("Rooted", if (deviceInfo.isDeviceRooted) "Rooted" else "Not Rooted")
            put("CountryCode", deviceInfo.country ?: "Unknown")
            put("DeviceModel", deviceInfo.deviceModel)
            put("manufacturer", deviceInfo.manufacturer)
            put("nasVersion", "1.13.16")
            put("appName", appInfo.name)
            put("appVersion", appInfo.version)
            put("appPackageName", appInfo.packageName)
            put("appInstallerPackageName", appInfo.installerPackageName)
            put("isEmulator", deviceInfo.isEmulator)
            put("adId", advertisingIdInfo.advertisingId ?: "Unknown")
            put("isLimitAdTrackingEnabled", advertisingIdInfo.isLimitAdTracking)
            put("appSetId", advertisingIdInfo.appSetId ?: "Unknown")
            put("privateDnsActive", privateDnsActive)
            put("privateDnsServerName", privateDnsServerName ?: "Unknown")
            put("vpnInUse", VpnState.instance.get())
            put("screenWidth", screenWidth)
            put("screenHeight", screenHeight)
        }.also { jsonParams ->
            neloReportOptions.extras.forEach { entry ->
                jsonParams.put(entry.key, entry.value)
            }
            // Order matters: standard keys go in first, extras may replace them, and block runs
            // last so it can override both.
            block.invoke(jsonParams)
        }

        val jsonStringified = jsonParams.toString(2)

        // Seconds form the file name, e.g. prefix crash_ at 1700000000123 ms gives
        // crash_1700000000.json; two reports in the same second get the same name.
        val crashTimestamp = currentTimeMillis / 1000
        val filename = StringBuilder(fileNamePrefix)
            .append(crashTimestamp).append(".json")
            .toString()

        val params = a0_2(filename, neloReportOptions.neloUrl, jsonStringified)
        // The file content is params.toString(), not the bare JSON text.
        val written = LogFileStore.writeFile(filename, params.toString())

        // The write result passes through a task completed here; if writing returned false the
        // method throws IllegalStateException naming the file, otherwise params is returned.
        val successfulTask = DeferredTask<Boolean>()
        val didSet = successfulTask.trySetResult(written)
        Preconditions2.checkState("Cannot set the result.", didSet)

        val isTaskSuccessful = Tasks2.await(successfulTask) == true
        if (!isTaskSuccessful) {
            throw IllegalStateException("Failed to write the crash event file. fileName: $filename")
        }

        return params
    }

    /**
     * Reads every remaining row; columns are positional: 0 id, 1 transport name, 2 event time, 3
     * uptime, 4 encoding name, 5 inline payload, 6 code, 7 inline flag, 8 to 11 optional product
     * id, pseudonymous id and experiment ids.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Cursor): Any? {
        val eventStore = first as EventStore
        val events = second as ArrayList<PersistedEvent>
        val transportContext = third as TransportContext
        val cursor = input
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            // A non-zero column 7 means the payload bytes sit in column 5; zero means they are
            // stored as chunks in event_payloads.
            val inline = cursor.getInt(7) != 0
            val builder = Event.Builder()
            builder.metadata = HashMap()
            // A null transport name aborts the read with NullPointerException; events added
            // earlier stay in the list.
            val transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
            builder.transportName = transportName
            builder.eventMillis = cursor.getLong(2)
            builder.uptimeMillis = cursor.getLong(3)
            if (inline) {
                val encodingName = cursor.getString(4)
                // A null encoding name means the payload uses EventStore.PROTOBUF_ENCODING.
                val encoding = if (encodingName == null) EventStore.PROTOBUF_ENCODING else Encoding(encodingName)
                val blob = cursor.getBlob(5)
                builder.payload = EncodedPayload(encoding, blob)
            } else {
                val encodingName = cursor.getString(4)
                val encoding = if (encodingName == null) EventStore.PROTOBUF_ENCODING else Encoding(encodingName)
                // Chunks are ordered by sequence_num so concatenation restores the stored byte
                // order.
                val payloadCursor = eventStore.getDb()
                    .query(
                        "event_payloads", arrayOf("bytes"), "event_id = ?", arrayOf(id.toString()),
                        null, null, "sequence_num"
                    )
                val bytes: ByteArray
                try {
                    // Payload is stored in chunks; join them in sequence order.
                    val chunks = ArrayList<ByteArray>()
                    var totalLength = 0
                    while (payloadCursor.moveToNext()) {
                        val chunk = payloadCursor.getBlob(0)
                        chunks.add(chunk)
                        totalLength += chunk.size
                    }
                    // Example: chunks of 3 and 2 bytes give a 5-byte array with the second chunk
                    // copied at offset 3; no chunks give an empty payload.
                    bytes = ByteArray(totalLength)
                    var offset = 0
                    for (i in 0 until chunks.size) {
                        val chunk = chunks[i]
                        System.arraycopy(chunk, 0, bytes, offset, chunk.size)
                        offset += chunk.size
                    }
                } finally {
                    // The payload cursor is closed even if reading a chunk throws; the outer
                    // cursor stays open for the caller.
                    payloadCursor.close()
                }
                builder.payload = EncodedPayload(encoding, bytes)
            }
            // Optional columns are copied to the builder only when non-null; otherwise those
            // fields are left unset.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6)
            }
            if (!cursor.isNull(8)) {
                builder.productId = cursor.getInt(8)
            }
            if (!cursor.isNull(9)) {
                builder.pseudonymousId = cursor.getString(9)
            }
            if (!cursor.isNull(10)) {
                builder.experimentIdsClear = cursor.getBlob(10)
            }
            if (!cursor.isNull(11)) {
                builder.experimentIdsEncrypted = cursor.getBlob(11)
            }
            val event = builder.build()
            events.add(PersistedEvent(id, transportContext, event))
        }
        // Results are delivered through the events list; the return value is always null.
        return null
    }
}

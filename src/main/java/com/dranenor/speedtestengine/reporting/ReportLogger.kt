/*
 * Keeps recent log entries in a fixed-size ring buffer that overwrites the oldest entry once full,
 * and returns them in timestamp order as a list or JSON. The `logs` array and `tail` index are the
 * shared state. Each write, read and clear goes through a synchronized method. `configure` runs at
 * construction and on every `onEvent`. It rebuilds the buffer at the new capacity and keeps the
 * newest entries that fit. A disabled config or a capacity of zero leaves an empty array, which
 * makes `log` do nothing.
 */
package com.dranenor.speedtestengine.reporting

import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.VisibleForTesting
import com.dranenor.speedtestengine.config.LoggerConfig
import com.dranenor.speedtestengine.reporting.models.JsonConvertible
import com.dranenor.speedtestengine.reporting.models.ReportLog
import com.dranenor.speedtestengine.reporting.models.toJsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.json.JSONObject
import kotlin.math.min

@OpenForTesting
open class ReportLogger(config: LoggerConfig = LoggerConfig.create()) {
    /**
     * Empty means logging is off; null slots are either never written or cleared.
     */
    private var logs = arrayOfNulls<ReportLog>(0)
    /**
     * Index of the next slot to write, kept in 0 until logs.size.
     */
    private var tail: Int = 0

    @Serializable
    data class ReportLogs(@SerialName("log") val logs: List<ReportLog>) : JsonConvertible {
        override fun toJson(): String {
            return Json.encodeToString(serializer(), this)
        }
    }

    init {
        configure(config)
    }

    open fun log(message: String) {
        log(message, null)
    }

    open fun log(payload: JsonConvertible) {
        log("Payload", payload)
    }

    @Synchronized
    open fun log(message: String, payload: JsonConvertible?) {
        if (logs.isNotEmpty()) {
            // Once the buffer is full this overwrites the oldest entry: with capacity 3, the
            // fourth log lands in slot 0.
            logs[tail] = ReportLog(message, payload)
            tail += 1

            if (tail == logs.size) {
                tail = 0
            }
        }
    }

    @Synchronized
    open fun onEvent(source: LoggerConfig) {
        configure(source)
    }

    private fun getLogsAsList(): List<ReportLog> {
        val logs: MutableList<ReportLog> = logs.filterNotNull().toMutableList()
        if (logs.size > 1) {
            // Storage order starts wherever `tail` last wrapped, so sorting by timestamp restores
            // chronological order.
            logs.sortBy { it.date.time }
        }
        return logs
    }

    @VisibleForTesting
    internal fun configure(config: LoggerConfig) {
        if (config.enabled && config.capacity > 0) {
            // preserve as much relevant logging as possible during runtime configuration change
            val oldLogs = getLogsAsList()
                .sortedBy { it.date.time }

            logs = arrayOfNulls(config.capacity)
            tail = 0

            // Skips the oldest entries that cannot fit: 5 old entries into capacity 3 gives index
            // 2, so entries 2 to 4 (the newest three) are copied.
            var index = (oldLogs.size) - (logs.size)

            if (index < 0) {
                index = 0
            }

            while (tail < min(oldLogs.size, logs.size)) {
                logs[tail] = oldLogs[index]
                tail += 1
                index += 1
            }

            // tail may already be at the expected location if the array is exactly full
            if (tail == logs.size) {
                tail = 0
            }
        } else {
            logs = arrayOfNulls(0)
            tail = 0
        }
    }

    @Synchronized
    open fun getLogs(): List<ReportLog> {
        return getLogsAsList()
    }

    @Synchronized
    open fun getLogsAsJson(): JSONObject {
        val logs = ReportLogs(getLogsAsList())

        return logs.toJsonObject()
    }

    @Synchronized
    open fun clearLog() {
        // Leaves `tail` and capacity unchanged; the nulls are dropped on read by `getLogsAsList`.
        val length = logs.size
        for (i in 0 until length) {
            logs[i] = null
        }
    }

    /**
     * Logging is enabled if the logger has capacity >= 1.
     * In order to completely disable, set the LoggerConfig capacity to 0.
     */
    @Synchronized
    open fun isEnabled(): Boolean {
        return logs.isNotEmpty()
    }
}

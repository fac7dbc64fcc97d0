/*
 * Drives TransferStageReport.Factory's createDownload and createUpload with Reading objects made
 * by the reading helper, and checks the JSON objects they return. The download object carries the
 * reading's speed, bytes and elapsed time in milliseconds, its throughput statistics through
 * ThroughputStatisticsToJson, and the connection ticks; the ticks key is left out when the list is
 * empty. The upload object places each reading under "client" or "server" by its measure method. A
 * client reading with a server-side secondary fills both keys, a server reading alone fills only
 * "server", and a null reading gives null.
 */
package com.dranenor.speedtestengine.reporting.models.suite

import android.app.Application
import com.dranenor.sharedsuite.AggregatedMeasurement
import com.dranenor.sharedsuite.DynamicAlgReading
import com.dranenor.sharedsuite.Reading
import com.dranenor.sharedsuite.ServerConfig
import com.dranenor.sharedsuite.ThroughputSample2
import com.dranenor.sharedsuite.ThroughputStats
import com.dranenor.speedtestengine.reporting.models.ConnectionSnapshot
import com.dranenor.speedtestengine.reporting.models.Dynamic
import com.dranenor.speedtestengine.server.ThroughputStatisticsToJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/**
 * A suite test's transfer stages in a report, as SuiteReportBuilder adds them through the graph's
 * TransferStageReport.Factory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferStageReportTest {
    private val factory = TransferStageReport.Factory(
        TransferReadingReport.Factory(Dynamic.ScalingResult.Factory(), Dynamic.StopResult.Factory()),
        ThroughputStatisticsToJson()
    )

    @Test
    fun theDownloadStageHoldsTheReadingItsStatisticsAndTheConnectionTicks() {
        // The tick's third constructor argument, 13, is expected back under connectionSubtype.
        val tick = ConnectionSnapshot(Date(1000), 0, 13, screenOn = true, applicationForeground = true)

        // Speed follows the helper's bandwidth: 5_000_000 bytes * 1_000_000 / 2_500_000
        // microseconds = 2_000_000 per second. The elapsed 2_500_000 microseconds is written as
        // 2500.
        val download = factory.createDownload(reading(bytes = 5_000_000, elapsedMicros = 2_500_000), listOf(tick), null)

        assertEquals(2_000_000, download.getLong("speed"))
        assertEquals(5_000_000, download.getLong("bytes"))
        assertEquals(2500, download.getLong("elapsed"))
        // The single statistics entry's 1_200_000 bytes appear under "transferred".
        assertEquals(1_200_000, download.getJSONArray("throughputStatistics").getJSONObject(0).getLong("transferred"))
        assertEquals(13, download.getJSONArray("connectionTicks").getJSONObject(0).getInt("connectionSubtype"))
        // With null as the last argument, no midTestServiceState key is written.
        assertFalse(download.has("midTestServiceState"))
        // No ticks, no key.
        assertFalse(factory.createDownload(reading(), emptyList(), null).has("connectionTicks"))
    }

    @Test
    fun theUploadStageKeysEachReadingByTheSideThatMeasuredIt() {
        val serverSide = reading(bytes = 900, method = Reading.BandwidthMeasureMethod.Server)
        // The primary reading uses the default client method, and its secondary is measured by the
        // server.
        val upload = factory.createUpload(reading(bytes = 1000, secondary = serverSide), emptyList(), null)
        assertEquals(1000, upload.getJSONObject("client").getLong("bytes"))
        assertEquals(900, upload.getJSONObject("server").getLong("bytes"))

        val measuredByServer = factory.createUpload(
            reading(bytes = 700, method = Reading.BandwidthMeasureMethod.Server), emptyList(), null
        )
        // A server-measured primary lands under "server", and no "client" key is written.
        assertEquals(700, measuredByServer.getJSONObject("server").getLong("bytes"))
        assertFalse(measuredByServer.has("client"))
        assertTrue(factory.createUpload(null, emptyList(), null) == null)
    }

    /**
     * The defaults are 1000 bytes over 1_000_000 microseconds, client-measured, with no secondary,
     * so bandwidth is 1000 * 1_000_000 / 1_000_000 = 1000.
     */
    private fun reading(
        bytes: Long = 1000,
        elapsedMicros: Long = 1_000_000,
        method: Reading.BandwidthMeasureMethod = Reading.BandwidthMeasureMethod.Client,
        secondary: Reading? = null
    ): Reading = object : Reading() {
        override fun getStageType() = 2
        override fun isComplete() = true
        override fun percent() = 1f
        override fun latencyMicros() = 0L
        override fun latencyDetails(): AggregatedMeasurement? = null
        override fun jitterMicros() = 0L
        override fun packetLossSent() = 0
        override fun packetLossReceived() = 0
        override fun numFailedConnections(): Short = 0
        // Bytes per second from bytes and microseconds, using Long division, so any remainder is
        // dropped.
        override fun bandwidth() = bytes * 1_000_000 / elapsedMicros
        override fun bandwidthAvg() = bandwidth()
        override fun bandwidthMeasureMethod() = method
        override fun bytes() = bytes
        override fun elapsedMicros() = elapsedMicros
        override fun dynamicAlgReading(): DynamicAlgReading? = null
        override fun secondaryReading() = secondary
        override fun samples(): List<ThroughputSample2> = emptyList()
        // A single statistics entry: 1_200_000 bytes over 600_000 microseconds, with thread id 7
        // and a thread count of 4.
        override fun throughputStats(): List<ThroughputStats> = listOf(object : ThroughputStats() {
            override fun getBytes() = 1_200_000L
            override fun getElapsedMicros() = 600_000L
            override fun numThreads() = 4
            override fun threadId() = 7L
        })
        override fun serversUsed(): List<ServerConfig> = emptyList()
        override fun suiteStatistics(): String? = null
    }
}

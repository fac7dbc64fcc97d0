/*
 * Saves speed test results through RxDBShim over SpeedTestDbShim, with a SpeedTestDatabase hosted
 * by Robolectric. The database is initialized before each test and closed after it, so every shim
 * call here runs between those two hooks. The single test saves two results with different
 * timestamps and reads them back sorted. It then checks their ping and throughput samples and the
 * download readings view. Finally it deletes one result and checks how later reads and a second
 * delete fail.
 */
package com.dranenor.mobile4.app.data

import android.app.Application
import com.dranenor.speedtestengine.NetworkType
import com.dranenor.speedtestengine.SpeedTestDatabase
import com.dranenor.speedtestengine.SpeedTestDbShim
import com.dranenor.speedtestengine.SpeedTestResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.NoSuchElementException

/**
 * Local result storage as the results screens reach it through the graph's RxDBShim: a saved
 * result comes back with its graph readings, and a deleted one is gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RxDBShimTest {

    private val shim = RxDBShim(SpeedTestDbShim())

    @Before
    fun open() = SpeedTestDatabase.initialize(RuntimeEnvironment.getApplication())

    @After
    fun close() = SpeedTestDatabase.close()

    /**
     * Each result gets two ping samples and one throughput sample, so the readings assertions
     * below compare against known numbers.
     */
    private fun result(guid: String, time: Long) = SpeedTestResult().apply {
        resultGuid = guid
        connectionType = NetworkType.Wifi
        serverHost = "Stand-in 1003"
        timestamp = Date(time)
        addPingSample(93f, 100)
        addPingSample(95f, 200)
        addThroughputSample(12f, 100)
    }

    @Test
    fun savedResultsReadBackWithTheirReadingsAndDeletedOnesAreGone() {
        assertEquals("older", shim.saveSpeedTestResult(result("older", 1_000L)).blockingGet())
        assertEquals("newer", shim.saveSpeedTestResult(result("newer", 2_000L)).blockingGet())

        // With "date" and true, the result stamped 2000 comes before the one stamped 1000, so true
        // gives newest first here.
        val results = shim.getResultsWithReadings("date", true, 0).blockingGet()
        assertEquals(listOf("newer", "older"), results.map { it.resultGuid })
        assertEquals(listOf(93f to 100L, 95f to 200L), results[0].pingSamples.map { it.value to it.timeMs })
        assertEquals(listOf(12f to 100L), results[0].throughputSamples.map { it.value to it.timeMs })
        // Download readings are the ping samples with their fields swapped: ping sample (93, 100)
        // reads as progress 100 and value 93.
        assertEquals(
            listOf(100f to 93L, 200f to 95L),
            shim.getDownloadReadingsForResult("older").toList().blockingGet().map { it.progress to it.value }
        )

        shim.deleteResultItem("older").blockingAwait()
        shim.getResultByLocalGuid("older").test().assertError(NoSuchElementException::class.java)
        // Deleting a guid that is already gone errors instead of completing.
        shim.deleteResultItem("older").test().assertError(RuntimeException::class.java)
        assertEquals("newer", shim.getResultByLocalGuid("newer").blockingGet().resultGuid)
        // For a guid with no stored result, the readings stream fails with the message "No data".
        assertTrue(shim.getDownloadReadingsForResult("older").test().errors().single().message == "No data")
    }
}

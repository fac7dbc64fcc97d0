package com.dranenor.mobile4.app.data.accounts.results

import android.app.Application
import com.amplifyframework.datastore.DataStoreCategory
import com.amplifyframework.datastore.DataStoreConfiguration
import com.amplifyframework.datastore.generated.model.DeviceType
import com.amplifyframework.datastore.generated.model.GraphSample
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult
import com.amplifyframework.hub.HubCategory
import com.dranenor.speedtestengine.SpeedTestResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A local result as its account copy holds it, and the account query by user and device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountResultCopyTest {

    private val dataStore = DataStoreCategory(HubCategory()).apply { configure(DataStoreConfiguration.builder().build()) }
    private val source = AccountResultsDataSourceImpl(dataStore)

    /** A stored local result: guid, result id, speeds in bytes per second, idle latency and readings. */
    private fun local(guid: String) = SpeedTestResult().apply {
        resultGuid = guid
        resultId = 7L
        downloadBytesPerSecond = 12_345L
        uploadBytesPerSecond = 999L
        setIdlePingStats(20L, 18L, 25L, 1.5f)
        addPingSample(0.5f, 800L)
    }

    @Test
    fun aSavedCopyKeepsTheResultAndIsFoundByItsUserAndDevice() {
        source.saveSpeedTestResult(local("g1").toSpeedTestResult(true, "u1", "d1")).test().await().assertValue("g1")
        source.saveSpeedTestResult(local("g2").toSpeedTestResult(false, "u1", "d2")).test().await()
        val unnamed = source.saveSpeedTestResult(local("").toSpeedTestResult(false, "u2", "d1")).blockingGet()

        val copy = source.getSpeedTestResult("g1").blockingGet()
        // Speeds go to kbps dividing first: 12345 B/s is 12 * 8 = 96; below 1000 B/s gives 0.
        assertEquals(listOf("7", "96", "0"), listOf(copy.resultId, copy.downloadKbps, copy.uploadKbps))
        assertEquals(listOf(20, 18, 25, 1.5), listOf(copy.idlePingMs, copy.idleMinPingMs, copy.idleMaxPingMs, copy.idleJitterMs))
        assertEquals(DeviceType.tablet, copy.device)
        assertEquals(listOf(GraphSample(0.5, "800")), copy.downloadGraphPoints)
        // A result without a guid gets a fresh one.
        assertNotEquals("", unnamed)

        val mineHere = UnivSpeedTestResult.USER_ID.eq("u1").and(UnivSpeedTestResult.DEVICE_ID.eq("d1"))
        assertEquals(listOf("g1"), source.getAllSpeedTestResultsForShare(mineHere).blockingGet().map { it.guid })
        val mine = UnivSpeedTestResult.USER_ID.eq("u1")
        assertEquals(setOf("g1", "g2"), source.getAllSpeedTestResultsForShare(mine).blockingGet().map { it.guid }.toSet())
    }
}

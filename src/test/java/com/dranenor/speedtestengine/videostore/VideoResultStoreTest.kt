/*
 * Checks ResultDao on the database built by ResultDatabase.getDatabase: inserting rows, listing
 * them newest first, the shareable flag, a sorted query that emits again when the table changes,
 * deleting by guid, and the error for a guid that is gone. Writes run on one worker thread, while
 * reads block the test thread through RxJava. The test starts by deleting all rows, because the
 * database is obtained through getDatabase rather than created fresh for the test.
 */
package com.dranenor.speedtestengine.videostore

import android.app.Application
import androidx.room.EmptyResultSetException
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stored video test results, through the database the app graph builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoResultStoreTest {

    private val dao: ResultDao =
        ResultDatabase.getDatabase(ApplicationProvider.getApplicationContext()).resultDao()

    // The blocking writes run off the main thread, as the app's callers run them.
    private val worker = Executors.newSingleThreadExecutor()
    /**
     * submit(...).get() waits for the block to finish and rethrows any failure from it on the test
     * thread.
     */
    private fun onWorker(block: () -> Unit) = worker.submit(block).get()

    /**
     * Only the guid and timestamp vary, and the other fields are fixed.
     */
    private fun result(guid: String, timestamp: Long) =
        Result(guid, timestamp = timestamp, provider = "ISP", maxResolution = "1080p", loadTimeMs = 420)

    @Test
    fun storesResultsListsThemNewestFirstAndMarksThemShareable() {
        dao.deleteAll().blockingAwait()
        onWorker {
            dao.insert(result("a", 1_000))
            dao.insert(result("b", 2_000))
            // A second row with a stored guid is skipped.
            dao.insert(result("a", 9_000).copy(provider = "other"))
        }

        // b, at 2000, lists before a, at 1000, because getAll orders by newest timestamp first.
        assertEquals(listOf("b", "a"), dao.getAll().blockingGet().map { it.guid })
        // The provider is still "ISP", so the later row with guid a and provider "other" did not
        // replace the first.
        assertEquals("ISP", dao.findByGuid("a").blockingGet().provider)
        assertFalse(dao.isSharable("a").blockingGet())
        onWorker { dao.setSharable("a") }
        assertTrue(dao.isSharable("a").blockingGet())

        // Passing false is expected to sort oldest first, and test() subscribes so each emission
        // is collected.
        val oldestFirst = dao.findAll(ResultDatabase.Date, false).test()
        oldestFirst.awaitCount(1)
        assertEquals(listOf("a", "b"), oldestFirst.values()[0].map { it.guid })
        // A change to the table runs the query again.
        onWorker { dao.insert(result("c", 3_000)) }
        // awaitCount(2) waits for the emission caused by the insert, and >= allows for any extra
        // emissions.
        assertTrue(oldestFirst.awaitCount(2).values().size >= 2)
        // The last emission includes c at 3000, at the end in oldest-first order.
        assertEquals(listOf("a", "b", "c"), oldestFirst.values().last().map { it.guid })
        oldestFirst.dispose()

        dao.deleteByGuid("b").blockingAwait()
        // With b deleted, the remaining rows are c at 3000 and then a at 1000.
        assertEquals(listOf("c", "a"), dao.getAll().blockingGet().map { it.guid })
        // Looking up the deleted guid fails with EmptyResultSetException instead of returning an
        // empty value, and the test waits up to 5 seconds for it.
        dao.findByGuid("b").test().apply { await(5, TimeUnit.SECONDS) }
            .assertError(EmptyResultSetException::class.java)
    }
}

/*
 * Uses a DataStoreCategory built over a private HubCategory as the local store behind
 * AccountResultsDataSourceImpl. The first test saves two results and watches allSpeedTestResults
 * through a fetch, two edits and a delete. The second test wires AmplifyRealtimeManagerImpl to a
 * DataStoreState subject driven by the test and to a real visibility monitor. It checks that
 * change events reach observeDataChange only while the store is available. The hub work there runs
 * on other threads, so that test polls with waitFor instead of asserting at once.
 */
package com.dranenor.mobile4.app.data.accounts.results

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.DataStoreCategory
import com.amplifyframework.datastore.DataStoreConfiguration
import com.amplifyframework.datastore.DataStoreItemChange
import com.amplifyframework.datastore.generated.model.GraphSample
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult
import com.amplifyframework.hub.HubCategory
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisherImpl
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyRealtimeManagerImpl
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account's speed test results in the local store: saved, listed in order, edited, deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountResultsStoreTest {

    /**
     * Shared by the store and, in the second test, by the hub publisher, so the publisher hears
     * the store's hub events.
     */
    private val hub = HubCategory()
    private val dataStore = DataStoreCategory(hub).apply { configure(DataStoreConfiguration.builder().build()) }
    private val source = AccountResultsDataSourceImpl(dataStore)

    /**
     * Each result has one download graph point, so getDownloadReadingsOfResult has a known value
     * to return.
     */
    private fun result(guid: String, seconds: Long, downloadKbps: String) = UnivSpeedTestResult.builder()
        .guid(guid).date(Temporal.Timestamp(seconds)).downloadKbps(downloadKbps)
        .downloadGraphPoints(listOf(GraphSample(0.5, "900")))
        .build()

    @Test
    fun resultsAreListedInTheChosenOrderAndFollowEdits() {
        source.saveSpeedTestResult(result("a", 100, "2000")).test().await().assertValue("a")
        source.saveSpeedTestResult(result("b", 200, "1000")).test().await().assertValue("b")
        // Maps each list to guid:notes:resultId strings, so an unset field shows as null.
        val lists = source.allSpeedTestResults.map { list -> list.map { "${it.guid}:${it.notes}:${it.resultId}" } }.test()

        // Date descending puts b, stamped 200 seconds, before a, stamped 100.
        source.fetchSpeedTestResults(UnivSpeedTestResult.DATE.descending(), null)
        // The same results in the same order under another sort are not emitted again.
        source.fetchSpeedTestResults(UnivSpeedTestResult.DOWNLOAD_KBPS.ascending(), null)
        // Each edit re-emits the whole list in the b, a order that both sorts give, since b's 1000
        // kbps is below a's 2000.
        source.saveNotesForResultId("a", "home").test().await().assertComplete()
        source.updateSpeedTestResultWithId("a", 42L).test().await().assertComplete()
        source.deleteSpeedTestResult("b").test().await().assertComplete()

        lists.assertValues(
            listOf("b:null:null", "a:null:null"),
            listOf("b:null:null", "a:home:null"),
            listOf("b:null:null", "a:home:42"),
            listOf("a:home:42"),
        )
        // The resultId set as the number 42 reads back as the string "42".
        assertEquals("42", source.getSpeedTestResult("a").blockingGet().resultId)
        source.getDownloadReadingsOfResult("a").test().await().assertValue(listOf(GraphSample(0.5, "900")))
        // An unknown guid fails the single with an error instead of completing empty.
        source.getSpeedTestResult("missing").test().await().assertError(RuntimeException::class.java)
        // A null predicate lists every stored result; only a is left after b was deleted.
        assertEquals(listOf("a"), source.getAllSpeedTestResultsForShare(null).blockingGet().map { it.guid })
    }

    @Test
    fun changesAreForwardedOnlyWhileTheStoreIsAvailableAndTheAppVisible() {
        // Starts unavailable, so no change is forwarded until Available is pushed.
        val states = BehaviorSubject.createDefault<DataStoreState>(DataStoreState.UnAvailable)
        val dataStoreManager = object : DataStoreManager {
            override fun initialize(amplifyInitializer: AmplifyInitializer) = Unit
            override fun observeDataStoreState(): Observable<DataStoreState> = states
            override fun observeAccountKey(): Observable<String> = Observable.just("key")
        }
        // The monitor gets the application context first; the activity resumed next is what makes
        // the app count as visible.
        val visibility = AppVisibilityMonitor.create().apply { initialize(ApplicationProvider.getApplicationContext()) }
        Robolectric.buildActivity(Activity::class.java).create().start().resume()
        val hubPublisher = AmplifyHubPublisherImpl(hub)
        AmplifyRealtimeManagerImpl(hubPublisher, source, visibility, dataStoreManager).initialize()
        // Records each change as its type paired with the item's guid.
        val changes = source.observeDataChange().map { it.type() to it.item().guid }.test()

        states.onNext(DataStoreState.Available("user-1"))
        // The manager subscribes to the hub on its own thread; restart until READY is heard.
        waitFor {
            dataStore.stop({}, {})
            dataStore.start({}, {})
            hubPublisher.observeIsInitialSynced().blockingFirst()
        }
        waitFor {
            // Saves c again on every try until a change arrives, so c may be stored more than
            // once; the distinct check below allows for that.
            source.saveSpeedTestResult(result("c", 300, "10")).blockingGet()
            changes.values().isNotEmpty()
        }
        states.onNext(DataStoreState.UnAvailable)
        // Waits until the sync flag reads false, so d is saved only after forwarding has stopped.
        waitFor { !hubPublisher.observeIsInitialSynced().blockingFirst() }
        source.saveSpeedTestResult(result("d", 400, "10")).blockingGet()

        // The first change is the creation of c, and d never shows up; any other entries are only
        // c again from the retries.
        assertEquals(DataStoreItemChange.Type.CREATE to "c", changes.values().first())
        assertEquals(listOf("c"), changes.values().map { it.second }.distinct())
    }

    private fun waitFor(condition: () -> Boolean) {
        // Gives up after five seconds and polls every 20 ms; check throws an IllegalStateException
        // with "timed out" once the deadline passes.
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}

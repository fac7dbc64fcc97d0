/*
 * Runs PerformanceDirectoryApiImpl over a KtorHttpClientFactory client against a StandInServer
 * that is started before each test and closed after it. runBlocking lets the tests call the
 * suspend fetch directly. One test checks the shape of a successful answer. The other checks that
 * a place with no data surfaces as an HttpException instead of a response.
 */
package com.dranenor.commoncardsframework

import android.app.Application
import com.dranenor.commoncardsframework.compareResults.api.HttpException
import com.dranenor.commoncardsframework.compareResults.api.PerformanceDirectoryApiImpl
import com.dranenor.commoncardsframework.httpClient.KtorHttpClientFactory
import com.dranenor.downdetectorcore.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The compare-results card's network job as the card module joins it (KtorHttpClientFactory with
 * PerformanceDirectoryApiImpl), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardsNetworkTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer().start()
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun compareResultsRankProvidersOfThePlaceByMedianDownload() = runBlocking {
        val api = PerformanceDirectoryApiImpl("${server.baseUrl}/places", KtorHttpClientFactory())

        val response = api.fetch("fixed", "840", "36", "5128581")

        assertEquals(200, response.httpStatusCode)
        val data = response.data
        assertEquals("New York", data.placeName)
        // getValue throws for any ordered id missing from providers, so this line also checks that
        // every id in providerOrder has an entry.
        val medians = data.providerOrder.map { data.providers.getValue(it).p50DownloadMbps }
        // The medians, read in providerOrder, must already be descending; for example, [300, 120,
        // 45] equals its sortedDescending, while [120, 300, 45] would not.
        assertEquals(medians.sortedDescending(), medians)
        val first = data.providers.getValue(data.providerOrder.first())
        // The top provider's download percentiles must be ordered p25 ≤ p50 ≤ p75.
        assertTrue(first.p25DownloadMbps <= first.p50DownloadMbps && first.p50DownloadMbps <= first.p75DownloadMbps)
        assertEquals("Fiber", first.offer?.internetType)
    }

    @Test
    fun unknownPlaceIsAnHttpError() = runBlocking {
        val api = PerformanceDirectoryApiImpl("${server.baseUrl}/places", KtorHttpClientFactory())
        try {
            api.fetch("fixed", "1", "2", "3")
            // fail throws AssertionError, which the HttpException catch below does not catch, so a
            // fetch that returns normally fails the test.
            fail("a place without data must fail")
        } catch (expected: HttpException) {
            // The error carries the HTTP status, 404, rather than a response object.
            assertEquals(404, expected.statusCode)
        }
    }
}

/*
 * Runs WebviewManagerImpl with a real WebPreviewCacheImpl, a recording API and a recording
 * analytic. The API logs each URL it is asked for and returns a fixed preview whose status code
 * the test can set. Unconfined dispatchers make each fetch finish inside the call, so api.fetched
 * and the state can be checked straight after. The first test shows a preview stays cached across
 * clear(). The second shows that a non-200 page is reported and not cached, and that expanding and
 * collapsing decide when the API is asked again.
 */
package com.dranenor.commoncardsframework.webview

import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The article card's content: previews fetched once and cached, errors, and the expanded page.
 */
class WebviewManagerImplTest {

    private object Immediate : DispatchersProvider {
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * statusCode is a var so a test can turn a failing page into a successful one between calls.
     */
    private class Api(var statusCode: Int) : WebPreviewApi {
        val fetched = mutableListOf<String>()
        override suspend fun fetchWebPreviewData(url: String): WebPreviewData {
            fetched += url
            return WebPreviewData("https://img.example/1.png", "Speeds explained", "2026-12-01", statusCode)
        }
    }

    private class Analytic : WebviewCardAnalytic {
        val failures = mutableListOf<String>()
        override fun onArticleImpression(slug: String, position: Int) {}
        override fun onArticleExpandTap(slug: String, position: Int) {}
        override fun onArticleLoadFail(slug: String, exception: String) {
            failures += "$slug $exception"
        }
    }

    private val url = "https://articles.example/speeds"

    @Test
    fun aPreviewIsFetchedOnceThenServedFromTheCache() {
        val api = Api(200)
        val manager = WebviewManagerImpl(WebPreviewCacheImpl(), api, Analytic(), Immediate)

        manager.fetchContent(url)
        // clear() is expected to leave the cache alone, so the fetch below makes no second
        // request.
        manager.clear()
        manager.fetchContent(url)

        assertEquals(listOf(url), api.fetched)
        val preview = WebPreviewState.Preview("https://img.example/1.png", "Speeds explained", "2026-12-01")
        assertEquals(preview, runBlocking { manager.observeState().first() })
    }

    @Test
    fun anErrorPageIsReportedAndNotCachedAndTheExpandedPageStays() {
        val api = Api(404)
        val analytic = Analytic()
        val cache = WebPreviewCacheImpl()
        val manager = WebviewManagerImpl(cache, api, analytic, Immediate)

        manager.fetchContent(url)
        // The failure is logged as the URL, then "error_code: " and the status code.
        assertEquals(listOf("$url error_code: 404"), analytic.failures)
        assertEquals(null, cache.getPreviewData(url))
        assertEquals(WebPreviewState.Error, runBlocking { manager.observeState().first() })

        // Switched to 200 so that any refetch would succeed; the fetched list below shows when one
        // happens.
        api.statusCode = 200
        // After expanding, the fetch below is expected to make no request, even though the 404
        // left nothing in the cache.
        manager.expandCard(url)
        manager.fetchContent(url)
        // An expanded card keeps the full page; only collapsing brings the preview back.
        assertEquals(listOf(url), api.fetched)
        // Collapsing is expected to fetch the preview again: the second request for the URL.
        manager.collapseExpandedCard(url)
        assertEquals(listOf(url, url), api.fetched)
    }
}

/*
 * Wires the web view card's presenter and user intent through WebviewCardFragmentModule's provider
 * methods around a real WebviewManagerImpl and WebPreviewCacheImpl, with the preview API, analytic
 * and cards manager supplied as inline objects. Opening the screen through the intent is what
 * moves the presenter's view state to a preview, because both sides share one manager. The default
 * locale is pinned to US for the expected date text and put back after each test.
 */
package com.dranenor.mobile4.screens.main.maininternet.di

import com.dranenor.commoncardsframework.mainview.CardState
import com.dranenor.commoncardsframework.mainview.CardType
import com.dranenor.commoncardsframework.mainview.CardsManager
import com.dranenor.commoncardsframework.webview.WebPreviewApi
import com.dranenor.commoncardsframework.webview.WebPreviewCacheImpl
import com.dranenor.commoncardsframework.webview.WebPreviewData
import com.dranenor.commoncardsframework.webview.WebviewCardAnalytic
import com.dranenor.commoncardsframework.webview.WebviewManagerImpl
import com.dranenor.commoncardsframework.webview.WebviewViewState
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The web view card as its module wires it: seen, it fetches the page preview and shows it dated. */
class WebviewCardFragmentModuleTest {
    /**
     * Read when JUnit builds the test instance, before the test changes the default, so
     * restoreLocale can put the JVM-wide value back for later tests.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun aCardInViewShowsThePagePreview() = runBlocking {
        Locale.setDefault(Locale.US)
        val url = "https://news.example/outage"
        val events = mutableListOf<String>()
        val analytic = object : WebviewCardAnalytic {
            override fun onArticleImpression(slug: String, position: Int) { events += "impression $slug $position" }
            override fun onArticleExpandTap(slug: String, position: Int) {}
            override fun onArticleLoadFail(slug: String, exception: String) { events += "fail $exception" }
        }
        val api = object : WebPreviewApi {
            override suspend fun fetchWebPreviewData(url: String) =
                WebPreviewData("https://news.example/map.png", "Outage map", "2026-12-15T12:00:00Z", 200)
        }
        val cards = object : CardsManager {
            // The web view card for the test's URL is listed second, after a speed test card.
            override fun observeCardTypes() =
                flowOf(listOf(CardState(CardType.Speedtest, "GUID 1"), CardState(CardType.Webview(url), "GUID 2")))
            override fun expandCard(id: String) {}
            override fun collapseCard(id: String) {}
            override fun getCardPosition(id: String) = -1
        }
        // This one manager goes both to the interactor feeding the presenter and to the user
        // intent, so a fetch the intent starts lands in the presenter's state.
        val manager = WebviewManagerImpl(WebPreviewCacheImpl(), api, analytic)
        val module = WebviewCardFragmentModule()
        val presenter = module.providesWebviewPresenter(
            module.providesWebviewInteractor(manager),
            module.providesDateTimeFormatter(module.providesLocaleDateFormatter()),
        )

        module.providesWebviewUserIntent(manager, cards, analytic).onScreenOpen(url)

        // first skips any states emitted before a Preview, and withTimeout fails the test after
        // five seconds instead of hanging if none comes.
        assertEquals(
            WebviewViewState.Preview("https://news.example/map.png", "Outage map", "Dec 15, 2026"),
            withTimeout(5_000) { presenter.observeViewState().first { it is WebviewViewState.Preview } },
        )
        // Exactly one impression, and no load failure, was recorded.
        assertEquals(listOf("impression $url 1"), events)
    }
}

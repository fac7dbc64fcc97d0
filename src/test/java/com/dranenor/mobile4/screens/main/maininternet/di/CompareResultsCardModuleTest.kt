/*
 * Builds the compare-results presenter from CompareResultsCardModule, using one-value flows for
 * the finished test and the provider data. It then reads the first view state. The checks cover
 * the resource path, the download page's user value and provider list, and the offer page.
 */
package com.dranenor.mobile4.screens.main.maininternet.di

import com.dranenor.commoncardsframework.compareResults.CompareResultsType
import com.dranenor.commoncardsframework.compareResults.PageContent
import com.dranenor.commoncardsframework.compareResults.ProviderInfo
import com.dranenor.commoncardsframework.compareResults.UserResultViewState
import com.dranenor.commoncardsframework.compareResults.api.CompareResultsData
import com.dranenor.commoncardsframework.compareResults.api.ProviderInfoData
import com.dranenor.commoncardsframework.compareResults.api.ProviderOfferData
import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager
import com.dranenor.commoncardsframework.compareResults.manager.Result
import com.dranenor.commoncardsframework.speedtest.ProgressReading
import com.dranenor.commoncardsframework.speedtest.SpeedTestData
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager
import com.dranenor.commoncardsframework.speedtest.SpeedtestState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The compare-results card as its module wires it: a finished test against the providers, then their offers. */
class CompareResultsCardModuleTest {

    /**
     * Every numeric field derives from down. For example, 120f gives 30f and 12f for the two
     * derived fields.
     */
    private fun provider(id: Int, name: String, down: Float, offer: ProviderOfferData?) =
        ProviderInfoData("fixed", name, id, "2026-Q4", 0f, down, 0f, down / 4, down / 10, offer)

    @Test
    fun aFinishedTestIsComparedWithTheProvidersInTheirOrder() = runBlocking {
        val offer = ProviderOfferData(null, "555-0100", null, null, 0.9f, "https://isle.example/plans", "fiber", 30f, 60f)
        // [7, 3] sets the display order, and the map is looked up by id. Only provider 7 has an
        // offer.
        val data = CompareResultsData(
            "p1", "Springfield", "/us/springfield", listOf(7, 3),
            mapOf(3 to provider(3, "Isle Mobile", 120f, null), 7 to provider(7, "Harbor Net", 300f, offer)),
        )
        val testData = SpeedTestData(
            latency = 18,
            currentDownloadProgressReading = ProgressReading(1f, 25_000_000),
            currentUploadProgressReading = ProgressReading(1f, 2_500_000),
        )
        val module = CompareResultsCardModule()
        val presenter = module.providesCompareResultsPresenter(
            module.providesCompareResultsInteractor(
                object : SpeedtestManager {
                    override fun observeSpeedtestState() = flowOf<SpeedtestState>(SpeedtestState.SuiteCompleted(testData))
                },
                object : CompareResultsManager {
                    override fun observeState() = flowOf(Result.Success(data))
                },
            )
        )

        // Both inputs emit a single value, so the first view state already combines them.
        val state = presenter.observeCompareResultsViewState().first()

        assertEquals("/us/springfield", state.resourcePath)
        val download = state.pageContents[0] as PageContent.CompareResultsContent
        assertEquals(CompareResultsType.DOWNLOAD, download.type)
        assertEquals(UserResultViewState.UserResultLoaded(200f), download.userResultViewState)
        assertEquals(
            listOf(ProviderInfo(7, "Harbor Net", 300f, 3), ProviderInfo(3, "Isle Mobile", 120f, -1)),
            download.providersInfo,
        )
        // Page 3 is the offer page for the one provider with an offer. Its actions are enabled and
        // carry that offer's plans link.
        val offerPage = state.pageContents[3] as PageContent.ProviderOfferContent
        assertEquals(true to "https://isle.example/plans", offerPage.actionsEnabled to offerPage.offer.viewPlansUrl)
        // Four pages in all: download at 0, the offer at 3, and two pages between them that are
        // not checked here.
        assertEquals(4, state.pageContents.size)
    }
}

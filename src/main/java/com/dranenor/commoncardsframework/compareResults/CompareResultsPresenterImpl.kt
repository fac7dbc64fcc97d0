/*
 * Turns provider comparison data and the live speed test state into the pages of a compare-results
 * screen. observeCompareResultsViewState combines the interactor's data flow with its test-state
 * flow. Each successful data result yields one chart page per CompareResultsType, followed by one
 * offer page for each provider that has a plan offer. Chart pages pair every provider's median
 * figure with its rank in the offer list, ordered by providerOrder and cut to that list's length.
 * The user's own figure appears only once the test stage that measures it has been reached, and
 * error or empty data gives no pages and an empty resource path.
 */
package com.dranenor.commoncardsframework.compareResults

import com.dranenor.commoncardsframework.compareResults.api.CompareResultsData
import com.dranenor.commoncardsframework.compareResults.manager.Result
import com.dranenor.commoncardsframework.speedtest.SpeedtestState
import com.dranenor.commoncardsframework.speedtest.SpeedTestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps no state of its own beyond the interactor, so every emission rebuilds all pages from the
 * latest pair of inputs.
 */
internal class CompareResultsPresenterImpl(
    private val interactor: CompareResultsInteractor,
) : CompareResultsPresenter {

    /**
     * Builds the chart rows for one metric: each provider contributes its p50 value for that
     * metric and an offer rank, then the rows are ordered by providerOrder and trimmed. For
     * example, with providerOrder [7, 3] and providers 3, 5 and 7, sorting gives [7, 3, 5], and
     * since 3 rows exceed 2 ids the result is [7, 3].
     */
    private fun getCompareResultData(
        compareResultsData: CompareResultsData,
        compareResultsType: CompareResultsType,
    ): List<ProviderInfo> {
        val offerData = getProviderOffers(compareResultsData)
        return compareResultsData.providers.map {
            val providerInfo = it.value
            val value = when (compareResultsType) {
                CompareResultsType.DOWNLOAD -> providerInfo.p50DownloadMbps
                CompareResultsType.UPLOAD -> providerInfo.p50UploadMbps
                CompareResultsType.PING -> providerInfo.p50MultiserverLatencyMs
            }
            // Offer ranks are offset by 3; -1 means the provider has no offer
            val rank = offerData.indexOfFirst { offer -> offer.providerId == providerInfo.providerId }
                .let { position -> if (position != -1) position + 3 else position }
            // With offers ordered [7, 3], provider 3 is found at index 1 and so gets rank 4.
            ProviderInfo(providerInfo.providerId, providerInfo.providerName, value, rank)
        }.sort(compareResultsData.providerOrder.toTypedArray())
            .let { result ->
                if (result.size > compareResultsData.providerOrder.size) {
                    result.subList(0, compareResultsData.providerOrder.size)
                } else {
                    result
                }
            }
    }

    /**
     * Collects the providers that both have a view-plans link and appear in providerOrder, copies
     * their offer details and p50 figures, and returns them in providerOrder sequence. The chart
     * ranks and the offer pages both depend on this order.
     */
    private fun getProviderOffers(
        compareResultsData: CompareResultsData
    ): List<ProviderOffer> {
        val providerOffersList = mutableListOf<ProviderOffer>()
        val providerOrder = compareResultsData.providerOrder
        compareResultsData.providers.forEach {
            val providerInfo = it.value
            // Once offer?.viewPlans is known to be non-null, offer itself is non-null, which lets
            // the constructor below read offer fields without safe calls.
            if (providerInfo.offer?.viewPlans != null &&
                providerOrder.contains(providerInfo.providerId)) {
                providerOffersList.add(
                    ProviderOffer(
                        placeName = compareResultsData.placeName,
                        providerId = providerInfo.providerId,
                        providerName = providerInfo.providerName,
                        providerTelephone = providerInfo.offer.providerTelephone,
                        coverage = providerInfo.offer.coverage,
                        viewPlansUrl = providerInfo.offer.viewPlans,
                        internetType = providerInfo.offer.internetType,
                        priceLow = providerInfo.offer.priceLow,
                        priceHigh = providerInfo.offer.priceHigh,
                        downloadMbps = providerInfo.p50DownloadMbps,
                        uploadMbps = providerInfo.p50UploadMbps,
                        latencyMs = providerInfo.p50MultiserverLatencyMs,
                    )
                )
            }
        }
        // An empty result is returned as a read-only copy without building an order map.
        return if (providerOffersList.isNotEmpty()) {
            // Sort the providers by their position in providerOrder
            val orderMap = compareResultsData.providerOrder.withIndex().associate { (index, id) -> id to index }
            providerOffersList.sortedWith(
                compareBy<ProviderOffer> { offer ->
                    orderMap[offer.providerId] ?: Int.MAX_VALUE
                }
            )
        } else {
            providerOffersList.toList()
        }
    }

    /**
     * Wraps each offer in its own page, all sharing the same actions flag and place name.
     */
    private fun getResultOfferPageContent(
        compareResultsData: CompareResultsData,
        speedtestState: SpeedtestState
    ): List<PageContent> {
        // Offer actions stay disabled until the whole suite has finished or its result id has
        // arrived.
        val isTestComplete = speedtestState is SpeedtestState.SuiteCompleted ||
                speedtestState is SpeedtestState.ResultIdReceived

        val providerOffersList = getProviderOffers(compareResultsData)

        return providerOffersList.map { offer ->
            PageContent.ProviderOfferContent(
                actionsEnabled = isTestComplete,
                offer = offer,
                localPlaceName = compareResultsData.placeName,
            )
        }
    }

    /**
     * Produces the chart page for one metric; the provider rows are the same for every test state,
     * and only the user's own figure changes with the stage.
     */
    private fun getResultPageContent(
        compareResultsType: CompareResultsType,
        speedtestState: SpeedtestState,
        compareResultsData: CompareResultsData,
    ): PageContent {
        // Fixed axis ceiling per metric, independent of the actual provider or user values.
        val unit = when (compareResultsType) {
            CompareResultsType.DOWNLOAD,
            CompareResultsType.UPLOAD -> 1000f // Mbps
            CompareResultsType.PING -> 100f // ms
        }
        val compareResultChartData =
            getCompareResultData(compareResultsData, compareResultsType)
        // Branches are tried in order, so a state matching one of the stage cases below never
        // reaches the general DuringTest case at the end. States before or outside a running test
        // show the user's figure as loading.
        return when (speedtestState) {
            is SpeedtestState.Idle,
            is SpeedtestState.PreparingSuite,
            is SpeedtestState.CancelSuite,
            is SpeedtestState.ErrorDuringTest,
            is SpeedtestState.RestartSuite -> {
                PageContent.CompareResultsContent(
                    type = compareResultsType,
                    axisMaximum = unit,
                    userResultViewState = UserResultViewState.UserResultLoading,
                    providersInfo = compareResultChartData,
                    localPlaceName = compareResultsData.placeName,
                )
            }
            // Latency completes before download, so only the ping result is known here.
            is SpeedtestState.LatencyStageCompleted,
            is SpeedtestState.DownloadStageUpdate -> {
                // Only ping can have a user figure here, and only if the state carries DuringTest
                // test data; otherwise it stays loading.
                val userState = when (compareResultsType) {
                    CompareResultsType.DOWNLOAD,
                    CompareResultsType.UPLOAD -> UserResultViewState.UserResultLoading
                    CompareResultsType.PING -> (speedtestState as? SpeedtestState.DuringTest)?.testData
                        ?.let { it -> getUserResultLoaded(compareResultsType, it) }
                        ?: UserResultViewState.UserResultLoading
                }
                PageContent.CompareResultsContent(
                    type = compareResultsType,
                    axisMaximum = unit,
                    userResultViewState = userState,
                    providersInfo = compareResultChartData,
                    localPlaceName = compareResultsData.placeName,
                )
            }
            // Download and latency results are completed at this point.
            // Upload is not present yet.
            is SpeedtestState.DownloadStageCompleted,
            is SpeedtestState.UploadStageUpdate -> {
                // Download and ping read from the test data when the state is a DuringTest, while
                // upload stays loading.
                val userState = when (compareResultsType) {
                    CompareResultsType.DOWNLOAD,
                    CompareResultsType.PING -> (speedtestState as? SpeedtestState.DuringTest)?.testData
                        ?.let { it -> getUserResultLoaded(compareResultsType, it) }
                        ?: UserResultViewState.UserResultLoading
                    CompareResultsType.UPLOAD -> UserResultViewState.UserResultLoading
                }
                PageContent.CompareResultsContent(
                    type = compareResultsType,
                    axisMaximum = unit,
                    userResultViewState = userState,
                    providersInfo = compareResultChartData,
                    localPlaceName = compareResultsData.placeName,
                )
            }
            // Just like above except we also have an upload latest progress reading
            is SpeedtestState.UploadStageCompleted,
            is SpeedtestState.SuiteCompleted,
            is SpeedtestState.ResultIdReceived,
            is SpeedtestState.DuringTest -> {
                // Every metric takes its figure from the test data when present; a state without
                // DuringTest data shows loading.
                val userValue = (speedtestState as? SpeedtestState.DuringTest)?.testData
                    ?.let { it -> getUserResultLoaded(compareResultsType, it) }
                    ?: UserResultViewState.UserResultLoading
                PageContent.CompareResultsContent(
                    type = compareResultsType,
                    axisMaximum = unit,
                    userResultViewState = userValue,
                    providersInfo = compareResultChartData,
                    localPlaceName = compareResultsData.placeName,
                )
            }
        }
    }

    /**
     * Reads the current progress reading for download or upload, or the latency for ping. A
     * missing reading becomes 0 rather than loading, so the page shows a loaded zero.
     */
    private fun getUserResultLoaded(
        compareResultsType: CompareResultsType,
        testData: SpeedTestData,
    ): UserResultViewState {
        val value = when (compareResultsType) {
            CompareResultsType.DOWNLOAD -> convertBpsToMbps(testData.currentDownloadProgressReading?.bps ?: 0L)
            CompareResultsType.UPLOAD -> convertBpsToMbps(testData.currentUploadProgressReading?.bps ?: 0L)
            CompareResultsType.PING -> testData.latency?.toFloat() ?: 0f
        }
        return UserResultViewState.UserResultLoaded(value)
    }

    /**
     * Orders rows by the index of their provider id in keys. Ids not in keys compare as
     * Int.MAX_VALUE and, because sortedWith is stable, stay at the end in their original order.
     */
    private fun List<ProviderInfo>.sort(keys: Array<Int>): List<ProviderInfo> {
        val orderMap = keys.withIndex().associate { (index, k) -> k to index }
        // Sort the items based on the order of k from keys
        return this.sortedWith { a, b ->
            (orderMap[a.providerId] ?: Int.MAX_VALUE)
                .compareTo(orderMap[b.providerId] ?: Int.MAX_VALUE)
        }
    }

    /**
     * combine emits only after both interactor flows have produced a value, then again on every
     * new value from either, using the latest of each. Consecutive equal states are dropped, and
     * the work runs on Dispatchers.Default.
     */
    override fun observeCompareResultsViewState(): Flow<CompareResultsViewState> {
        return combine(
            interactor.observeCompareResultsData(),
            interactor.observeSpeedtestState(),
        ) { compareResultsDataResult, speedtestState ->
            when (compareResultsDataResult) {
                is Result.Error,
                Result.None -> CompareResultsViewState(emptyList(), "")
                is Result.Success -> {
                    val offerPageContent = getResultOfferPageContent(
                        compareResultsData = compareResultsDataResult.data,
                        speedtestState = speedtestState,
                    )
                    // Chart pages follow the enum order DOWNLOAD, UPLOAD, PING, and offer pages
                    // are appended after them.
                    val pageContentList = CompareResultsType.entries.map { compareResultType ->
                        getResultPageContent(
                            compareResultsType = compareResultType,
                            speedtestState = speedtestState,
                            compareResultsData = compareResultsDataResult.data,
                        )
                    } + offerPageContent
                    CompareResultsViewState(
                        pageContents = pageContentList,
                        resourcePath = compareResultsDataResult.data.resourcePath
                    )
                }
            }
        }.distinctUntilChanged()
            .flowOn(Dispatchers.Default)
    }

    /**
     * The multiplication is done in Double, so large inputs don't overflow Long; for example
     * 12,500,000 gives 12,500,000 × 8 / 1,000,000 = 100.0.
     */
    private fun convertBpsToMbps(bps: Long): Float {
        return (bps * 8.0 / 1_000_000.0).toFloat()
    }
}

/*
 * Turns the site detail use case's states into view states for the screen. onReady combines the
 * state stream with a one-shot tablet check and maps each state through the graph, heatmap, banner
 * and pie chart helpers. It logs analytics and pushes the result into a behavior subject that
 * observeViewState exposes on the main scheduler. onUnReady disposes the subscriptions that
 * onReady made, so the two calls are meant to be paired. A view that observes before onReady sees
 * the initial Loading state.
 */
package com.dranenor.speedtest.downdetector.presentation.sitedetail

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.ObservableWrapper
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.doOnAfterNext
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.skip
import com.badoo.reaktive.observable.wrap
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.mohamedrejeb.ksoup.entities.KsoupEntities
import com.dranenor.downdetectorcore.business.sitedetail.DdHeatmapState
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.downdetectorcore.domain.SiteIndicatorDistribution
import com.dranenor.downdetectorcore.domain.SiteStatus
import com.dranenor.downdetectorcore.extras.DateTimeProvider
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.sitedetail.BannerState.PossibleProblems
import com.dranenor.speedtest.downdetector.presentation.sitedetail.BannerState.Problems
import com.dranenor.speedtest.downdetector.presentation.sitedetail.GraphState.DetailGraphPoint
import com.dranenor.speedtest.downdetector.presentation.sitedetail.GraphState.GraphXAxisLabel
import com.dranenor.speedtest.downdetector.presentation.sitedetail.GraphState.GraphXAxisLabel.EmptyAxisLabel
import com.dranenor.speedtest.downdetector.presentation.sitedetail.GraphState.GraphXAxisLabel.TimeLabel
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState.HeatmapAvailable
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState.HeatmapLoading
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState.NoData
import com.dranenor.speedtest.downdetector.presentation.sitedetail.PieChartState.PieChartAvailable
import com.dranenor.speedtest.downdetector.presentation.sitedetail.PieChartState.PieChartDistribution
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailViewState.Loading
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailViewState.SiteLoaded

import kotlin.math.round
import kotlinx.datetime.Instant

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

class SiteDetailPresenterImpl(
    private val interactor: SiteDetailInteractor,
    private val dateTimeProvider: DateTimeProvider,
    private val analytics: DowndetectorAnalytics,
) : SiteDetailPresenter {

    /**
     * Starts with Loading and replays the latest state to each new observer, so a view that
     * subscribes late still gets the current screen.
     */
    private val viewState = BehaviorSubject<SiteDetailViewState>(SiteDetailViewState.Loading)
    /**
     * Holds the subscription made by each onReady call until onUnReady clears it.
     */
    private val disposables = CompositeDisposable()

    override fun onReady() {
        // combineLatest emits only after both sources have emitted, and the tablet Single emits
        // once, so every later site state is mapped with that same flag. skip(1) drops the first
        // state emission, so it never reaches the view.
        combineLatest(
            interactor
                .siteDetailState()
                .skip(1),
            interactor.isTablet().asObservable(),
        ) { siteDetailState, isTablet ->
            when (siteDetailState) {
                is SiteDetailState.DoneLoading -> {
                    val siteState = siteDetailState.site
                    val graphState = mapGraphState(
                        dataPoints = siteDetailState.site.chartStats,
                        baseline = siteDetailState.site.baseline,
                        timestamp = siteDetailState.site.timestamp,
                    )
                    // A successful heatmap with no clusters becomes NoData and keeps the country
                    // code; an error maps to HeatmapLoading rather than to an error state.
                    val heatmapState = when (val heatmap = siteDetailState.heatmapState) {
                        is DdHeatmapState.Success -> {
                            val clusters = heatmap.clusters.map { cluster ->
                                HeatmapCluster(
                                    count = cluster.count,
                                    latitude = cluster.lat,
                                    longitude = cluster.lng,
                                )
                            }
                            if (clusters.isNotEmpty()) HeatmapAvailable(clusters, heatmap.countryIso)
                            else NoData(heatmap.countryIso)
                        }
                        DdHeatmapState.Error -> HeatmapLoading
                    }
                    // Arguments are positional and must follow SiteLoaded's parameter order; the
                    // description has entities decoded and tags removed first.
                    SiteLoaded(
                        toBannerState(siteState.status),
                        siteState.name,
                        removeHtmlTags(siteState.description),
                        graphState,
                        toPieChartState(siteDetailState.indicatorsDistribution),
                        siteState.slug,
                        siteState.id,
                        siteDetailState.fromPush,
                        heatmapState,
                        siteState.logos,
                    )
                }
                is SiteDetailState.Error -> {
                    analytics.logSiteDetailError(
                        siteDetailState.siteName,
                        siteDetailState.slug,
                        siteDetailState.siteId,
                        siteDetailState.exception.toString(),
                    )
                    // Exactly one error flag is set: phones get the detail error modal, and
                    // tablets get the inline tablet error.
                    SiteDetailViewState.Error(showDetailErrorModal = !isTablet, showTabletError = isTablet)
                }
                is SiteDetailState.Loading,
                is SiteDetailState.Idle -> Loading
                else -> throw IllegalStateException("Invalid state $siteDetailState")
            }
        }
            .doOnAfterNext { state ->
                if (state is SiteLoaded) {
                    // This runs after each SiteLoaded has reached the subscriber, so every loaded
                    // emission logs a navigation event, including repeats for the same site; both
                    // flags are false for a Normal banner.
                    val isPossibleProblems = state.bannerState == PossibleProblems
                    val isProblems = state.bannerState == Problems
                    analytics.logSiteDetailNavigated(
                        state.siteName,
                        isPossibleProblems,
                        isProblems,
                        state.slug,
                        state.id,
                        if (state.fromPush) NavigationOrigin.PUSH else NavigationOrigin.UNKNOWN,
                    )
                }
            }
            .subscribe(
                alarmingObserverOf(disposables) { newState ->
                    viewState.onNext(newState)
                },
            )
    }

    /**
     * Builds five x-axis labels from the timestamp rounded down to a quarter hour: the times 24,
     * 18, 12 and 6 hours earlier, then an empty label for the latest end. For example, 14:07
     * rounds to 14:00, which gives 14:00 the previous day, then 20:00, 02:00 and 08:00, each
     * formatted by instantToTime.
     */
    private fun generateGraphLabels(timestamp: Instant): List<GraphXAxisLabel> {
        val updatedTimestamp = dateTimeProvider.instantRoundDownToNearest15Minutes(timestamp)
        val sixHoursAgo = updatedTimestamp.minus(24, DateTimeUnit.HOUR)
        val twelveHoursAgo = updatedTimestamp.minus(18, DateTimeUnit.HOUR)
        val eighteenHoursAgo = updatedTimestamp.minus(12, DateTimeUnit.HOUR)
        val twentyFourHoursAgo = updatedTimestamp.minus(6, DateTimeUnit.HOUR)
        return listOf(
            TimeLabel(dateTimeProvider.instantToTime(sixHoursAgo).toString()),
            TimeLabel(dateTimeProvider.instantToTime(twelveHoursAgo).toString()),
            TimeLabel(dateTimeProvider.instantToTime(eighteenHoursAgo).toString()),
            TimeLabel(dateTimeProvider.instantToTime(twentyFourHoursAgo).toString()),
            EmptyAxisLabel,
        )
    }

    /**
     * Each observer gets the latest state and then the later updates, delivered on the main
     * scheduler and wrapped for the view layer.
     */
    override fun observeViewState(): ObservableWrapper<SiteDetailViewState> {
        return viewState
            .observeOn(mainScheduler)
            .wrap()
    }

    override fun onUnReady() {
        // clear() disposes the current subscriptions but leaves the container usable, so a later
        // onReady can subscribe again.
        disposables.clear()
    }

    private fun removeHtmlTags(stringWithTags: String): String {
        // Entities are decoded before tags are stripped, so encoded tags are removed too: "a &amp;
        // &lt;b&gt;x&lt;/b&gt;" becomes "a & x".
        val htmless = KsoupEntities.decodeHtml(stringWithTags)
        // Matches from each '<' to the next '>', so '<p>hi</p>' becomes 'hi', while a lone '<'
        // with no closing '>' stays in the text.
        val regex = "<[^>]*>"
        return htmless.replace(Regex(regex), "")
    }

    /**
     * The when must cover every SiteStatus value, so adding a status fails compilation until that
     * status gets a banner.
     */
    private fun toBannerState(status: SiteStatus) =
        when (status) {
            SiteStatus.DANGER -> Problems
            SiteStatus.WARNING -> PossibleProblems
            SiteStatus.NORMAL -> BannerState.Normal
        }

    /**
     * Returns a value from 0 to 95: the rounded UTC time of day in 900-second quarters. For 23:59
     * UTC, rounding gives 23:45, which is 85500 seconds, so the result is 95.
     */
    private fun getQuarterHoursSinceMidnightUTC(timestamp: Instant): Int {
        val instant = dateTimeProvider.instantRoundDownToNearest15Minutes(timestamp)
        return instant.toLocalDateTime(TimeZone.UTC).time.toSecondOfDay() / 900
    }

    /**
     * Rotates the baseline so that it starts at the current quarter hour of the UTC day.
     */
    private fun mapGraphState(
        dataPoints: List<Int>,
        baseline: List<Int>,
        timestamp: Instant,
    ): GraphState {
        // Data points are plotted at their list index, so x runs 0, 1, 2 and so on, with no link
        // to the timestamp.
        val chartStats = dataPoints.mapIndexed { index, stat ->
            DetailGraphPoint(index.toFloat(), stat.toFloat())
        }
        val currentQuarterIndex = getQuarterHoursSinceMidnightUTC(timestamp)
        // 96 minus the remaining quarters gives back currentQuarterIndex, so the baseline is
        // rotated left by the current quarter count. At 06:00 UTC the index is 24, so baseline[24]
        // becomes the first point and baseline[0..23] move to the end. If the baseline has no more
        // values than the index, drop leaves nothing and take keeps everything, so the order is
        // unchanged.
        val missingEntriesSinceLastPoint = ((24 * 4) - currentQuarterIndex)
        val elapsedEntries = (24 * 4) - missingEntriesSinceLastPoint
        val baselineChartStats =
            baseline
                .let { baselineValues ->
                    baselineValues
                        .drop(elapsedEntries) +
                        baselineValues.take(elapsedEntries)
                }
                .mapIndexed { index, baselineValue ->
                    DetailGraphPoint(
                        index.toFloat(),
                        baselineValue.toFloat(),
                    )
                }
        return GraphState(chartStats, generateGraphLabels(timestamp), baselineChartStats)
    }

    /**
     * Sorts by percentage, highest first, keeps the top nine as separate slices and sums the rest
     * into one 'other' slice. Each slice is rounded with kotlin.math.round, which rounds halves to
     * even, so the slices need not add up to 100. For example, eleven indicators whose last two
     * hold 2.4% and 1.3% give nine slices plus an 'other' slice at 4%.
     */
    private fun toPieChartState(distributions: List<SiteIndicatorDistribution>): PieChartState {
        val pieChartDistributions = ArrayList<PieChartDistribution>()
        val sortedDistributions = distributions.sortedByDescending { it.percentage }
        var otherDistributionPercentage = 0.0
        var otherDistributionAmount = 0
        for (index in sortedDistributions.indices) {
            if (index < SITE_DETAIL_PIE_CHART_MAX_DISTRIBUTION_COUNT) {
                pieChartDistributions.add(
                    PieChartDistribution(
                        sortedDistributions[index].name,
                        sortedDistributions[index].amount,
                        round(sortedDistributions[index].percentage).toInt(),
                    ),
                )
            } else {
                otherDistributionPercentage += sortedDistributions[index].percentage
                otherDistributionAmount += sortedDistributions[index].amount
            }
        }
        // The 'other' slice is added only when the leftovers sum to something nonzero; with nine
        // or fewer indicators the else branch never runs, so no 'other' slice appears.
        if (otherDistributionPercentage != 0.0 || otherDistributionAmount != 0) {
            pieChartDistributions.add(
                PieChartDistribution(
                    SITE_DETAIL_PIE_CHART_DEFAULT_OTHER_KEY,
                    otherDistributionAmount,
                    round(otherDistributionPercentage).toInt(),
                ),
            )
        }
        return when {
            // An empty distribution list gives the loading state, not an empty chart.
            pieChartDistributions.isEmpty() -> PieChartState.PieChartLoading
            else -> PieChartAvailable(pieChartDistributions)
        }
    }

    private companion object {
        private const val SITE_DETAIL_PIE_CHART_MAX_DISTRIBUTION_COUNT =
            9 // 9 + 1 for the "other" case
        private const val SITE_DETAIL_PIE_CHART_DEFAULT_OTHER_KEY = "other"
    }
}

/*
 * Wires the site detail presenter chain from SiteDetailModule over proxy fakes and feeds site
 * states through a BehaviorSubject. Every resulting view state is recorded in a copy-on-write
 * list. awaitState polls that list while idling the main looper, because states arrive
 * asynchronously. The loaded state's graph is then rendered, with the fragment's axis formatter,
 * into the layout's reports chart on a canvas that records the drawn text. A later Error on the
 * same subject must become the error-dialog view state.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentHostCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.mobile4.views.graph.DowndetectorLineChart
import com.dranenor.downdetectorcore.business.sitedetail.DdHeatmapState
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.domain.SiteIndicatorDistribution
import com.dranenor.downdetectorcore.domain.SiteStatus
import com.dranenor.downdetectorcore.extras.DateTimeProviderImpl
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout
import com.dranenor.speedtest.downdetector.presentation.sitedetail.BannerState
import com.dranenor.speedtest.downdetector.presentation.sitedetail.GraphState
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState
import com.dranenor.speedtest.downdetector.presentation.sitedetail.PieChartState
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailViewState
import com.github.mikephil.charting.data.Entry
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.syrario.android.speedtest.china.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The site detail page's states as SiteDetailModule builds its presenter chain (interactor,
 * presenter, the Rx view the fragment subscribes to): a loaded site after a pause and resume, then
 * a failed load as the phone's error dialog. The loaded graph on the page's reports chart shows its
 * time labels in order, ending at "Now", the same on every redraw.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SiteDetailStateTest {

    /**
     * Builds a JDK proxy for interface T that answers each method by its name alone, ignoring the
     * arguments. It returns null for any method not listed, so a listed value must already have
     * that method's return type.
     */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.firstOrNull { it.first == method.name }?.second
        } as T

    /**
     * A lifecycle owner whose registry is made with createUnsafe, which skips the main-thread
     * check. Its registry is never moved to another state here.
     */
    private class Owner : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    /**
     * Copy-on-write because the subscription may add states from another thread while awaitState
     * reads the list.
     */
    private val seen = CopyOnWriteArrayList<SiteDetailViewState>()

    /**
     * Polls for up to five seconds, idling the main looper and then testing only the most recent
     * state. On timeout it returns the last state, or null, so a failed assertion shows what
     * arrived instead.
     */
    private fun awaitState(expected: (SiteDetailViewState) -> Boolean): SiteDetailViewState? {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            seen.lastOrNull()?.takeIf(expected)?.let { return it }
            Thread.sleep(10)
        }
        return seen.lastOrNull()
    }

    /** The texts the page's reports chart draws in two draws of the graph, as SiteDetailFragment renders it. */
    private fun drawnChartLabels(graph: GraphState): List<String> {
        // The app theme lets the inflated layout's themed attributes resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val fragment = SiteDetailFragment()
        // Gives the fragment a host by setting its private mHost field through reflection, without
        // adding it to an activity. The fragment is then passed to the axis formatter.
        Fragment::class.java.getDeclaredField("mHost").apply { isAccessible = true }
            .set(fragment, object : FragmentHostCallback<Unit>(context, Handler(Looper.getMainLooper()), 0) {
                override fun onGetHost() = Unit
            })
        val chart = LayoutInflater.from(context).inflate(R.layout.fragment_site_detail, null)
            .requireViewById<DowndetectorLineChart>(R.id.reports_chart)
        // Each graph point becomes a chart Entry at its x and y values, and the second list passed
        // is empty.
        chart.showEntriesWithBaseline(graph.points.map { Entry(it.xValue, it.yValue) }, emptyList())
        chart.xAxis.valueFormatter = SiteDetailFragment.SiteDetailAxisFormatter(graph, fragment)
        // A fixed 1000 by 400 layout, the same size as the bitmap, so the chart has bounds to lay
        // out its axes in before drawing.
        chart.layout(0, 0, 1000, 400)
        val drawn = ArrayList<String>()
        // The override records each string passed to this drawText overload instead of painting
        // it.
        val canvas = object : Canvas(Bitmap.createBitmap(1000, 400, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn.add(text)
            }
        }
        // Two draws check that the labels are the same on a redraw as on the first draw.
        repeat(2) { chart.draw(canvas) }
        return drawn
    }

    @Test
    fun loadedSiteAfterResumeThenFailure() {
        // Starts at Idle. A BehaviorSubject hands its latest value to each new subscriber, so the
        // interactor sees a state as soon as it subscribes.
        val siteStates = BehaviorSubject<SiteDetailState>(SiteDetailState.Idle)
        val module = SiteDetailModule(Owner().lifecycle)
        val interactor = module.provideSiteListInteractor(
            fake<GetSiteDetailsUseCase>("getState" to siteStates),
            fake<DisplayLayout>("isTablet" to false),
        )
        val view = module.provideSiteDetailView(
            module.provideSiteDetailPresenter(DateTimeProviderImpl(), interactor, fake<DowndetectorAnalytics>()),
        )
        // The subscription comes before onReady, so no state produced after readiness is missed.
        view.observeState().subscribe { seen.add(it) }
        // Ready, not ready, ready again: the page pauses and resumes before any site is loaded.
        view.onReady()
        view.onNotReady()
        view.onReady()

        // 96 history points and a WARNING status. The description holds an HTML entity and a bold
        // tag and is expected back as the plain text "Mail & chat".
        val site = Site(7, "Example", List(96) { it }, SiteStatus.WARNING, List(96) { 5 }, emptyList(),
            Instant.parse("2026-01-01T06:20:00Z"), "example", "Mail &amp; <b>chat</b>", emptyMap())
        // Shares of 60.0 and 40.0 percent, expected in the pie chart as the integers 60 and 40.
        val shares = listOf(SiteIndicatorDistribution("Login", "login", 6, 60.0), SiteIndicatorDistribution("App", "app", 4, 40.0))
        // The heatmap arrives here as Error, yet the loaded view state is expected to carry
        // HeatmapLoading.
        siteStates.onNext(SiteDetailState.DoneLoading(site, shares, emptyList(), false, DdHeatmapState.Error))

        val loaded = awaitState { it is SiteDetailViewState.SiteLoaded } as SiteDetailViewState.SiteLoaded
        assertEquals(BannerState.PossibleProblems, loaded.bannerState)
        assertEquals("Mail & chat", loaded.siteDescription)
        assertEquals(listOf(60, 40), (loaded.pieChartState as PieChartState.PieChartAvailable).distribution.map { it.percentage })
        assertEquals(HeatmapState.HeatmapLoading, loaded.heatmapState)
        // The label list ends with an empty label. Each draw is expected to produce the time
        // labels before it, in order, and then "Now", which is one text per label.
        assertEquals(GraphState.GraphXAxisLabel.EmptyAxisLabel, loaded.graphState.xAxisLabels.last())
        val times = loaded.graphState.xAxisLabels.dropLast(1).map { (it as GraphState.GraphXAxisLabel.TimeLabel).value }
        // Four distinct values means the time labels are not copies of one another.
        assertEquals(4, times.distinct().size)
        assertEquals(List(2) { times + "Now" }.flatten(), drawnChartLabels(loaded.graphState))

        // An error on the same subject after a loaded state must still reach the view, and is
        // expected as the error dialog, not the tablet error.
        siteStates.onNext(SiteDetailState.Error(7, "Example", "example", IllegalStateException("offline")))
        assertEquals(
            SiteDetailViewState.Error(showDetailErrorModal = true, showTabletError = false),
            awaitState { it is SiteDetailViewState.Error },
        )
    }
}

/*
 * Renders one comparison page, for download, upload or ping, that sets the user's result beside
 * provider results as horizontal bar charts. bindPageType sets the header, labels and bar colour,
 * then routes a ProvidersViewState to one of four visibility states: locating, results, no data or
 * error. barChartColor is shared state read at draw time, so bindPageType must run before
 * showResults and showUserResult for the bars to match the page. Each chart is drawn only while
 * hidden: showIspChart and showUserResult return early once their chart is visible. animateCharts
 * replays the entry animation on data already set.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.dranenor.commoncardsframework.compareResults.CompareResultsType
import com.dranenor.commoncardsframework.compareResults.ProviderInfo
import com.dranenor.commoncardsframework.compareResults.ProvidersViewState
import com.dranenor.mobile4.screens.main.maininternet.cards.ProviderNameView
import com.dranenor.mobile4.screens.main.maininternet.cards.RoundedBarChartRenderer
import kotlin.math.roundToInt
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.CompareResultsPageBinding

class ProviderResultsView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding = CompareResultsPageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Colour resource id read by drawBarChart when it draws. The default applies only if a chart
     * is drawn before bindPageType has set one.
     */
    var barChartColor = R.color.dranenor_green
    var hasBeenViewedOnce = false

    private fun showProviders(providers: List<ProviderInfo>, placeName: String, onIspNameClicked: (Int) -> Unit) {
        // Clears the previous name views so repeated calls do not stack duplicates. Each new view
        // is given the provider name, its offerIndex and the click callback.
        binding.ispNamesLayout.removeAllViews()
        providers.forEach {
            val providerNameView = ProviderNameView(context).apply {
                setProvider(it.providerName, it.offerIndex, onIspNameClicked)
            }
            binding.ispNamesLayout.addView(providerNameView)
        }
        // The providers_in string is formatted with placeName as its argument.
        binding.providersSubtitle.text = resources.getString(R.string.providers_in, placeName)
    }

    private fun setChartLabels(
        @StringRes userSpeedTitleRes: Int,
        @StringRes barSubtitleRes: Int
    ) {
        binding.userSpeedLabel.text = resources.getText(userSpeedTitleRes)
        binding.speedBarChartSubtitle.text = resources.getText(barSubtitleRes)
    }

    /**
     * Shared by both charts. isUser only picks the value font; colour, layout and axis range are
     * the same for both.
     */
    private fun drawBarChart(chart: HorizontalBarChart, providers: List<Float>, maxSpeed: Float, isUser: Boolean) {
        chart.visibility = View.VISIBLE
        // Each value becomes a bar at x equal to its index, so three values give bars at x 0, 1
        // and 2.
        val entries = providers.mapIndexed { index, s ->
            BarEntry(index.toFloat(), s)
        }
        val boldFontId = if (isUser) R.font.montserrat_semibold else R.font.montserrat_regular
        val set1 = BarDataSet(entries, "Data Set").apply {
            setColor(resources.getColor(barChartColor, null))
            setDrawValues(true)
            setValueTextSize(14f)
            setValueTypeface(ResourcesCompat.getFont(context, boldFontId))
        }
        val data = BarData(set1).apply {
            // Bars sit 1 x-unit apart, so a width of 0.75 leaves a 0.25 gap between neighbours.
            barWidth = 0.75f
        }

        // A new RoundedBarChartRenderer replaces the chart's renderer on every draw.
        chart.renderer = RoundedBarChartRenderer(
            chart,
            chart.animator,
            chart.viewPortHandler,
            chart.context
        )
        chart.apply {
            isHighlightPerTapEnabled = false
            isHighlightPerDragEnabled = false
            isDoubleTapToZoomEnabled = false
            // With this false, value labels are drawn inside the bars instead of past their ends.
            setDrawValueAboveBar(false)
            axisLeft.isEnabled = false
            axisRight.isEnabled = false
            // Pinning the value axis to 0..maxSpeed puts both charts on one scale. For example,
            // with maxSpeed 200 a value of 100 spans half the width in either chart.
            axisLeft.setAxisMinimum(0f)
            axisLeft.setAxisMaximum(maxSpeed)
            xAxis.apply {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setDrawLabels(false)
                isEnabled = false
            }
            legend.isEnabled = false
            description.isEnabled = false
            this.data = data
        }
        // Runs on every draw, so each fresh draw animates.
        chart.animateY(chart.context.resources.getInteger(R.integer.graph_animation_duration))
    }

    private fun showIspChart(providers: List<ProviderInfo>, maxSpeed: Float) {
        // The provider chart is drawn only once; later states keep the existing chart.
        if (binding.ispResultChart.visibility == View.VISIBLE) {
            return
        }
        // The values are reversed before drawing, so the last provider gets x 0 and the first gets
        // the highest x.
        drawBarChart(binding.ispResultChart, providers.map { it.value }.reversed(), maxSpeed, false)
        // Values are rounded for the spoken description. For example, providers A at 49.6 and B at
        // 12.2 read as "A 50, B 12".
        binding.ispResultChart.contentDescription = providers.joinToString(", ") { "${it.providerName} ${it.value.roundToInt()}" }
        binding.ispResultChart.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    private fun showUserChart(userValue: Float, maxSpeed: Float) {
        drawBarChart(binding.userResultChart, listOf(userValue), maxSpeed, true)
        binding.userResultChart.contentDescription = userValue.roundToInt().toString()
        binding.userResultChart.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * A null iconTint leaves any colour filter already on the icon unchanged; it does not clear
     * it.
     */
    private fun setHeaderContent(iconId: Int, iconTint: Int?, @StringRes titleResId: Int, @StringRes unitLabelResId: Int) {
        binding.resultIcon.setImageResource(iconId)
        iconTint?.let {
            binding.resultIcon.setColorFilter(ContextCompat.getColor(context, it))
        }
        binding.userResultTypeLabel.text = resources.getText(titleResId)
        binding.userResultUnitLabel.text = resources.getText(unitLabelResId)
    }

    fun animateCharts() {
        binding.ispResultChart.animateY(context.resources.getInteger(R.integer.graph_animation_duration))
        binding.userResultChart.animateY(context.resources.getInteger(R.integer.graph_animation_duration))
    }

    /**
     * The when covers all three page types. barChartColor is set here, before renderProvidersState
     * can reach drawBarChart.
     */
    fun bindPageType(pageType: CompareResultsType, providersViewState: ProvidersViewState, maxSpeed: Float, onIspNameClicked: (Int) -> Unit) {
        when (pageType) {
            CompareResultsType.DOWNLOAD -> {
                setHeaderContent(
                    R.drawable.ic_download,
                    R.color.dranenor_green,
                    R.string.dranenor_speedtest_result_details_download_label,
                    R.string.dranenor_speedtest_result_details_download_metric
                )
                setChartLabels(R.string.your_speed, R.string.median_speeds)
                barChartColor = R.color.download_bar_chart
            }
            CompareResultsType.UPLOAD -> {
                setHeaderContent(
                    R.drawable.ic_upload,
                    null,
                    R.string.dranenor_speedtest_result_details_upload_label,
                    R.string.dranenor_speedtest_result_details_upload_metric
                )
                setChartLabels(R.string.your_speed, R.string.median_speeds)
                barChartColor = R.color.upload_bar_chart
            }
            CompareResultsType.PING -> {
                setHeaderContent(
                    R.drawable.ic_ping,
                    R.color.dranenor_yellow,
                    R.string.dranenor_speedtest_speed_results_assembly_ping_title,
                    R.string.dranenor_speedtest_result_details_ping_metric
                )
                setChartLabels(R.string.your_latency, R.string.median_latency)
                barChartColor = R.color.ping_bar_chart
            }
        }
        renderProvidersState(providersViewState, maxSpeed, onIspNameClicked)
    }

    private fun renderProvidersState(state: ProvidersViewState, maxSpeed: Float, onIspNameClicked: (Int) -> Unit) {
        when (state) {
            is ProvidersViewState.ProvidersLoading -> showLocating()
            is ProvidersViewState.ProvidersLoaded ->
                showResults(state.providersInfo, state.placeName, maxSpeed, onIspNameClicked)
            // ProvidersNoData is matched by equality, with no is-check.
            ProvidersViewState.ProvidersNoData -> showEmptyState()
            is ProvidersViewState.ProvidersError -> showUnavailableState()
        }
    }

    /**
     * Hiding the user chart reopens the visibility gate in showUserResult, so the next result is
     * drawn again.
     */
    fun showLoading() {
        binding.userResultCalculatingLabel.visibility = View.VISIBLE
        binding.userResultChart.visibility = View.INVISIBLE
    }

    /**
     * INVISIBLE keeps each view's space in the layout. Hiding ispResultChart here also lets the
     * next showResults redraw it.
     */
    fun showUnavailableState() {
        binding.ispLoadingLayout.root.visibility = View.INVISIBLE
        binding.ispNamesLayout.visibility = View.INVISIBLE
        binding.ispResultChart.visibility = View.INVISIBLE
        binding.ispNoDataLayout.root.visibility = View.INVISIBLE
        binding.providersSubtitle.visibility = View.INVISIBLE
        binding.speedBarChartSubtitle.visibility = View.INVISIBLE
        binding.ispErrorLayout.root.visibility = View.VISIBLE
    }

    fun showResults(
        providersInfo: List<ProviderInfo>,
        placeName: String,
        maxSpeed: Float,
        onIspNameClicked: (Int) -> Unit
    ) {
        // The order matters. showIspChart checks the chart's visibility before this method sets it
        // VISIBLE, so the first results draw the chart. Later calls rebuild the name list but keep
        // the old bars.
        showProviders(providersInfo, placeName, onIspNameClicked)
        showIspChart(providersInfo, maxSpeed)
        binding.ispLoadingLayout.root.visibility = View.INVISIBLE
        binding.ispNoDataLayout.root.visibility = View.INVISIBLE
        binding.ispErrorLayout.root.visibility = View.INVISIBLE
        binding.ispNamesLayout.visibility = View.VISIBLE
        binding.ispResultChart.visibility = View.VISIBLE
        binding.providersSubtitle.visibility = View.VISIBLE
        binding.speedBarChartSubtitle.visibility = View.VISIBLE
    }

    fun showLocating() {
        // Replaces the subtitle text; showResults sets it again from placeName.
        binding.providersSubtitle.text = resources.getString(R.string.locating)
        binding.ispLoadingLayout.root.visibility = View.VISIBLE
        binding.providersSubtitle.visibility = View.VISIBLE
        binding.speedBarChartSubtitle.visibility = View.VISIBLE
        binding.ispNamesLayout.visibility = View.INVISIBLE
        // Hiding the provider chart lets the next showResults redraw it with new data.
        binding.ispResultChart.visibility = View.INVISIBLE
        binding.ispNoDataLayout.root.visibility = View.INVISIBLE
        binding.ispErrorLayout.root.visibility = View.INVISIBLE
    }

    fun showEmptyState() {
        binding.ispLoadingLayout.root.visibility = View.INVISIBLE
        binding.ispNamesLayout.visibility = View.INVISIBLE
        binding.ispResultChart.visibility = View.INVISIBLE
        binding.ispErrorLayout.root.visibility = View.INVISIBLE
        binding.providersSubtitle.visibility = View.INVISIBLE
        binding.speedBarChartSubtitle.visibility = View.INVISIBLE
        // Of the provider views, only the no-data layout stays visible; the subtitles are hidden
        // as well.
        binding.ispNoDataLayout.root.visibility = View.VISIBLE
    }

    fun showUserResult(userValue: Float, maxSpeed: Float) {
        // Draws only once per hide: while the user chart is visible, new values are ignored until
        // showLoading hides it again.
        if (binding.userResultChart.visibility == View.VISIBLE) return
        binding.userResultCalculatingLabel.visibility = View.INVISIBLE
        showUserChart(userValue, maxSpeed)
    }
}

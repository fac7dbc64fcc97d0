/*
 * Builds one compare-results page, showing the user's measurement as a single bar next to bars for
 * several providers, with a clickable row for each provider name. A caller first runs
 * createComparisonPage. It picks the icon, labels and barChartColor for the download, upload or
 * ping type, then fills the name rows and builds the provider chart. displayLoadingState and
 * displayUserResultState then switch the user's side between a calculating label and its own bar.
 * Both charts are built by setUpChart, which sets them VISIBLE, and that visibility is the flag
 * that stops a chart being built twice; animateCharts replays their grow-in animation.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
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
import com.dranenor.mobile4.screens.main.maininternet.cards.CustomHorizontalBarChartRenderer
import com.dranenor.mobile4.screens.main.maininternet.cards.ISPNameItemView
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.CompareResultsPageBinding

class CompareUserResultsItemView : ConstraintLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Inflates the page layout attached to this view; the two shorter constructors both
        // delegate here, so binding is set before any other method can run.
        binding = CompareResultsPageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setProviderInfo(
        providerInfo: List<ProviderInfo>,
        area: String,
        onIspNameClicked: (position: Int) -> Unit,
    ) {
        // Clears the rows from any earlier call, so calling this again replaces the list instead
        // of appending duplicate names.
        binding.ispNamesLayout.removeAllViews()
        providerInfo.forEach { info ->
            val providerName = info.providerName
            // Each row receives the provider's offerIndex together with the same shared click
            // callback.
            val container = ISPNameItemView(context).apply {
                setProviderInfo(
                    providerName = providerName,
                    offerIndex = info.offerIndex,
                    onIspNameClicked = onIspNameClicked
                )
            }
            binding.ispNamesLayout.addView(container)
        }
        // The area string fills the placeholder in providers_in.
        binding.providersSubtitle.text = resources.getString(R.string.providers_in, area)
    }

    private fun setTextString(yourTextResId: Int, medianTextResId: Int) {
        binding.userSpeedLabel.text = resources.getText(yourTextResId)
        binding.speedBarChartSubtitle.text = resources.getText(medianTextResId)
    }

    /**
     * Sets up the bar chart with the given values.
     *
     * @param chart the chart to set up
     * @param values the values to set in the chart
     * @param axisMax the maximum value of the axis
     * @param isChartValueBold whether the value text should be bold
     */
    private fun setUpChart(
        chart: HorizontalBarChart,
        values: List<Float>,
        axisMax: Float,
        isChartValueBold: Boolean,
    ) {
        chart.visibility = View.VISIBLE

        // Each value becomes a bar at x equal to its index, so the values 20, 50 and 100 give
        // entries at x 0, 1 and 2.
        val dataSet = values.mapIndexed { index, value ->
            BarEntry(index.toFloat(), value)
        }

        // Set the font style based on whether the value should be bold or regular
        val typeValueTextFont = if (isChartValueBold) R.font.montserrat_semibold else R.font.montserrat_regular

        val set1 = BarDataSet(dataSet, "Data Set").apply {
            // barChartColor holds a resource id, which is resolved here, so the page type must
            // already have set it for the bars to get that page's colour.
            setColor(resources.getColor(barChartColor, null))
            setDrawValues(true)
            setValueTextSize(14f)
            setValueTypeface(ResourcesCompat.getFont(context, typeValueTextFont))
        }

        val data = BarData(set1).apply {
            // Entries sit one x unit apart, so a width of 0.75 leaves a gap of 0.25 between
            // neighbouring bars.
            barWidth = 0.75f
        }

        // Set custom renderer
        chart.setRenderer(
            CustomHorizontalBarChartRenderer(
                chart,
                chart.animator,
                chart.viewPortHandler,
                chart.context
            )
        )

        // Tap highlighting, drag highlighting and double-tap zoom are switched off, so the chart
        // stays a static display.
        chart.setHighlightPerTapEnabled(false)
        chart.setHighlightPerDragEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        // Value labels are drawn inside the bar ends, not past them.
        chart.setDrawValueAboveBar(false)

        // The range is pinned from 0 to axisMax instead of being fitted to the data, so a value of
        // half of axisMax fills half the chart width.
        chart.axisLeft.apply {
            isEnabled = false
            setAxisMinimum(0f)
            setAxisMaximum(axisMax)
        }

        chart.axisRight.apply {
            isEnabled = false
        }

        chart.xAxis.apply {
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
            isEnabled = false
        }

        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.setData(data)

        // setData alone does not animate; this call grows the bars from zero over the configured
        // duration.
        chart.animateY(chart.context.resources.getInteger(R.integer.graph_animation_duration))
    }

    /**
     * Sets up the ISP chart with the given list of ProviderInfo objects and axis maximum.
     *
     * @param providerInfo list of ProviderInfo objects
     * @param axisMax max value of the axis
     */
    private fun setUpIspChart(providerInfo: List<ProviderInfo>, axisMax: Float) {
        val chart = binding.ispResultChart
        // setUpChart makes the chart VISIBLE, so once the provider chart is built, later
        // createComparisonPage calls leave it untouched.
        if (chart.visibility == View.VISIBLE) return
        // HorizontalBarChart draws x index 0 at the bottom, so reversing puts the first provider
        // at the top, in the same order as the name rows. For example, the values 100, 50 and 20
        // become 20, 50 and 100 at x 0, 1 and 2.
        setUpChart(chart, providerInfo.map { it.value }.reversed(), axisMax, false)
    }


    private fun setUpUserChart(result: Float, axisMax: Float) {
        val chart = binding.userResultChart
        setUpChart(chart, listOf(result), axisMax, true)
    }

    private fun setUserResultValues(
        @DrawableRes resultIconRes: Int,
        @ColorRes iconColor: Int?,
        @StringRes resultLabelRes: Int,
        @StringRes resultUnitRes: Int,
    ) {
        binding.resultIcon.setImageResource(resultIconRes)
        // A null colour leaves whatever tint the icon already has; the upload page passes null.
        iconColor?.let { binding.resultIcon.setColorFilter(ContextCompat.getColor(context, it)) }
        binding.userResultTypeLabel.text = resources.getText(resultLabelRes)
        binding.userResultUnitLabel.text = resources.getText(resultUnitRes)
    }

    fun animateCharts() {
        // Replays the grow animation on both charts with the data they already hold.
        binding.ispResultChart.animateY(resources.getInteger(R.integer.graph_animation_duration))
        binding.userResultChart.animateY(resources.getInteger(R.integer.graph_animation_duration))
    }

    fun createComparisonPage(
        pageType: CompareResultsType,
        providerInfo: List<ProviderInfo>,
        area: String,
        axisMax: Float,
        onIspNameClicked: (position: Int) -> Unit,
    ) {
        // Each branch sets barChartColor before setUpIspChart runs below, because setUpChart reads
        // it when it colours the bars.
        when (pageType) {
            CompareResultsType.DOWNLOAD -> {
                setUserResultValues(
                    resultIconRes = R.drawable.ic_download,
                    iconColor = R.color.dranenor_green,
                    resultLabelRes = R.string.dranenor_speedtest_result_details_download_label,
                    resultUnitRes = R.string.dranenor_speedtest_result_details_download_metric
                )
                setTextString(R.string.your_speed, R.string.median_speeds)
                barChartColor = R.color.download_bar_chart
            }

            CompareResultsType.UPLOAD -> {
                setUserResultValues(
                    resultIconRes = R.drawable.ic_upload,
                    iconColor = null,
                    resultLabelRes = R.string.dranenor_speedtest_result_details_upload_label,
                    resultUnitRes = R.string.dranenor_speedtest_result_details_upload_metric
                )
                setTextString(R.string.your_speed, R.string.median_speeds)
                barChartColor = R.color.upload_bar_chart
            }

            CompareResultsType.PING -> {
                setUserResultValues(
                    resultIconRes = R.drawable.ic_ping,
                    iconColor = R.color.dranenor_yellow,
                    resultLabelRes = R.string.dranenor_speedtest_speed_results_assembly_ping_title,
                    resultUnitRes = R.string.dranenor_speedtest_result_details_ping_metric
                )
                setTextString(R.string.your_latency, R.string.median_latency)
                barChartColor = R.color.ping_bar_chart
            }
        }
        setProviderInfo(providerInfo, area, onIspNameClicked)
        setUpIspChart(providerInfo, axisMax)
    }

    fun displayLoadingState() {
        // INVISIBLE keeps the chart's space, and it also clears the VISIBLE flag that
        // displayUserResultState checks, so the next result builds the bar again.
        binding.userResultCalculatingLabel.visibility = View.VISIBLE
        binding.userResultChart.visibility = View.INVISIBLE
    }

    fun displayUserResultState(result: Float, axisMax: Float) {
        // A result that arrives while the bar is already shown is ignored; only a
        // displayLoadingState call in between lets a new value through.
        if (binding.userResultChart.visibility == View.VISIBLE) return
        binding.userResultCalculatingLabel.visibility = View.INVISIBLE
        // The user's chart uses bold value text, while the provider chart uses regular text.
        setUpUserChart(result, axisMax)
    }

    var hasBeenViewedOnce: Boolean = false

    /**
     * Holds a colour resource id, not a resolved colour. It defaults to dranenor_green until a page
     * type sets it.
     */
    @get:ColorRes
    var barChartColor: Int = R.color.dranenor_green

    private val binding: CompareResultsPageBinding
}

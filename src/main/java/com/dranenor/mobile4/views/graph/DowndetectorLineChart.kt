/*
 * Draws one line series on a styled line chart, optionally with a dashed baseline series beside
 * it. Each show call builds fresh data sets, replaces the chart data and invalidates. Only
 * showEntries also makes the view visible.
 */
package com.dranenor.mobile4.views.graph

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import org.syrario.android.speedtest.china.R

class DowndetectorLineChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StyledBarLineChart(context, attrs, defStyleAttr) {

    /**
     * This is set only by a show call. If setColor runs before any show, it throws because this
     * lateinit is still unset. A later show replaces the set and drops any color applied earlier.
     */
    private lateinit var chartDataSet: LineDataSet
    private lateinit var baselineDataSet: LineDataSet

    private fun showSingleSeries(entries: List<Entry>) {
        setChartDataSet(entries)
        data = LineData(listOf(chartDataSet))
        invalidate()
    }

    private fun showSeriesWithBaseline(entries: List<Entry>, baselineEntries: List<Entry>) {
        setChartDataSet(entries)
        setBaselineDataSet(baselineEntries)
        data = LineData(listOf(chartDataSet, baselineDataSet))
        invalidate()
    }

    private fun setBaselineDataSet(baselineEntries: List<Entry>) {
        baselineDataSet = LineDataSet(baselineEntries, null)
        baselineDataSet.run {
            setDrawCircles(false)
            setDrawValues(false)
            setLineWidth(1f)
            enableDashedLine(5f, 5f, 0f)
            // A thin 1-width dashed line (5 on, 5 off) in the threshold color sets the baseline
            // apart from the 1.6-wide main series.
            setColor(ContextCompat.getColor(context, R.color.dd_threshold_line))
        }
    }

    private fun setChartDataSet(entries: List<Entry>) {
        chartDataSet = LineDataSet(entries, null)
        chartDataSet.setDrawCircles(false)
        chartDataSet.setDrawValues(false)
        chartDataSet.setLineWidth(1.6f)
    }

    fun showEntriesWithBaseline(entries: List<Entry>, baselineEntries: List<Entry>) {
        showSeriesWithBaseline(entries, baselineEntries)
    }

    fun showEntries(entries: List<Entry>) {
        showSingleSeries(entries)
        visibility = View.VISIBLE
    }

    fun setColor(color: Int) {
        // Takes a color resource ID, not a color value. It does not invalidate, so the new color
        // appears on the next redraw.
        chartDataSet.setColor(ContextCompat.getColor(context, color))
    }
}

package com.dranenor.mobile4.views.graph

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.i
import com.github.mikephil.charting.data.j
import org.syrario.android.speedtest.china.R

class DowndetectorLineChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StyledBarLineChart(context, attrs, defStyleAttr) {

    /**
     * Both sets are lateinit. setColor before showEntries or showEntriesWithBaseline throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chartDataSet: j
    private lateinit var baselineDataSet: j

    /**
     * Each call builds a new data set, so a color given through setColor is lost on the next show
     * call.
     */
    private fun showSingleSeries(entries: List<Entry>) {
        setChartDataSet(entries)
        data = i(chartDataSet)
        invalidate()
    }

    private fun showSeriesWithBaseline(entries: List<Entry>, baselineEntries: List<Entry>) {
        setChartDataSet(entries)
        setBaselineDataSet(baselineEntries)
        data = i(chartDataSet, baselineDataSet)
        invalidate()
    }

    private fun setBaselineDataSet(baselineEntries: List<Entry>) {
        baselineDataSet = j(baselineEntries, null)
        baselineDataSet.run {
            T0(false)
            z0(false)
            L0(1f)
            M0(5f, 5f, 0f)
            x0(ContextCompat.getColor(context, R.color.dd_threshold_line))
        }
    }

    private fun setChartDataSet(entries: List<Entry>) {
        chartDataSet = j(entries, null)
        chartDataSet.T0(false)
        chartDataSet.z0(false)
        chartDataSet.L0(1.6f)
    }

    /**
     * Unlike showEntries, this leaves visibility unchanged.
     */
    fun showEntriesWithBaseline(entries: List<Entry>, baselineEntries: List<Entry>) {
        showSeriesWithBaseline(entries, baselineEntries)
    }

    fun showEntries(entries: List<Entry>) {
        showSingleSeries(entries)
        visibility = View.VISIBLE
    }

    fun setColor(color: Int) {
        chartDataSet.x0(ContextCompat.getColor(context, color))
    }
}

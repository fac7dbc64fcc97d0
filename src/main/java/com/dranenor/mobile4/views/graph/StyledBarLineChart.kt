/*
 * Styles an MPAndroidChart LineChart from layout attributes when it is built. The styling covers
 * gestures, the description text, the legend, the X axis, the right and left Y axes and fixed
 * viewport offsets. init obtains the styled attributes, and applyAttributes reads each value by
 * its index through ViewUtils helpers that are given a default. The use block recycles the
 * TypedArray afterwards, so nothing may keep a reference to it. Because the class is open and
 * styling happens in init, a subclass's own init runs after these settings and can override them.
 */
package com.dranenor.mobile4.views.graph

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.res.use
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.dranenor.mobile4.views.ViewUtils
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.china.R

open class StyledBarLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LineChart(context, attrs, defStyleAttr) {

    init {
        // Passing defStyleAttr lets a theme attribute supply values the layout leaves out; a
        // defStyleRes of 0 adds no fallback style resource.
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.StyledBarLineChart, defStyleAttr, 0)
        typedArray.use {
            applyAttributes(it)
        }
    }

    /**
     * Each index is a position in the Styleable.StyledBarLineChart array, not an attribute id, so
     * reordering that array shifts what every line reads. The final setViewPortOffsets call takes
     * left, top, right and bottom, which gives indices 12, 14, 13 and 11 those sides and fixes the
     * offsets instead of letting the chart compute them.
     */
    private fun applyAttributes(typedArray: TypedArray) {
        setTouchEnabled(ViewUtils.getBooleanOr(typedArray, 10, false))
        isDragEnabled = ViewUtils.getBooleanOr(typedArray, 5, false)
        setScaleEnabled(ViewUtils.getBooleanOr(typedArray, 9, false))
        setPinchZoom(ViewUtils.getBooleanOr(typedArray, 8, false))
        setDrawGridBackground(ViewUtils.getBooleanOr(typedArray, 6, false))
        isAutoScaleMinMaxEnabled = ViewUtils.getBooleanOr(typedArray, 0, false)
        // A new Description replaces the chart's default one, and its text is anchored by its
        // right edge.
        val description = Description()
        description.text = ViewUtils.getStringOr(typedArray, 1, "")
        description.textColor = ViewUtils.getColorWithContext(context, typedArray, 3, R.color.dranenor_grey)
        description.typeface = ViewUtils.getTypefaceOr(context, typedArray, 2, R.font.montserrat_light)
        description.setTextSize(ViewUtils.getDpOr(context, typedArray, 4, R.dimen.line_chart))
        description.textAlign = Paint.Align.RIGHT
        setDescription(description)

        legend.setEnabled(ViewUtils.getBooleanOr(typedArray, 7, false))

        // The gesture flags above default to off, but the X axis defaults to enabled, with its
        // labels drawn.
        xAxis.setEnabled(ViewUtils.getBooleanOr(typedArray, 19, true))
        xAxis.typeface = ViewUtils.getTypefaceOr(context, typedArray, 20, R.font.montserrat_regular)
        xAxis.setTextSize(ViewUtils.getDpOr(context, typedArray, 28, R.dimen.line_chart))
        xAxis.textColor = ViewUtils.getColorWithContext(context, typedArray, 27, R.color.dranenor_grey)
        xAxis.setDrawLabels(ViewUtils.getBooleanOr(typedArray, 18, true))
        // The second argument is the force flag, so by default six labels are requested without
        // forcing that exact count.
        xAxis.setLabelCount(ViewUtils.getIntOr(typedArray, 22, 6), ViewUtils.getBooleanOr(typedArray, 21, false))
        xAxis.setDrawAxisLine(ViewUtils.getBooleanOr(typedArray, 16, false))
        xAxis.setDrawGridLines(ViewUtils.getBooleanOr(typedArray, 17, false))
        xAxis.position = ViewUtils.getEnumOr(typedArray, 23, XAxis.XAxisPosition.BOTTOM)
        xAxis.setGridColor(ViewUtils.getColorOr(typedArray, 26, -1))
        // On the X axis, grid lines default to being drawn behind the data, while the left axis
        // below defaults to drawing them in front.
        xAxis.setDrawGridLinesBehindData(ViewUtils.getBooleanOr(typedArray, 24, true))
        xAxis.setYOffset(ViewUtils.getDpOr(context, typedArray, 25, R.dimen.line_chart))
        xAxis.setAvoidFirstLastClipping(ViewUtils.getBooleanOr(typedArray, 15, false))

        // The right axis defaults to disabled, but it is still fully configured, so enabling it
        // later shows the styled version.
        axisRight.setEnabled(ViewUtils.getBooleanOr(typedArray, 48, false))
        // Only applied when set, so an unstyled chart keeps whatever minimum the right axis already holds
        // instead of being forced to 0.
        if (typedArray.hasValue(55)) {
            axisRight.setAxisMinimum(ViewUtils.getFloatOr(typedArray, 55, 0.0f))
        }
        if (typedArray.hasValue(56)) {
            // The value passed on is the attribute plus axisRight.axisMinimum read at this point, after the block
            // above. For example, 100 with a minimum of 5 passes 105.
            val max = ViewUtils.getFloatOr(typedArray, 56, 100f)
            // When the attribute at 55 is absent, the minimum added here is whatever the axis
            // already held.
            axisRight.setAxisMaximum(max + (axisRight.axisMinimum ?: 0f))
        }
        axisRight.typeface = ViewUtils.getTypefaceOr(context, typedArray, 49, R.font.montserrat_light)
        axisRight.setTextSize(ViewUtils.getDpOr(context, typedArray, 58, R.dimen.line_chart))
        axisRight.textColor = ViewUtils.getColorWithContext(context, typedArray, 57, R.color.dranenor_grey)
        axisRight.setDrawLabels(ViewUtils.getBooleanOr(typedArray, 47, false))
        axisRight.setLabelCount(ViewUtils.getIntOr(typedArray, 52, 3), ViewUtils.getBooleanOr(typedArray, 50, false))
        axisRight.setDrawAxisLine(ViewUtils.getBooleanOr(typedArray, 45, false))
        axisRight.setDrawGridLines(ViewUtils.getBooleanOr(typedArray, 46, false))
        // Right-axis labels default to INSIDE_CHART, while the left axis defaults to
        // OUTSIDE_CHART.
        axisRight.setPosition(ViewUtils.getEnumOr(typedArray, 53, YAxis.YAxisLabelPosition.INSIDE_CHART))
        // The same attribute, 54, feeds both the grid and the axis line colour, so they always share one color.
        axisRight.setGridColor(ViewUtils.getColorOr(typedArray, 54, 0))
        axisRight.setAxisLineColor(ViewUtils.getColorOr(typedArray, 54, 0))

        // The left axis defaults to enabled, with labels, axis line and grid lines on, which is
        // the reverse of the right axis defaults.
        axisLeft.setEnabled(ViewUtils.getBooleanOr(typedArray, 33, true))
        // Same rule as the right-axis block: untouched unless the attribute is present.
        if (typedArray.hasValue(41)) {
            axisLeft.setAxisMinimum(ViewUtils.getFloatOr(typedArray, 41, 0.0f))
        }
        if (typedArray.hasValue(42)) {
            val max = ViewUtils.getFloatOr(typedArray, 42, 100f)
            // Attribute plus axisLeft.axisMinimum, read after the block above. For example, 80 with a minimum of 2
            // passes 82.
            axisLeft.setAxisMaximum(max + (axisLeft.axisMinimum ?: 0f))
        }
        axisLeft.typeface = ViewUtils.getTypefaceOr(context, typedArray, 34, R.font.montserrat_regular)
        axisLeft.setTextSize(ViewUtils.getDpOr(context, typedArray, 44, R.dimen.line_chart))
        axisLeft.textColor = ViewUtils.getColorWithContext(context, typedArray, 43, R.color.dranenor_grey)
        axisLeft.setDrawLabels(ViewUtils.getBooleanOr(typedArray, 31, true))
        axisLeft.setLabelCount(ViewUtils.getIntOr(typedArray, 38, 3), ViewUtils.getBooleanOr(typedArray, 35, false))
        axisLeft.setDrawAxisLine(ViewUtils.getBooleanOr(typedArray, 29, true))
        axisLeft.setDrawGridLines(ViewUtils.getBooleanOr(typedArray, 30, true))
        axisLeft.setPosition(ViewUtils.getEnumOr(typedArray, 39, YAxis.YAxisLabelPosition.OUTSIDE_CHART))
        // As on the right axis, one attribute (40 here) sets both the grid colour and the axis
        // line colour.
        axisLeft.setGridColor(ViewUtils.getColorOr(typedArray, 40, 0))
        axisLeft.setAxisLineColor(ViewUtils.getColorOr(typedArray, 40, 0))
        axisLeft.setDrawGridLinesBehindData(ViewUtils.getBooleanOr(typedArray, 32, false))
        // Both Y offsets share the R.dimen.line_chart default that every text size in this method
        // also uses.
        axisLeft.setYOffset(ViewUtils.getDpOr(context, typedArray, 37, R.dimen.line_chart))

        // The arguments are positional and read from indices 12, 14, 13, 11 in that order.
        // Swapping them moves each dimension to a different slot of setViewPortOffsets.
        setViewPortOffsets(
                ViewUtils.getDimensionOr(context, typedArray, 12, R.dimen.chart_viewport_offset),
                ViewUtils.getDimensionOr(context, typedArray, 14, R.dimen.chart_viewport_offset),
                ViewUtils.getDimensionOr(context, typedArray, 13, R.dimen.chart_viewport_offset),
                ViewUtils.getDimensionOr(context, typedArray, 11, R.dimen.chart_viewport_offset))
    }
}

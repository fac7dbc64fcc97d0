/*
 * Styles an MPAndroidChart PieChart from layout attributes once in init, then draws the entries
 * passed to showEntries. Most flags are read with plain TypedArray calls that default to false.
 * The description, hole radius, transparent circle radius and minimum offset go through ViewUtils
 * helpers. The array is recycled right after reading.
 */
package com.dranenor.mobile4.views.graph

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.dranenor.mobile4.views.ViewUtils
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.china.R

class StyledPieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : PieChart(context, attrs, defStyleAttr) {

    /**
     * Only showEntries assigns this, so calling setColors before the first showEntries throws
     * because the lateinit is unset.
     */
    private lateinit var pieDataSet: PieDataSet

    init {
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.StyledPieChart, defStyleAttr, 0)
        applyAttributes(typedArray)
        typedArray.recycle()
    }

    private fun applyPieEntries(pieEntries: List<PieEntry>) {
        // Each call builds a new unlabelled data set, so colours set on the previous one are
        // dropped and setColors must follow every showEntries.
        pieDataSet = PieDataSet(pieEntries, null)
        pieDataSet.setDrawValues(false)

        val pieData = PieData(pieDataSet)
        // Setting data and then calling invalidate() makes the chart redraw with the new entries.
        data = pieData
        invalidate()
    }

    private fun applyAttributes(typedArray: TypedArray) {
        isRotationEnabled = typedArray.getBoolean(10, false)
        setHighlightPerTapEnabled(typedArray.getBoolean(0, false))

        legend.setEnabled(typedArray.getBoolean(8, false))
        setDrawEntryLabels(typedArray.getBoolean(7, false))

        setTouchEnabled(typedArray.getBoolean(9, false))

        val description = Description().apply {
            text = ViewUtils.getStringOr(typedArray, 1, "")
            textColor = ViewUtils.getColorWithContext(context, typedArray, 5, R.color.dranenor_grey)
            typeface = ViewUtils.getTypefaceOr(context, typedArray, 4, R.font.montserrat_light)
            textSize = ViewUtils.getDpOr(context, typedArray, 6, R.dimen.line_chart)
            textAlign = Paint.Align.RIGHT
        }
        setDescription(description)

        // The hole and the transparent circle share the pie_chart_radius default.
        setHoleRadius(ViewUtils.getDpOr(context, typedArray, 3, R.dimen.pie_chart_radius))
        setTransparentCircleRadius(ViewUtils.getDpOr(context, typedArray, 11, R.dimen.pie_chart_radius))
        setMinOffset(ViewUtils.getDpOr(context, typedArray, 2, R.dimen.chart_viewport_offset))
    }

    fun showEntries(entries: List<PieEntry>) {
        applyPieEntries(entries)
        // Visibility is set here, after the data is in place.
        visibility = PieChart.VISIBLE
    }

    fun setColors(colors: List<Int>) = pieDataSet.setColors(colors)
}

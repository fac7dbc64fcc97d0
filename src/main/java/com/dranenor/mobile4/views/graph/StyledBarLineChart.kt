package com.dranenor.mobile4.views.graph

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.res.use
import com.github.mikephil.charting.charts.e
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.dranenor.mobile4.views.ViewUtils
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.china.R

open class StyledBarLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : e(context, attrs, defStyleAttr) {

    init {
        // Indices below are positions in Styleable.StyledBarLineChart, so reordering the declared
        // attributes shifts every index. use() recycles the TypedArray even if applying an
        // attribute throws.
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.StyledBarLineChart, defStyleAttr, 0)
        typedArray.use {
            applyAttributes(it)
        }
    }

    /**
     * Every getter falls back to the given default when the attribute is absent, so an unstyled
     * chart gets no touch, drag, scale, zoom or legend.
     */
    private fun applyAttributes(typedArray: TypedArray) {
        setTouchEnabled(ViewUtils.getBooleanOr(typedArray, 10, false))
        isDragEnabled = ViewUtils.getBooleanOr(typedArray, 5, false)
        setScaleEnabled(ViewUtils.getBooleanOr(typedArray, 9, false))
        setPinchZoom(ViewUtils.getBooleanOr(typedArray, 8, false))
        setDrawGridBackground(ViewUtils.getBooleanOr(typedArray, 6, false))
        isAutoScaleMinMaxEnabled = ViewUtils.getBooleanOr(typedArray, 0, false)
        val description = Description()
        description.text = ViewUtils.getStringOr(typedArray, 1, "")
        description.textColor = ViewUtils.getColorWithContext(context, typedArray, 3, R.color.dranenor_grey)
        description.typeface = ViewUtils.getTypefaceOr(context, typedArray, 2, R.font.montserrat_light)
        description.i(ViewUtils.getDpOr(context, typedArray, 4, R.dimen.line_chart))
        description.textAlign = Paint.Align.RIGHT
        setDescription(description)

        legend.setEnabled(ViewUtils.getBooleanOr(typedArray, 7, false))

        xAxis.setEnabled(ViewUtils.getBooleanOr(typedArray, 19, true))
        xAxis.typeface = ViewUtils.getTypefaceOr(context, typedArray, 20, R.font.montserrat_regular)
        xAxis.i(ViewUtils.getDpOr(context, typedArray, 28, R.dimen.line_chart))
        xAxis.textColor = ViewUtils.getColorWithContext(context, typedArray, 27, R.color.dranenor_grey)
        xAxis.M(ViewUtils.getBooleanOr(typedArray, 18, true))
        xAxis.setLabelCount(ViewUtils.getIntOr(typedArray, 22, 6), ViewUtils.getBooleanOr(typedArray, 21, false))
        xAxis.K(ViewUtils.getBooleanOr(typedArray, 16, false))
        xAxis.L(ViewUtils.getBooleanOr(typedArray, 17, false))
        xAxis.position = ViewUtils.getEnumOr(typedArray, 23, XAxis.XAxisPosition.BOTTOM)
        xAxis.G(ViewUtils.getColorOr(typedArray, 26, -1))
        xAxis.J(ViewUtils.getBooleanOr(typedArray, 24, true))
        xAxis.O(ViewUtils.getDpOr(context, typedArray, 25, R.dimen.line_chart))
        xAxis.X(ViewUtils.getBooleanOr(typedArray, 15, false))

        a1.setEnabled(ViewUtils.getBooleanOr(typedArray, 48, false))
        // Only applied when set, so an unstyled chart keeps whatever value a1 already holds
        // instead of being forced to 0.
        if (typedArray.hasValue(55)) {
            a1.I(ViewUtils.getFloatOr(typedArray, 55, 0.0f))
        }
        if (typedArray.hasValue(56)) {
            // The value passed on is the attribute plus a1.o() read at this point, after the block
            // above. For example, 100 with o() returning 5 passes 105.
            val max = ViewUtils.getFloatOr(typedArray, 56, 100f)
            a1.H(max + a1.o())
        }
        a1.typeface = ViewUtils.getTypefaceOr(context, typedArray, 49, R.font.montserrat_light)
        a1.i(ViewUtils.getDpOr(context, typedArray, 58, R.dimen.line_chart))
        a1.textColor = ViewUtils.getColorWithContext(context, typedArray, 57, R.color.dranenor_grey)
        a1.M(ViewUtils.getBooleanOr(typedArray, 47, false))
        a1.setLabelCount(ViewUtils.getIntOr(typedArray, 52, 3), ViewUtils.getBooleanOr(typedArray, 50, false))
        a1.K(ViewUtils.getBooleanOr(typedArray, 45, false))
        a1.L(ViewUtils.getBooleanOr(typedArray, 46, false))
        a1.setPosition(ViewUtils.getEnumOr(typedArray, 53, YAxis.YAxisLabelPosition.INSIDE_CHART))
        // The same attribute, 54, feeds both G and N, so they always share one color.
        a1.G(ViewUtils.getColorOr(typedArray, 54, 0))
        a1.N(ViewUtils.getColorOr(typedArray, 54, 0))

        Z0.setEnabled(ViewUtils.getBooleanOr(typedArray, 33, true))
        // Same rule as the a1 block: untouched unless the attribute is present.
        if (typedArray.hasValue(41)) {
            Z0.I(ViewUtils.getFloatOr(typedArray, 41, 0.0f))
        }
        if (typedArray.hasValue(42)) {
            val max = ViewUtils.getFloatOr(typedArray, 42, 100f)
            // Attribute plus Z0.o(), read after the block above. For example, 80 with o() of 2
            // passes 82.
            Z0.H(max + Z0.o())
        }
        Z0.typeface = ViewUtils.getTypefaceOr(context, typedArray, 34, R.font.montserrat_regular)
        Z0.i(ViewUtils.getDpOr(context, typedArray, 44, R.dimen.line_chart))
        Z0.textColor = ViewUtils.getColorWithContext(context, typedArray, 43, R.color.dranenor_grey)
        Z0.M(ViewUtils.getBooleanOr(typedArray, 31, true))
        Z0.setLabelCount(ViewUtils.getIntOr(typedArray, 38, 3), ViewUtils.getBooleanOr(typedArray, 35, false))
        Z0.K(ViewUtils.getBooleanOr(typedArray, 29, true))
        Z0.L(ViewUtils.getBooleanOr(typedArray, 30, true))
        Z0.setPosition(ViewUtils.getEnumOr(typedArray, 39, YAxis.YAxisLabelPosition.OUTSIDE_CHART))
        Z0.G(ViewUtils.getColorOr(typedArray, 40, 0))
        Z0.N(ViewUtils.getColorOr(typedArray, 40, 0))
        Z0.J(ViewUtils.getBooleanOr(typedArray, 32, false))
        Z0.O(ViewUtils.getDpOr(context, typedArray, 37, R.dimen.line_chart))

        // The arguments are positional and read from indices 12, 14, 13, 11 in that order.
        // Swapping them moves each dimension to a different slot of L0.
        L0(
                ViewUtils.getDimensionOr(context, typedArray, 12, R.dimen.chart_viewport_offset),
                ViewUtils.getDimensionOr(context, typedArray, 14, R.dimen.chart_viewport_offset),
                ViewUtils.getDimensionOr(context, typedArray, 13, R.dimen.chart_viewport_offset),
                ViewUtils.getDimensionOr(context, typedArray, 11, R.dimen.chart_viewport_offset))
    }
}

/*
 * Bar chart renderer for MPAndroidChart that draws each bar as a rounded rectangle. It writes each
 * bar's value, rounded to an integer, in white near the start edge of the chart. drawDataSet fills
 * the bar buffer for each data set with pixel coordinates, and drawValues later reads those same
 * buffers, so it relies on drawDataSet having run for each data set first. Every bar takes four
 * floats in a buffer: left, top, right, bottom.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.view.View
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt

/**
 * A BarChartRenderer that draws rounded bars and places the value labels at the leading edge of the chart
 */
internal class RoundedBarChartRenderer(
        chart: BarDataProvider,
        animator: ChartAnimator,
        viewPortHandler: ViewPortHandler,
        private val context: Context) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawValues(c: Canvas) {
        val dataSets = mChart.barData.dataSets

        // Set once before the loop. applyValueTextStyle below changes the paint's typeface and
        // size but not its colour.
        mValuePaint.color = Color.WHITE

        // Direction comes from the context's configuration and decides which edge the labels sit
        // on.
        val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        for (index in dataSets.indices) {
            val dataSet = dataSets[index]
            // Skipped data sets still count in index, so the buffer chosen below stays aligned
            // with its data set.
            if (!shouldDrawValues(dataSet)) {
                continue
            }

            applyValueTextStyle(dataSet)

            // Same index as drawDataSet used, so this buffer already holds pixel coordinates.
            val buffer = mBarBuffers[index]

            // Small vertical shift applied to every label
            val textOffset = this.dp(-2f)

            // j moves four floats at a time, and j / 4 is the entry index. For example, j = 8
            // reads entry 2.
            var j = 0
            while (j < buffer.buffer.size) {
                val entry = dataSet.getEntryForIndex(j / 4) as BarEntry

                val value = entry.y.roundToInt().toString()

                val x: Float
                // Vertical centre of the bar plus the offset. For example, with top 100, bottom
                // 140 and density 2, y = 120 - 4 = 116.
                val y: Float =
                        (((buffer.buffer[j + 1]) + buffer.buffer[j + 3]) / 2f + textOffset)


                if (isRtl) {
                    // Right-aligns the label 7dp inside the content's right edge. For example,
                    // with contentRight 500, density 2 and text width 30, x = 500 - 14 - 30 = 456.
                    x = (mViewPortHandler.contentRight() - dp(7f) - mValuePaint.measureText(value))
                } else {
                    // In left-to-right layouts, x is 7dp from the canvas's left edge, not from the
                    // content's left edge.
                    x = dp(7f)
                }

                // Moves the baseline down by half the text size so the text sits roughly centred
                // on y.
                c.drawText(value, x, y + mValuePaint.textSize / 2, mValuePaint)
                j += 4
            }
        }
    }


    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {

        // Buffers are rebuilt when missing or when the number of data sets has changed, so
        // mBarBuffers[index] below exists.
        if (mBarBuffers == null || mBarBuffers.size != mChart.barData.dataSets.size) {
            initBuffers()
        }

        val trans = mChart.getTransformer(dataSet.axisDependency)

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        val barData = mChart.barData


        val buffer = mBarBuffers[index]
        // During an animation the phases scale the bar sizes written by feed.
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(barData.barWidth)

        buffer.feed(dataSet)

        // Converts the values written by feed into pixels in place; drawValues reads these pixel
        // values later.
        trans.pointValuesToPixel(buffer.buffer)


        var j = 0
        // size() counts floats, not bars, hence the step of 4.
        while (j < buffer.size()) {
            val left = buffer.buffer.get(j)
            val top = buffer.buffer.get(j + 1)
            val right = buffer.buffer.get(j + 2)
            val bottom = buffer.buffer.get(j + 3)


            // Colour is chosen per bar, so a data set with several colours applies them entry by
            // entry.
            mRenderPaint.color = dataSet.getColor(j / 4)

            val oval = RectF(left, top, right, bottom)

            // For example, 3dp at density 3 gives a 9px corner radius.
            val cornerRadius: Float = (this.dp(3f))

            c.drawRoundRect(oval, cornerRadius, cornerRadius, mRenderPaint)

            j += 4

        }

    }

    /**
     * Converts dp to pixels with the display density. For example, 7dp at density 2.5 gives
     * 17.5px.
     */
    fun dp(value: Float): Float {
        return value * context.resources.displayMetrics.density.toFloat()
    }
}

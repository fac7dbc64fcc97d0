/*
 * Draws horizontal bars with rounded corners and writes each bar's rounded Y value as white text
 * inside the bar. drawDataSet fills the per-data-set bar buffer with pixel rectangles. drawValues
 * reads those same buffers back, so text is placed from the rectangles of the last bar pass. All
 * sizes are given in dp and converted with the display density.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.view.View.LAYOUT_DIRECTION_RTL
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt

class CustomHorizontalBarChartRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val context: Context
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        // Sets up mBarBuffers, which are indexed below by data set index.
        initBuffers()

        val trans: Transformer = mChart.getTransformer(dataSet.axisDependency)

        val phaseX: Float = mAnimator.phaseX
        val phaseY: Float = mAnimator.phaseY

        val barData = mChart.barData

        mBarBuffers[index].setPhases(phaseX, phaseY)
        mBarBuffers[index].setDataSet(index)
        mBarBuffers[index].setInverted(mChart.isInverted(dataSet.axisDependency))
        mBarBuffers[index].setBarWidth(barData.barWidth)
        // feed writes bar edges in value units, and pointValuesToPixel then turns them into pixel
        // coordinates in place.
        mBarBuffers[index].feed(dataSet)

        trans.pointValuesToPixel(mBarBuffers[index].buffer)

        // Each bar takes four buffer values: left, top, right, bottom
        var j = 0
        val j1: Int = mBarBuffers[index].size()
        while (j < j1) {

            //Custom handling starts here
            val xStart = mBarBuffers[index].buffer[j]
            val yStart = mBarBuffers[index].buffer[j + 1]
            val xEnd = mBarBuffers[index].buffer[j + 2]
            val yEnd = mBarBuffers[index].buffer[j + 3]

            // Each bar takes four buffer values, so j / 4 is the entry index: j = 8 is the third
            // bar and uses color 2.
            val paintColor = dataSet.getColor(j / 4)
            mRenderPaint.color = paintColor
            val rectf = RectF(xStart, yStart, xEnd, yEnd)
            val dpRadius = 3F.dp
            // Each bar gets a 3dp corner radius, for example 6px on a density-2 screen.
            c.drawRoundRect(rectf, dpRadius, dpRadius, mRenderPaint)
            j += 4

            //Custom handling ends here
        }
    }

    override fun drawValues(c: Canvas) {
        val dataSets = mChart.barData.dataSets
        val textPaint = mValuePaint.apply {
            // apply changes mValuePaint itself, so any later text drawn with it is also white.
            color = Color.WHITE
        }

        val layoutDirection = context.resources.configuration.layoutDirection
        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL

        for (i in dataSets.indices) {
            val dataSet = dataSets[i] as IBarDataSet
            if (shouldDrawValues(dataSet)) {
                applyValueTextStyle(dataSet)

                val barBuffer: BarBuffer = mBarBuffers[i]
                val paddingTop = (-2F).dp

                for (j in 0 until barBuffer.buffer.size step 4) {
                    val entry = dataSet.getEntryForIndex(j / 4) as BarEntry
                    val yValue = entry.getY().roundToInt()
                    val formattedValue = "$yValue"
                    // Left-to-right text starts 7dp from the canvas left. Right-to-left text ends
                    // 7dp before the content's right edge, so its start subtracts the measured
                    // text width.
                    val x = if (isRtl) {
                        mViewPortHandler.contentRight() - 7F.dp - textPaint.measureText(
                            formattedValue
                        )
                    } else {
                        7F.dp
                    }
                    // Takes the bar's vertical middle (top at j + 1, bottom at j + 3) and raises
                    // it 2dp; adding half the text size then lowers the baseline. For example, top
                    // 100, bottom 140, density 2 and text size 20 give 120 - 4 + 10 = 126.
                    val y = (barBuffer.buffer[j + 1] + barBuffer.buffer[j + 3]) / 2F + paddingTop
                    c.drawText(formattedValue, x, y + mValuePaint.textSize / 2, textPaint)
                }
            }
        }
    }

    /**
     * Converts this value from dp to pixels using the device density
     */
    val Float.dp: Float
        get() {
            val metrics = context.resources.displayMetrics
            // For example, 7F.dp is 21 pixels at density 3.
            return (this * metrics.density)
        }
}

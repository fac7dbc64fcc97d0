/*
 * Builds a multi-series line chart in two phases. First, addDataSet queues styled series in a
 * pending list. Then applyDataSets, reached through refreshChart or an animate call, wraps that
 * list in chart data, shows the view and notifies the chart. Series keep accumulating across apply
 * calls until resetDataSetsAndRenderer starts a new empty list and renderer. highlightEntry
 * attaches a marker and highlights one point, and onTouchEvent hit-tests an O2BestResultMarker
 * where it was last drawn.
 */
package com.dranenor.mobile4.views.graph

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer

class O2MultilineChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StyledBarLineChart(context, attrs, defStyleAttr) {

    private var dataSets: MutableList<ILineDataSet> = ArrayList()

    /**
     * True only when a marker is set, marker drawing is enabled and at least one value is
     * highlighted.
     */
    private val isMarkerReady
        get() = marker != null && isDrawMarkersEnabled() && valuesToHighlight()

    private fun applyDataSets() {
        data = LineData(dataSets)
        visibility = View.VISIBLE
        notifyDataSetChanged()
    }

    fun addDataSet(
        lineColorRes: Int,
        lineFillColorRes: Int,
        entries: List<Entry>,
        lineDataSetMode: LineDataSet.Mode
    ) {
        val dataSet = LineDataSet(entries, null)
        val lineColor = ContextCompat.getColor(context, lineColorRes)
        val fillColor = ContextCompat.getColor(context, lineFillColorRes)
        dataSet.setMode(lineDataSetMode)
        dataSet.setDrawCircles(true)
        dataSet.setDrawCircleHole(true)
        dataSet.setCircleHoleColor(fillColor)
        dataSet.setCircleRadius(5f)
        dataSet.setCircleHoleRadius(2f)
        dataSet.setCircleColor(lineColor)
        dataSet.setDrawValues(false)
        dataSet.setDrawHighlightIndicators(false)
        // Color 0 is fully transparent, so no connecting line shows. Points appear only as circles
        // ringed in the line color with a fill-colored hole.
        dataSet.setColor(0)

        dataSets.add(dataSet)
    }

    fun resetXAxisMin() {
        // Also clears the queued data sets, so series must be added again afterwards.
        xAxis.setAxisMinimum(0f)
        resetDataSetsAndRenderer()
    }

    fun animateXWithNewData(durationMillis: Int, easing: Easing.EasingFunction) {
        applyDataSets()
        animateX(durationMillis, easing)
    }

    fun animateXYWithNewData(durationXMillis: Int, durationYMillis: Int, easing: Easing.EasingFunction) {
        applyDataSets()
        animateXY(durationXMillis, durationYMillis, easing)
    }

    fun animateXYEqualWithNewData(durationMillis: Int, easing: Easing.EasingFunction) {
        animateXYWithNewData(durationMillis, durationMillis, easing)
    }

    fun animateYWithNewData(durationMillis: Int, easing: Easing.EasingFunction) {
        applyDataSets()
        animateY(durationMillis, easing)
    }

    fun resetDataSetsAndRenderer() {
        dataSets = ArrayList()

        setRenderer(LineChartRenderer(this, mAnimator, mViewPortHandler))
    }

    fun refreshChart() {
        applyDataSets()
        invalidate()
    }

    fun highlightEntry(entry: Entry, marker: MarkerView) {
        marker.setChartView(this)
        this.marker = marker

        // Needs chart data already applied, because the cast fails on null data. An index below 0
        // means the entry's set is not in the data, and nothing is highlighted.
        val set = (data as LineData).getDataSetForEntry(entry)
        val dataSetIndex = (data as LineData).getIndexOfDataSet(set)
        if (dataSetIndex >= 0) {
            highlightValue(
                Highlight(
                    entry.x,
                    entry.y,
                    dataSetIndex
                )
            )
        }
    }

    /**
     * Reports taps that land on the best-result marker; every touch event is consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN && isMarkerReady && marker is O2BestResultMarker) {
            val o2Marker = marker as O2BestResultMarker
            // The hit box is the marker's size placed at its last drawn top-left corner. For
            // example, drawXPos 100, drawYPos 40, width 60 and height 30 give 100..160 by 40..70,
            // so a press at (130, 50) fires the listener.
            val markerHitRect = Rect(
                o2Marker.drawXPos.toInt(),
                o2Marker.drawYPos.toInt(),
                (o2Marker.drawXPos + o2Marker.width).toInt(),
                (o2Marker.drawYPos + o2Marker.height).toInt()
            )
            if (markerHitRect.contains(event.x.toInt(), event.y.toInt())) {
                o2Marker.markerClickListener?.onBestResultsButtonClick()
            }
        }
        // super.onTouchEvent is never called, so the base chart's own touch handling does not run.
        return true
    }
}

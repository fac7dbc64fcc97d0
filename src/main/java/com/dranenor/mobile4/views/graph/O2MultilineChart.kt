package com.dranenor.mobile4.views.graph

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.animation.b
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.i
import com.github.mikephil.charting.data.j
import com.github.mikephil.charting.renderer.g

class O2MultilineChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StyledBarLineChart(context, attrs, defStyleAttr) {

    /**
     * Data sets accumulate across addDataSet calls until resetDataSetsAndRenderer replaces the
     * list.
     */
    private var dataSets: MutableList<com.github.mikephil.charting.interfaces.datasets.d> = ArrayList()

    private val isMarkerReady
        get() = marker != null && I() && W()

    /**
     * Every animate and refresh call wraps all accumulated data sets, including ones already
     * shown.
     */
    private fun applyDataSets() {
        data = i(dataSets)
        visibility = View.VISIBLE
        M()
    }

    fun addDataSet(
        lineColorRes: Int,
        lineFillColorRes: Int,
        entries: List<Entry>,
        lineDataSetMode: j.a
    ) {
        val dataSet = j(entries, null)
        val lineColor = ContextCompat.getColor(context, lineColorRes)
        val fillColor = ContextCompat.getColor(context, lineFillColorRes)
        dataSet.U0(lineDataSetMode)
        dataSet.S0(true)
        dataSet.T0(true)
        dataSet.P0(fillColor)
        dataSet.R0(5f)
        dataSet.Q0(2f)
        dataSet.O0(lineColor)
        dataSet.z0(false)
        dataSet.I0(false)
        dataSet.x0(0)

        dataSets.add(dataSet)
    }

    /**
     * The axis minimum is pinned to 0 and all accumulated data sets are dropped.
     */
    fun resetXAxisMin() {
        xAxis.I(0f)
        resetDataSetsAndRenderer()
    }

    fun animateXWithNewData(durationMillis: Int, easing: b.C) {
        applyDataSets()
        h(durationMillis, easing)
    }

    fun animateXYWithNewData(durationXMillis: Int, durationYMillis: Int, easing: b.C) {
        applyDataSets()
        j(durationXMillis, durationYMillis, easing)
    }

    fun animateXYEqualWithNewData(durationMillis: Int, easing: b.C) {
        animateXYWithNewData(durationMillis, durationMillis, easing)
    }

    fun animateYWithNewData(durationMillis: Int, easing: b.C) {
        applyDataSets()
        m(durationMillis, easing)
    }

    fun resetDataSetsAndRenderer() {
        // A fresh list is assigned rather than clearing the old one, so the list object passed to
        // the current chart data is not mutated.
        dataSets = ArrayList()

        setRenderer(g(this, u, t))
    }

    fun refreshChart() {
        applyDataSets()
        invalidate()
    }

    /**
     * Data must already be applied, because the cast fails on null data. An entry found in no data
     * set yields a negative index, and then nothing is highlighted, though the marker is still
     * attached.
     */
    fun highlightEntry(entry: Entry, marker: com.github.mikephil.charting.components.g) {
        marker.setChartView(this)
        this.marker = marker

        val set = (data as i).h(entry)
        val dataSetIndex = (data as i).n(set)
        if (dataSetIndex >= 0) {
            C(
                com.github.mikephil.charting.highlight.c(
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
        // Only ACTION_DOWN is checked. super.onTouchEvent is never called, so the chart's own
        // gesture handling does not run.
        if (event?.action == MotionEvent.ACTION_DOWN && isMarkerReady && marker is O2BestResultMarker) {
            val o2Marker = marker as O2BestResultMarker
            // The hit area is the marker's rectangle at its last drawn position. Before the first
            // draw it starts at 0,0.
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
        return true
    }
}

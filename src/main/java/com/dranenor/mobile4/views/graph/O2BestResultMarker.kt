package com.dranenor.mobile4.views.graph

import android.content.Context
import android.graphics.Canvas
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.dranenor.utils.NumberFormatter
import org.syrario.android.speedtest.china.R

class O2BestResultMarker(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val maxValueText: TextView = findViewById<TextView>(R.id.max_value_text)!!

    var markerClickListener: MarkerClickListener? = null
    var drawXPos = 0f
    var drawYPos = 0f

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        super.draw(canvas, posX, posY)
        val offsets = getOffsetForDrawingAtPoint(posX, posY)
        // Stores the top-left corner the marker was actually drawn at, so touch handling can
        // hit-test it.
        drawXPos = posX + offsets.x
        drawYPos = posY + offsets.y
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        e?.run {
            // The label keeps a trailing space after the number.
            maxValueText.text = "${formatLabel(this.y)} "
        }

        super.refreshContent(e, highlight)
    }

    /**
     * Returns an offset specifying the point where the drawing of
     * the marker should start (this position should point to the
     * `tip` of the marker).
     */
    override fun getOffset(): MPPointF {
        // Centers the marker horizontally over the point and lifts it by its height plus padding.
        // For example, width 100, height 40 and padding 8 give (-50, -48).
        return MPPointF( // offset for baseline positioning at view tip
            -(width / 2).toFloat(),
            (-(height + resources.getDimensionPixelSize(R.dimen.dranenor_speedtest_marker_padding))).toFloat()
        )
    }

    private fun formatLabel(value: Float): String {
        // Values under 100000 are formatted as they are. Larger values become thousands rounded by
        // Math.rint, which rounds halves to even: 123456 gives "123k" and 2500500 gives "2500k"
        // rather than "2501k".
        return if (value.toDouble() < 100000.0) {
            NumberFormatter.format(value.toDouble())
        } else {
            NumberFormatter.format(Math.rint(value.toDouble() / 1000)) + "k"
        }
    }

    /** Told when the best-result marker is tapped (the chart hit-tests it). */
    fun interface MarkerClickListener {
        fun onBestResultsButtonClick()
    }
}

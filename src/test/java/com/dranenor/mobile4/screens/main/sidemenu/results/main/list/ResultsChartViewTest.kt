/*
 * Builds the results layout in the app theme and gives it one device type's points plus a
 * best-result item. It then measures, lays out and draws the line chart on a 1000 by 500 bitmap,
 * so the chart has data and its marker has a drawn position. The test reads the single data set
 * and the marker's text, then taps where the marker is drawn and expects the details listener to
 * receive the best result's guid.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartMode
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartViewItem
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.MaxIndicatorItem
import com.dranenor.mobile4.views.graph.O2BestResultMarker
import com.dranenor.mobile4.views.graph.O2MultilineChart
import com.dranenor.speedtestengine.SpeedTestResult.DeviceType2
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.syrario.android.speedtest.china.R
import java.lang.reflect.Proxy

/**
 * The results list's chart as the presenter drives it: the chart items become one dotted data set
 * per device type, the best result gets its marker, and tapping the marker opens that result.
 * Native graphics, as the program draws: the chart's fonts load from their resources.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultsChartViewTest {

    @Test
    fun chartShowsTheResultsAndTheBestResultMarkerOpensIt() {
        val layout = ResultsLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        var opened: String? = null
        // The listener is a dynamic proxy that records only onItemOpenedById; every call returns
        // null, which fits only methods without a primitive result.
        layout.setOnDetailsClickListener(Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(ResultsListView.DetailsClickListener::class.java)) { _, m, args ->
            if (m.name == "onItemOpenedById") opened = args[0] as String
            null
        } as ResultsListView.DetailsClickListener)
        // The x values are milliseconds, so the second point is one day (86,400,000 ms) after the
        // first; the best item sits on that point with value 80 and guid-2.
        val best = MaxIndicatorItem(Entry(86_400_000f, 80f), "guid-2")
        val points = listOf(Entry(0f, 50f), Entry(86_400_000f, 80f))

        layout.setChartItems(ChartViewItem(100f, mapOf(DeviceType2.MOBILE to points), object : ValueFormatter() {},
            ChartMode.DOWNLOAD, false, emptyMap(), best))
        layout.hideChartPlaceholder()
        layout.setBestResultMarker(best)
        val chart = layout.requireViewById<O2MultilineChart>(R.id.results_line_chart)
        // Exact 1000 by 500 specs give the chart a real size; without measure, layout and draw the
        // marker has no position to tap.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 1000, 500)
        chart.draw(Canvas(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888)))

        // One device type in the map must give exactly one data set; single() throws on zero or
        // several.
        val set = chart.data!!.dataSets.single()
        assertEquals(points, set.entries)
        assertEquals(0, set.color)
        assertTrue(set.isDrawCirclesEnabled)
        val marker = chart.marker as O2BestResultMarker
        assertTrue(marker.requireViewById<TextView>(R.id.max_value_text).text.startsWith("80"))
        // A down event one pixel past the marker's drawn origin lands inside it; down time, event
        // time and meta state are all 0.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, marker.drawXPos + 1, marker.drawYPos + 1, 0))
        assertEquals("guid-2", opened)
    }
}

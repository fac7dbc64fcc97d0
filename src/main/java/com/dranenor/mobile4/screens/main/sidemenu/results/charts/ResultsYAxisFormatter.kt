/*
 * Labels the chart's Y axis: the zero line shows the download header string from resources, and
 * any other value shows only its whole number, so 12.7 becomes "12".
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.charts

import android.content.Context
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import org.syrario.android.speedtest.china.R

class ResultsYAxisFormatter(val context: Context) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return if (value == 0.0f) {
            context.getString(R.string.dranenor_speedtest_results_history_header_download)
        } else {
            value.toInt().toString()
        }
    }
}

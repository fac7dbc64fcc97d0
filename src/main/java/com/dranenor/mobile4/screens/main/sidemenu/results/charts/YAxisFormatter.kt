/*
 * Formats y-axis labels as whole numbers, except that a zero tick shows a string resource.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.charts

import android.content.Context
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import org.syrario.android.speedtest.china.R

class YAxisFormatter(
    val context: Context,
) : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // Only an exact zero shows the resource text; other values are truncated toward zero, so
        // 12.7f shows as 12.
        return if (value == 0.0f) {
            context.getString(R.string.dranenor_speedtest_results_history_header_download)
        } else {
            value.toInt().toString()
        }
    }
}

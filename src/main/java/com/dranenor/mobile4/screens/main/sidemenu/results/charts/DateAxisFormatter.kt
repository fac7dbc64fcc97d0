/*
 * Labels x-axis ticks with month-and-year dates, taking them in call order instead of from the
 * tick value.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.charts

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class DateAxisFormatter(
    private val xAxisValues: List<Date>,
    private val dateFormat: DateFormat = SimpleDateFormat("MMM yyyy"),
) : ValueFormatter() {

    /**
     * Points to the next date and wraps to zero after the last one, so three dates give the labels
     * 0, 1, 2, 0.
     */
    var index = 0

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        if (index == xAxisValues.size) {
            index = 0
        }

        val stringValue = xAxisValues[index].let(dateFormat::format)
        index++

        return stringValue
    }

}

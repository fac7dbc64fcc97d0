package com.dranenor.mobile4.screens.main.sidemenu.results.charts

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class ResultsXAxisFormatter(private val xAxisValues: List<Date>, private val dateFormat: DateFormat = SimpleDateFormat("MMM yyyy")) : ValueFormatter() {

    /**
     * The value passed in is ignored. Each label depends only on how many calls came before it.
     */
    var index = 0

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // Labels are handed out in turn, wrapping back to the first value
        if (index == xAxisValues.size) index = 0

        val newDate: String = dateFormat.format(xAxisValues[index])
        index++

        return newDate
    }
}

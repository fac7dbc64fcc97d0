package com.dranenor.mobile4.screens.main.sidemenu.results.charts

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class ResultsXAxisFormatter(private val xAxisValues: List<Date>, private val dateFormat: DateFormat = SimpleDateFormat("MMM yyyy")) : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // The axis value is the time in milliseconds after the first date, as the points are placed
        return dateFormat.format(Date(xAxisValues.first().time + value.toLong()))
    }
}

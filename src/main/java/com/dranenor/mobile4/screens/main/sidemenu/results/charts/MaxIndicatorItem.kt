/*
 * Pairs the highest chart entry with a guid string.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.charts

import com.github.mikephil.charting.data.Entry

data class MaxIndicatorItem(
    val maxEntry: Entry,
    val guid: String,
)

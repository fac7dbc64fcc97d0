package com.dranenor.mobile4.views.graph

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.HorizontalBarChart

/**
 * The app's horizontal bar chart, the view the compare-results pages (CompareResultsPageBinding)
 * draw the user's and the providers' speeds in; ProviderResultsView styles it and hands it its
 * renderer.
 */
open class O2HorizontalBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalBarChart(context, attrs, defStyleAttr)

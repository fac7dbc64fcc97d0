/*
 * Sets up the drawer's indicator list with a vertical layout, a custom divider and an
 * IndicatorListAdapter. The list's contents and click callback are then supplied through the two
 * setters. The callback defaults to a no-op.
 */
package com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranenor.downdetectorcore.domain.SiteIndicatorForReport
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.DowndetectorDrawerBinding

class IndicatorSheetViewHolder(
    context: Context,
    rootView: ViewGroup,
    resources: Resources,
    indicatorClickedListener: (SiteIndicatorForReport) -> Unit = {}
) : BottomSheetCoordinatorLayout.BottomSheetHolder(context, rootView, resources) {

    private var onIndicatorClicked = indicatorClickedListener

    // The adapter takes the listener value present at construction; later changes must go through
    // setIndicatorClickedListener.
    private val adapter =
        IndicatorListAdapter(onIndicatorClicked)

    private val drawerBinding = DowndetectorDrawerBinding.bind(rootView)

    init {
        val linearLayoutManager = LinearLayoutManager(context)
        val dividerDecoration =
            DividerItemDecoration(context, linearLayoutManager.orientation).apply {
                // A null theme means the drawable is loaded without theme attributes.
                setDrawable(resources.getDrawable(R.drawable.bottom_sheet_divider, null))
            }

        drawerBinding.indicatorsList.apply {
            layoutManager = linearLayoutManager
            adapter = this@IndicatorSheetViewHolder.adapter
            addItemDecoration(dividerDecoration)
        }
    }

    fun setIndicatorClickedListener(listener: (SiteIndicatorForReport) -> Unit) {
        onIndicatorClicked = listener
        // The adapter is updated too, since its own reference is what rows invoke.
        this.adapter.setIndicatorSelectionListener(listener)
    }

    fun setIndicators(indicators: List<SiteIndicatorForReport>) {
        adapter.setIndicators(indicators)
    }
}

/*
 * Sets up the drawer's indicator RecyclerView as a linear list with a custom divider and feeds it
 * through an IndicatorListAdapter. The click callback passed at construction goes to the adapter.
 * setClickListener swaps the callback later, and updateIndicatorList hands new data straight to
 * the adapter.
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

class IndicatorListViewHolder(
  context: Context,
  rootView: ViewGroup,
  resources: Resources,
  private var indicatorClickedListener: (SiteIndicatorForReport) -> Unit = {}
) : BottomSheetCoordinatorLayout.BottomSheetHolder(context, rootView, resources) {
  // Built from the constructor's callback, so the default no-op stays in effect until
  // setClickListener is called.
  private val indicatorAdapter: IndicatorListAdapter = IndicatorListAdapter(indicatorClickedListener)
  private val drawerBinding: DowndetectorDrawerBinding = DowndetectorDrawerBinding.bind(rootView)

  init {
    val layoutManager = LinearLayoutManager(context)
    // The divider follows the layout manager's orientation, so lines are drawn between rows.
    val divider = DividerItemDecoration(context, layoutManager.orientation)
    divider.setDrawable(resources.getDrawable(R.drawable.bottom_sheet_divider, null))
    drawerBinding.indicatorsList.apply {
      this.layoutManager = layoutManager
      adapter = indicatorAdapter
      addItemDecoration(divider)
    }
  }

  /**
   * Change the click listener on the fly.
   */
  fun setClickListener(listener: (SiteIndicatorForReport) -> Unit) {
    // This field is read only when the adapter is built, so rows get the new callback through the
    // adapter call below.
    indicatorClickedListener = listener
    indicatorAdapter.setIndicatorSelectionListener(listener)
  }

  fun updateIndicatorList(indicators: List<SiteIndicatorForReport>) {
    indicatorAdapter.setIndicators(indicators)
  }
}

/*
 * Binds one home-screen row: a label taken from string resources per tab, a check icon for the
 * selected tab, and a click handler that reports the row's tab.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranenor.mobile4.app.homescreen.HomeScreenTab
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.HomeScreenItemBinding

class HomeScreenViewHolder(
    private val binding: HomeScreenItemBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HomeScreenViewState, selectionListener: (HomeScreenTab) -> Unit) {
        val label = when (item.tab) {
            HomeScreenTab.SPEEDTEST -> context.getString(R.string.app_name)
            HomeScreenTab.DOWNDETECTOR -> context.getString(R.string.downdetector)
        }
        binding.homeScreenLabel.text = label
        // INVISIBLE rather than GONE keeps the icon's space, so unselected rows keep the same
        // layout.
        binding.checkedIcon.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        // The listener is replaced on every bind so a recycled row reports its current item, not
        // an earlier one.
        binding.root.setOnClickListener {
            onItemClick(selectionListener, item, it)
        }
    }

    private fun onItemClick(
        function: (HomeScreenTab) -> Unit,
        item: HomeScreenViewState,
        view: View
    ) {
        function(item.tab)
    }

}

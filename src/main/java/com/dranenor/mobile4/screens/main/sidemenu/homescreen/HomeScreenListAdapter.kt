/*
 * RecyclerView adapter that shows HomeScreenViewState rows, diffs each submitted list against the
 * previous one and gives every row the click callback supplied by the fragment.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranenor.mobile4.app.homescreen.HomeScreenTab
import org.syrario.android.speedtest.databinding.HomeScreenItemBinding

internal class HomeScreenListAdapter(private val itemClickListener: (HomeScreenTab) -> Unit) : ListAdapter<HomeScreenViewState, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {

        /**
         * Rows are matched by tab and redrawn when the tab or the selection differs, so moving the
         * choice from SPEEDTEST to DOWNDETECTOR keeps both rows in place and rebinds them because
         * their isSelected values flipped.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<HomeScreenViewState> =
            object : DiffUtil.ItemCallback<HomeScreenViewState>() {

                override fun areItemsTheSame(
                    oldItem: HomeScreenViewState,
                    newItem: HomeScreenViewState
                ): Boolean {
                    return oldItem.tab == newItem.tab
                }

                override fun areContentsTheSame(
                    oldItem: HomeScreenViewState,
                    newItem: HomeScreenViewState
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * The cast holds because onCreateViewHolder only creates HomeScreenViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HomeScreenViewHolder).bind(getItem(position), itemClickListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeScreenViewHolder {
        val binding = HomeScreenItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HomeScreenViewHolder(binding, parent.context)
    }
}

/*
 * Shows site rows and loading placeholders in a RecyclerView, and diffs each submitted list by row
 * id. getItemViewType picks the row kind and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder fills only site rows and hands them both click callbacks.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import org.syrario.android.speedtest.databinding.PlaceholderItemBinding
import org.syrario.android.speedtest.databinding.SiteListItemBinding

/**
 * Rows with id -1 are placeholders. All other rows are sites.
 */
class SiteListAdapter(
        private val itemClickListener: (site: SiteItem) -> Unit,
        private val favoriteClickListener: (site: SiteItem) -> Unit
) : ListAdapter<SiteItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder treats 0 as a site row and
     * any other value as a placeholder.
     */
    private val siteViewType = 0
    private val placeholderViewType = 1

    companion object {
        /**
         * Rows are matched by id, and a matched row is rebound when its items are not equal.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<SiteItem> = object : DiffUtil.ItemCallback<SiteItem>() {
            override fun areItemsTheSame(oldItem: SiteItem, newItem: SiteItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SiteItem, newItem: SiteItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * When the old first row comes back as the new second row, every row is rebound rather than
     * only the diffed change. For example, old ids [7, 9] and new ids [-1, 7, 9] mean one row was
     * prepended. previousList must be non-empty and currentList must hold at least two rows before
     * either is indexed.
     */
    override fun onCurrentListChanged(previousList: List<SiteItem>, currentList: List<SiteItem>) {
        super.onCurrentListChanged(previousList, currentList)

        if (previousList.isNotEmpty() && currentList.size > 1 && previousList[0].id == currentList[1].id) {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusListItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return if (viewType == siteViewType) {
            val binding = SiteListItemBinding.inflate(layoutInflater, parent, false)
            SiteViewHolder(binding)
        } else {
            val binding = PlaceholderItemBinding.inflate(layoutInflater, parent, false)
            SiteLoadingViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).id == -1) {
            placeholderViewType
        } else {
            siteViewType
        }
    }

    /**
     * Placeholder holders are left as inflated, and nothing is bound to them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SiteViewHolder) {
            val item = getItem(position)
            holder.bind(item, itemClickListener, favoriteClickListener)
        }
    }

}

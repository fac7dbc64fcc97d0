/*
 * Fills one site row: the background by selection, the name, the favorite star, the status icon
 * with a colored problem graph, and the spoken descriptions. bind must run on every reuse, because
 * each step overwrites what a recycled row showed before. That includes the click listeners and
 * the announcement that the star tap reads. bindAccessibility stores the text that
 * dispatchFavorite speaks later, so a tap announces the state the star is about to switch to.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist

import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.dranenor.speedtest.downdetector.presentation.sitelist.FavoriteState
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteGraph
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteStatus
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.SiteListItemBinding

class SiteViewHolder(private val binding: SiteListItemBinding) :
    StatusListItemViewHolder(binding.root) {

    /**
     * Empty until the first bind, and it stays empty for any favorite state that falls to the else
     * branches of bindAccessibility.
     */
    private var pendingStarAnnouncement = ""

    fun bind(
            site: SiteItem,
            selectionListener: (site: SiteItem) -> Unit,
            favoriteListener: (site: SiteItem) -> Unit
    ) {
        val colorResId = if (site.isSelected) R.color.dranenor_light_navy_1 else R.color.dranenor_light_navy
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, colorResId))

        // Listeners are replaced on every bind so a recycled row reports its current site, not a
        // site captured on an earlier bind.
        binding.listItemClickableView.setOnClickListener { dispatchSelection(selectionListener, site, it) }
        binding.favoriteStarClickableView.setOnClickListener { dispatchFavorite(favoriteListener, site, it) }

        // site
        binding.siteName.text = site.name

        bindFavoriteStar(site)
        bindStatus(site)
        bindAccessibility(site)
    }

    private fun dispatchSelection(onClick: (site: SiteItem) -> Unit, site: SiteItem, view: View) {
        onClick(site)
    }

    /**
     * Announces before the callback runs, using the text chosen at bind time. For a SELECTED site
     * this is the unselected string, which tells the user what the tap does.
     */
    private fun dispatchFavorite(onFavoriteClick: (site: SiteItem) -> Unit, site: SiteItem, view: View) {
        view.announceForAccessibility(pendingStarAnnouncement)
        onFavoriteClick(site)
    }

    /**
     * Each SiteGraph becomes one chart point with x = index and y = stat, so index 3 with stat 12
     * gives Entry(3f, 12f); points keep the order of graphData.
     */
    private fun setChartEntries(graphs: List<SiteGraph>) {
        val chartEntries = ArrayList<Entry>(graphs.size)

        for (stat in graphs) {
            chartEntries.add(Entry(stat.index.toFloat(), stat.stat.toFloat()))
        }

        binding.problemGraph.showEntries(chartEntries)
    }

    private fun bindAccessibility(site: SiteItem) {
        // Describes the current state. DISABLED reads as unselected, and any other state, such as
        // HIDDEN, gives an empty description.
        val starDescription = when(site.favoriteState) {
            FavoriteState.SELECTED -> itemView.context.getString(
                R.string.dranenor_accessibility_favorite_selected)
            FavoriteState.DISABLED,
            FavoriteState.UNSELECTED-> itemView.context.getString(
                R.string.dranenor_accessibility_favorite_unselected)
            else -> ""
        }

        // The opposite of starDescription, naming the state a tap would produce; DISABLED and
        // UNSELECTED both announce selected.
        val starAnnouncement = when(site.favoriteState) {
            FavoriteState.SELECTED -> itemView.context.getString(
                R.string.dranenor_accessibility_favorite_unselected)
            FavoriteState.DISABLED,
            FavoriteState.UNSELECTED -> itemView.context.getString(
                R.string.dranenor_accessibility_favorite_selected)
            else -> ""
        }

        // Warning and problem rows add the double-tap hint and OK rows do not. Parts are joined
        // with newlines, so an empty star description leaves a blank line.
        itemView.contentDescription = when(site.status) {
            SiteStatus.OK -> itemView.context.getString(
                    R.string.dd_no_problems,
                    site.name
            ) + "\n" + starDescription
            SiteStatus.WARNING -> itemView.context.getString(
                    R.string.dd_possible_problems,
                    site.name
            ) + "\n" + starDescription + "\n" + itemView.context.getString(R.string.double_tap_to_view_details)
            SiteStatus.PROBLEM -> itemView.context.getString(
                    R.string.dd_problems,
                    site.name
            ) + "\n" + starDescription + "\n" + itemView.context.getString(R.string.double_tap_to_view_details)
        }

        binding.favoriteStarClickableView.contentDescription = starDescription
        // Kept for the star tap, which is the only time it is announced.
        pendingStarAnnouncement = starAnnouncement
    }

    private fun bindFavoriteStar(site: SiteItem) {
        // A recycled row may come from a hidden or dimmed star, so the visible branch resets
        // visibility and alpha as well as the icon. DISABLED dims to 0.3 and keeps the unselected
        // icon.
        if (site.favoriteState == FavoriteState.HIDDEN) {
            binding.favoriteStar.visibility = View.GONE
        } else {
            binding.favoriteStar.visibility = View.VISIBLE

            binding.favoriteStar.alpha = if (site.favoriteState == FavoriteState.DISABLED) 0.3F else 1F

            val favoriteStarResId = if (site.favoriteState == FavoriteState.SELECTED) {
                R.drawable.ic_dd_star_selected
            } else {
                R.drawable.ic_dd_star_unselected
            }
            binding.favoriteStar.setImageResource(favoriteStarResId)
        }
    }

    private fun bindStatus(site: SiteItem) {
        // chart entries
        setChartEntries(site.graphData)

        // status image
        when (site.status) {
            SiteStatus.OK -> {
                // The null drawable clears any warning or problem icon left from an earlier bind.
                binding.statusImage.setImageDrawable(null)
                // setColor receives the color resource id, not a resolved color value.
                binding.problemGraph.setColor(R.color.dd_normal)
            }
            SiteStatus.WARNING -> {
                binding.statusImage.setImageResource(R.drawable.ic_warning)
                binding.problemGraph.setColor(R.color.dd_warning)
            }
            SiteStatus.PROBLEM -> {
                binding.statusImage.setImageResource(R.drawable.ic_problem)
                binding.problemGraph.setColor(R.color.dd_problem)
            }
        }
    }
}

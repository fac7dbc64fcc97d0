/*
 * Fills one site row of a RecyclerView list from a SiteItem. bind is the only public method: it
 * sets the selection background and both click callbacks, then calls helpers for the favorite
 * star, the status icon with a colored chart built from the site's graph points, and the
 * accessibility text. The views are set again on each bind because a holder is reused for other
 * rows and keeps whatever the last site left.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist

import android.view.View

import com.github.mikephil.charting.data.Entry
import com.dranenor.speedtest.downdetector.presentation.sitelist.FavoriteState
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteGraph
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteStatus

import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.SiteListItemBinding

class SiteItemViewHolder(private val binding: SiteListItemBinding) :
    StatusListItemViewHolder(binding.root) {

    fun bind(site: SiteItem, selectionListener: (site: SiteItem) -> Unit, favoriteListener: (site: SiteItem) -> Unit) {
        // The background is set whether or not the site is selected, so a reused holder does not
        // keep a previous row's highlight.
        val backgroundColorId = if (site.isSelected) R.color.dranenor_light_navy_1 else R.color.dranenor_light_navy
        itemView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(itemView.context, backgroundColorId))

        // Listeners are replaced on each bind, so clicks report the site bound last. The star's
        // click target gets its listener even when the star is hidden or disabled.
        binding.listItemClickableView.setOnClickListener {
            selectionListener.invoke(site)
        }

        binding.favoriteStarClickableView.setOnClickListener {
            favoriteListener.invoke(site)
        }

        binding.siteName.text = site.name

        setFavoriteIcon(site)
        setStatus(site)
        setAccessibilityParameters(site)
    }

    private fun bindChartData(graphData: List<SiteGraph>) {
        val sitesGraphEntries = mutableListOf<Entry>()

        graphData.forEach {
            // Each point becomes one entry with index as x and stat as y; for example, index 3
            // with stat 12 gives Entry(3f, 12f). An empty list passes an empty entry list to the
            // chart.
            sitesGraphEntries.add(Entry(it.index.toFloat(), it.stat.toFloat()))
        }

        binding.problemGraph.showEntries(sitesGraphEntries)
    }

    private fun setAccessibilityParameters(site: SiteItem) {
        // Describes the current state: DISABLED reads the same as UNSELECTED, and HIDDEN or any
        // other state gets empty text.
        val favoriteDescription = when (site.favoriteState) {
            FavoriteState.SELECTED -> {
                itemView.context.getString(R.string.dranenor_accessibility_favorite_selected)
            }
            FavoriteState.UNSELECTED, FavoriteState.DISABLED -> {
                itemView.context.getString(R.string.dranenor_accessibility_favorite_unselected)
            }
            else -> {
                ""
            }
        }

        // Uses the opposite state's text: a SELECTED site announces the unselected string, while
        // UNSELECTED and DISABLED announce the selected one. Other states announce empty text.
        val actionDescription = when (site.favoriteState) {
            FavoriteState.SELECTED -> {
                itemView.context.getString(R.string.dranenor_accessibility_favorite_unselected)
            }
            FavoriteState.UNSELECTED, FavoriteState.DISABLED -> {
                itemView.context.getString(R.string.dranenor_accessibility_favorite_selected)
            }
            else -> {
                ""
            }
        }

        // When the favorite text is empty, this is the site name followed by a bare newline.
        itemView.contentDescription = "${site.name}\n$favoriteDescription"
        binding.favoriteStarClickableView.contentDescription = favoriteDescription
        binding.favoriteStarClickableView.announceForAccessibility(actionDescription)
    }

    private fun setFavoriteIcon(site: SiteItem) {
        // HIDDEN returns early and leaves alpha and image as they were. The VISIBLE assignment
        // below undoes a hide from an earlier bind.
        if (site.favoriteState == FavoriteState.HIDDEN) {
            binding.favoriteStar.visibility = View.GONE
            return
        }

        binding.favoriteStar.visibility = View.VISIBLE
        binding.favoriteStar.alpha =
            if (site.favoriteState == FavoriteState.DISABLED) {
                GRAYED_OUT_ALPHA
            } else {
                NORMAL_ALPHA
            }

        // A DISABLED site falls to the unselected icon, shown at 0.3 alpha.
        val iconId = if (site.favoriteState == FavoriteState.SELECTED) {
            R.drawable.ic_dd_star_selected
        } else {
            R.drawable.ic_dd_star_unselected
        }

        binding.favoriteStar.setImageResource(iconId)
    }

    private fun setStatus(site: SiteItem) {
        // The chart is refilled for every status before its color is chosen.
        bindChartData(site.graphData)

        when (site.status) {
            SiteStatus.OK -> {
                // Clearing the image removes a warning or problem icon left by a previously bound
                // site.
                binding.statusImage.setImageDrawable(null)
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

    companion object {
        private const val NORMAL_ALPHA = 1.0f
        private const val GRAYED_OUT_ALPHA = 0.3f
    }
}

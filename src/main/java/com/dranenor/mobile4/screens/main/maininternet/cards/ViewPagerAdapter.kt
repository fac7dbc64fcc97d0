/*
 * Shows a growing list of prebuilt views as RecyclerView pages. Each position reports its own
 * index as its view type, so onCreateViewHolder picks the matching view and a holder is never
 * reused for another position, which is why binding does nothing.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

internal class ViewPagerAdapter(private val views: MutableList<View>) :
    RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {
    
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    
    /**
     * Returns null instead of throwing for positions at or past itemCount.
     */
    fun getView(position: Int): View? {
        if (position < itemCount) {
            return views[position]
        }
        return null
    }
    
    override fun getItemCount(): Int {
        return views.size
    }

    fun getViewCount(): Int = views.size

    /**
     * Appends pages after the ones already shown; their positions are new, so nothing shown moves.
     */
    fun addViews(newViews: List<View>) {
        val start = views.size
        views.addAll(newViews)
        notifyItemRangeInserted(start, newViews.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Empty. We won't be binding our views.
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = views[viewType]
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Every page is forced to fill the parent on both axes, replacing any layout params it
        // had.
        itemView.layoutParams = layoutParams
        return ViewHolder(itemView)
    }

    /**
     * One view type per position is what lets onCreateViewHolder index views by viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}

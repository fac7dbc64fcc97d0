/*
 * RecyclerView adapter that shows a list of already-built Views, one per position. Each position
 * reports its own index as its view type, so onCreateViewHolder can pick the matching View by type
 * and no binding is needed.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class OutageViewsAdapter(private val views: MutableList<View>) :
    RecyclerView.Adapter<OutageViewsAdapter.ViewHolder?>() {
    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun addViews(newViews: List<View>) {
        val oldSize = views.size
        views.addAll(newViews)
        /**
         * New views get positions after the existing ones. For example, with 3 views and 2 added,
         * it notifies 2 items inserted starting at position 3.
         */
        notifyItemRangeInserted(oldSize, newViews.size)
    }

    fun getView(position: Int): View? {
        // A position at or past the item count gives null.
        return if (position < itemCount) views[position] else null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType equals the position (see getItemViewType), so each holder wraps the View stored
        // at that position.
        val view: View = views[viewType]
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Replaces any layout params the view had with MATCH_PARENT in both directions.
        view.layoutParams = lp

        return ViewHolder(view)
    }

    /**
     * Empty because each holder's view already is the finished item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return views.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}

package com.dranenor.mobile4.screens.main.maininternet.cards

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

internal class ViewPagerAdapter(private val views: List<View>) :
    RecyclerView.h<ViewPagerAdapter.ViewHolder>() {
    
    class ViewHolder(itemView: View) : RecyclerView.F(itemView)
    
    /**
     * Returns null for positions at or past the end. A negative position still throws.
     */
    fun getItemAt(position: Int): View? {
        if (position < itemCount) {
            return views[position]
        }
        return null
    }
    
    override fun getItemCount(): Int {
        return views.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Empty. We won't be binding our views.
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = views[viewType]
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Pages must fill the pager, so any layout params already on the view are replaced.
        itemView.layoutParams = layoutParams
        return ViewHolder(itemView)
    }

    /**
     * Each position gets its own view type. onCreateViewHolder can then pick the prebuilt view by
     * viewType, and one view is never shared by two positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}

package com.dranenor.mobile4.views

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider drawable between the items of a vertical list: above every item but the first,
 * inset by [itemMargin] from both sides of the list. A null divider draws nothing.
 */
class DividerItemDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    /** Inset of each divider from the list's start and end edges, in pixels. */
    var itemMargin: Int = 0

    /** The same inset as [itemMargin], under the name some callers use. */
    var margin: Int
        get() = itemMargin
        set(value) {
            itemMargin = value
        }

    /** The same inset as [itemMargin], under the name some callers use. */
    fun setStartEndMargin(margin: Int) {
        itemMargin = margin
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (divider != null && parent.getChildAdapterPosition(view) > 0) {
            outRect.top = divider.intrinsicHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            return
        }
        val left = parent.paddingLeft + itemMargin
        val right = parent.width - parent.paddingRight - itemMargin
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) <= 0) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            val bottom = child.top - params.topMargin + child.translationY.toInt()
            divider.setBounds(left, bottom - divider.intrinsicHeight, right, bottom)
            divider.draw(c)
        }
    }
}

/*
 * Wraps an item view and resolves drawables and formatted strings from that view's context, so
 * binding code needs no separate Context.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DiffViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    fun getDrawable(resId: Int): Drawable? {
        return ContextCompat.getDrawable(itemView.context, resId)
    }

    fun getString(resId: Int, intArg: Int): String {
        return itemView.context.getString(resId, intArg)
    }

    /**
     * The array is spread with *, so each string fills the next format placeholder in order.
     */
    fun getString(resId: Int, vararg formatArgs: String): String {
        return itemView.context.getString(resId, *formatArgs)
    }
}

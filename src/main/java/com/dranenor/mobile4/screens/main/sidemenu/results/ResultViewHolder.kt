/*
 * Wraps a list row view and resolves drawables and formatted strings through that view's context.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class ResultViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    fun getDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(itemView.context, id)

    /**
     * Supplies the Int as the only format argument.
     */
    fun getIntFormattedString(@StringRes id: Int, format: Int): String = itemView.context.getString(id, format)

    /**
     * Spreads the strings so each fills the next placeholder in order.
     */
    fun getFormattedString(@StringRes id: Int, vararg formatArgs: String): String =
        itemView.context.getString(id, *formatArgs)
}

package com.dranenor.mobile4.views

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Link spans for text views: drawn in the given colour over the given background, underlined or
 * not, and a tap runs the listener.
 */
object ClickableSpans {

    @JvmStatic
    fun create(
        context: Context,
        colorRes: Int,
        backgroundColorRes: Int,
        underline: Boolean,
        listener: View.OnClickListener,
    ): ClickableSpan {
        val color = ContextCompat.getColor(context, colorRes)
        val backgroundColor = ContextCompat.getColor(context, backgroundColorRes)
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.bgColor = backgroundColor
                ds.isUnderlineText = underline
            }
        }
    }
}

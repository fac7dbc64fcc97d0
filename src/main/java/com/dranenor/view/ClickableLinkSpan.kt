/*
 * A clickable text span that passes taps to a ClickHandler and draws link text with underlining
 * switched on or off.
 */
package com.dranenor.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(
    val listener: ClickHandler,
    private val underlined: Boolean
) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener.onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underlined
    }
}

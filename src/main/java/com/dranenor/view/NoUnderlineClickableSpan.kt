/*
 * Clickable text span that passes taps to a ClickableSpanListener and draws its text without an
 * underline.
 */
package com.dranenor.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class NoUnderlineClickableSpan(val listener: ClickableSpanListener):ClickableSpan() {
    override fun onClick(widget: View) {

        listener.onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the link styling first, and the next line then turns off only the
        // underline.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}

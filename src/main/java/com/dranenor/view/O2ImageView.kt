/*
 * Image view that records the last drawable resource id it was given and resets it to 0 when a
 * bitmap replaces the image, so callers can read which resource is shown.
 */
package com.dranenor.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class O2ImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var imageResource: Int = 0
        private set

    override fun setImageBitmap(bm: Bitmap?) {
        imageResource = 0
        super.setImageBitmap(bm)
    }

    override fun setImageResource(resId: Int) {
        imageResource = resId
        super.setImageResource(resId)
    }
}

/*
 * Toggles an optional image view and an optional fallback text view from the outcome of a Glide
 * drawable load. A failure hides the image and shows the text, and a success does the reverse.
 * Both callbacks return false, so Glide still hands the drawable or the error to the target
 * itself.
 */
package com.dranenor.mobile4.glide

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PngRequestListener(
    private val imageView: ImageView? = null,
    private val textView: TextView? = null) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        imageView?.visibility = View.GONE
        textView?.visibility = View.VISIBLE
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        imageView?.visibility = View.VISIBLE
        textView?.visibility = View.GONE
        return false
    }
}

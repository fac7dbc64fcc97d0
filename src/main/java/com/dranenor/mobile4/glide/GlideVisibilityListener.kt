/*
 * Switches a pair of optional views on a Glide drawable load: on success the image shows and the
 * text hides, and on failure the reverse happens.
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

class GlideVisibilityListener(
    private val imageView: ImageView? = null,
    private val textView: TextView? = null
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        imageView?.visibility = View.VISIBLE
        textView?.visibility = View.GONE
        // Returning false lets Glide go on to set the resource on its target as usual.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        imageView?.visibility = View.GONE
        textView?.visibility = View.VISIBLE
        // Returning false leaves the target's own failure handling to Glide.
        return false
    }
}

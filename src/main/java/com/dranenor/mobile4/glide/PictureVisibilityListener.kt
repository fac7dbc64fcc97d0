/*
 * Handles Glide loads of a PictureDrawable into an ImageView. On success it switches the target
 * view to a software layer, then shows or hides the optional image and text views as
 * GlideVisibilityListener does.
 */
package com.dranenor.mobile4.glide

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

open class PictureVisibilityListener(
    val imageView: ImageView? = null,
    val textView: TextView? = null
) : RequestListener<PictureDrawable> {
    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The target must be an ImageViewTarget, or this cast throws. Its view is the one
        // receiving the picture, and it can differ from the imageView property.
        val imageView = (target as ImageViewTarget<*>).view
        imageView.apply {
            setLayerType(
                View.LAYER_TYPE_SOFTWARE,
                null
            )
        }
        // The this. prefix is needed because the local imageView above shadows the property.
        this.imageView?.visibility = View.VISIBLE
        textView?.visibility = View.GONE
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<PictureDrawable>, isFirstResource: Boolean): Boolean {
        imageView?.visibility = View.GONE
        textView?.visibility = View.VISIBLE
        return false
    }
}

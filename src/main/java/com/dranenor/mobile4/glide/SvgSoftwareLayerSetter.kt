/*
 * Listener for PictureDrawable loads that swaps visibility between an optional image view and an
 * optional fallback text view, as PngRequestListener does. On success it also puts the target's
 * view into software rendering before anything is shown. It returns false in both cases, so Glide
 * still delivers the result to the target.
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

/**
 * Sets the software layer type on the target view for PictureDrawable
 */
open class SvgSoftwareLayerSetter(
    val imageView: ImageView? = null,
    val textView: TextView? = null
) : RequestListener<PictureDrawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<PictureDrawable>, isFirstResource: Boolean): Boolean {
        imageView?.visibility = View.GONE
        textView?.visibility = View.VISIBLE
        return false
    }

    /**
     * Precondition: the request must be loaded into an ImageViewTarget, because the cast below
     * gets the view from it.
     */
    override fun onResourceReady(resource: PictureDrawable, model: Any, target: Target<PictureDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        (target as ImageViewTarget<*>).view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        imageView?.visibility = View.VISIBLE
        textView?.visibility = View.GONE
        return false
    }
}

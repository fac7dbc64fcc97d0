// Stand-in for the OneTrust SDK core's image loader (the core is not in the tree): loads the
// proxied URL, else the direct one, with Glide into the view (placeholder while loading or on
// failure, the given timeout in ms).
package com.onetrust.otpublishers.headless.UI.extensions

import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {

    @JvmStatic
    fun loadImage(placeholder: Int, timeoutMs: Int, view: ImageView, proxyUrl: String?, url: String?, tag: String) {
        val source = proxyUrl?.takeIf { it.isNotEmpty() } ?: url
        if (source.isNullOrEmpty()) {
            view.setImageResource(placeholder)
            return
        }
        Log.d("OneTrust", "$tag image: $source")
        Glide.with(view).load(source).placeholder(placeholder).error(placeholder).timeout(timeoutMs).into(view)
    }

    /** Loads the image at [url] into the view; no URL leaves the view's own image. */
    @JvmStatic
    fun load(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) return
        Glide.with(view).load(url).into(view)
    }
}

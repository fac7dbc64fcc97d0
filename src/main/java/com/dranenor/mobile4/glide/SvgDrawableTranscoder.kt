/*
 * Second step after SvgDecoder: it renders the decoded SVG to a Picture and hands Glide a
 * PictureDrawable holding it.
 */
package com.dranenor.mobile4.glide

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
        // The Picture is recorded once here, and later draws replay it.
        return SimpleResource(PictureDrawable(toTranscode.get().renderToPicture()))
    }
}

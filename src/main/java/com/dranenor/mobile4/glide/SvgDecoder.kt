/*
 * Glide decoder that turns an InputStream into an AndroidSVG document wrapped in a SimpleResource;
 * because it accepts every stream, any source routed to it is parsed as SVG.
 */
package com.dranenor.mobile4.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import java.io.InputStream

class SvgDecoder : ResourceDecoder<InputStream, SVG> {

    override fun handles(source: InputStream, options: Options): Boolean {
        // Every input stream is accepted
        return true
    }

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG>? {
        // The requested width and height are not used; the document keeps the size it declares.
        return SimpleResource(SVG.getFromInputStream(source))
    }
}

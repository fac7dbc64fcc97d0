package com.dranenor.mobile4.app.resources

import android.content.Context

import io.reactivex.D

class ResourceLoaderImpl(private val context: Context) : ResourceLoader {
    /**
     * Reads the framework config_mediumAnimTime resource on every call.
     */
    override fun getMediumAnimationTimeMillis(): D<Int> =
            D.w(context.resources.getInteger(android.R.integer.config_mediumAnimTime))
}

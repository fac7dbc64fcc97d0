/*
 * Supplies the platform's medium animation duration, in milliseconds, from Android resources.
 */
package com.dranenor.mobile4.app.resources

import android.content.Context

import io.reactivex.Single

class ResourceLoaderImpl(private val context: Context) : ResourceLoader {
    /**
     * The resource is read when this method is called, not when the Single is subscribed, because
     * Single.just takes an already computed value.
     */
    override fun getMediumAnimationTimeMillis(): Single<Int> =
            Single.just(context.resources.getInteger(android.R.integer.config_mediumAnimTime))
}

/*
 * Declares a way to get the platform's medium animation duration as a Single.
 */
package com.dranenor.mobile4.app.resources

import io.reactivex.Single

interface ResourceLoader {
    fun getMediumAnimationTimeMillis(): Single<Int>
}

/*
 * Exposes whether the display is in tablet layout, both as a current value and as a stream of
 * changes.
 */
package com.dranenor.speedtest.downdetector.presentation.main

import com.badoo.reaktive.observable.Observable

interface DisplayLayout {

    fun isTablet(): Boolean

    fun observeTablet(): Observable<kotlin.Boolean>

}

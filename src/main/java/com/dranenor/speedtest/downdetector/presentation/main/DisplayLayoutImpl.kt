/*
 * Keeps the tablet flag in a behavior subject that starts as false. setTablet pushes new values,
 * isTablet reads the latest, and observers get the current value on subscribe, with repeated equal
 * values suppressed.
 */
package com.dranenor.speedtest.downdetector.presentation.main

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.subject.behavior.BehaviorSubject

internal class DisplayLayoutImpl : DowndetectorDisplayLayout {

    private val tabletSubject = BehaviorSubject<kotlin.Boolean>(false)

    override fun isTablet(): kotlin.Boolean = tabletSubject.value

    override fun observeTablet(): Observable<kotlin.Boolean> = tabletSubject.distinctUntilChanged()

    override fun setTablet(isTablet: kotlin.Boolean) {
        tabletSubject.onNext(isTablet)
    }

}

/*
 * Shares tab selections between the publisher side and the observer side through one
 * PublishSubject. Observers see only selections made after they subscribe, and Tab.None is never
 * emitted.
 */
package com.dranenor.speedtest.app

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TabSelectionStateManager : TabSelectionStateObservable, TabSelectionStatePublisher {
    private val subject: PublishSubject<Tab> = PublishSubject.create()

    override fun onTabSelected(tab: Tab) {
        if (tab != Tab.None){
            subject.onNext(tab)
        }
    }
    override fun observeChanges(): PublishSubject<Tab> {
        return subject
    }

    /**
     * Speed, Video and Coverage map to OptionA, OptionB and OptionD, and every other tab maps to
     * OptionE.
     */
    override fun observeTabSelection(): Observable<AnalyticsOption> {
        return subject.map { tab ->
            when (tab) {
                Tab.Speed -> AnalyticsOption.OptionA
                Tab.Video -> AnalyticsOption.OptionB
                Tab.Coverage -> AnalyticsOption.OptionD
                else -> AnalyticsOption.OptionE
            }
        }
    }
}

package com.dranenor.speedtest.app

import io.reactivex.subjects.c

class TabSelectionStateManager : TabSelectionStateObservable, TabSelectionStatePublisher {
    private val subject: c<Tab> = c.h()

    override fun onTabSelected(tab: Tab) {
        // Tab.None is dropped, so observers never receive it.
        if (tab != Tab.None){
            subject.onNext(tab)
        }
    }
    override fun observeChanges(): c<Tab> {
        return subject
    }
}

/*
 * Relays side menu requests from publish callers to every observer of observeSideMenuRequests
 * through one shared subject.
 */
package com.dranenor.mobile4.screens.main.sidemenu.request

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SideMenuRequestDataSourceImpl : SideMenuRequestDataSource {

    /**
     * A PublishSubject replays nothing, so a request published before a subscription never reaches
     * it.
     */
    private val sideMenuRequestObservable = PublishSubject.create<SideMenuRequest>()

    override fun observeSideMenuRequests(): Observable<SideMenuRequest> {
        return sideMenuRequestObservable
    }

    override fun publish(nextSideMenuRequest: SideMenuRequest) {
        sideMenuRequestObservable.onNext(nextSideMenuRequest)
    }
}

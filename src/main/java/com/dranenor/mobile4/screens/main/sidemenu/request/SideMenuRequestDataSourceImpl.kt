package com.dranenor.mobile4.screens.main.sidemenu.request

import io.reactivex.subjects.c
import io.reactivex.u

class SideMenuRequestDataSourceImpl : SideMenuRequestDataSource {

    private val sideMenuRequestObservable = c.h<SideMenuRequest>()

    override fun observeSideMenuRequests(): u<SideMenuRequest> {
        return sideMenuRequestObservable
    }

    /**
     * Publishes on the same instance observeSideMenuRequests returns, so all observers share one
     * stream.
     */
    override fun publish(nextSideMenuRequest: SideMenuRequest) {
        sideMenuRequestObservable.onNext(nextSideMenuRequest)
    }
}

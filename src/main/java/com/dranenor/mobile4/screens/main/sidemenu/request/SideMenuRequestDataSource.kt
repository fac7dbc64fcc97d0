package com.dranenor.mobile4.screens.main.sidemenu.request

import io.reactivex.Observable

/**
 * The app-wide bus of side-menu requests: any screen publishes, the main screen observes.
 */
interface SideMenuRequestDataSource {

    fun observeSideMenuRequests(): Observable<SideMenuRequest>

    fun publish(nextSideMenuRequest: SideMenuRequest)
}

package com.dranenor.mobile4.screens.main.sidemenu.request

import io.reactivex.Observable

/**
 * Where the main screen follows the side-menu requests (MainView.MainPresenter takes it over;
 * MainScreenInteractor reads them from the SideMenuRequestDataSource bus).
 */
interface SideMenuRequestHandler {

    fun observeRequests(): Observable<SideMenuRequest>
}

package com.dranenor.mobile4.screens.main.event

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView

sealed class MainViewEvent {
    object Idle : MainViewEvent()
    object BannerRequired : MainViewEvent()
    /**
     * A class rather than an object because each event carries its page.
     */
    class OpenSideMenu(val page: SideMenuView.Destination): MainViewEvent()
    object DoNotPropagateBackPress : MainViewEvent()
    /**
     * The bottom tab chosen from the server-selection options (0 to 3); MainPresenter's MainEvent.TabSelected.
     */
    class TabSelected(val tab: Int) : MainViewEvent()
}

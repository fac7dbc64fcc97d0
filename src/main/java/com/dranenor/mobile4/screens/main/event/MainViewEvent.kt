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
}

package com.dranenor.mobile4.screens.main.sidemenu.support

import com.dranenor.mobile4.app.support.ZendeskManager
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * The support page: its rows' clicks are counted and open the drawer's feedback and help pages.
 */
@Module
class SupportModule {

    @Provides
    fun provideHandler(sideMenu: SideMenuView, sideMenuAnalyticsManager: SideMenuAnalyticsManager): SideMenuSupportHandler =
        SupportIntents(sideMenu, sideMenuAnalyticsManager)

    @Provides
    fun providesSupportPresenter(zendeskManager: ZendeskManager): SupportPresenter = SupportPresenterImpl(zendeskManager)
}

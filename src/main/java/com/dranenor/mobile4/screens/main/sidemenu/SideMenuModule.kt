/*
 * Dagger module built around an existing SideMenuView. It hands that view back unchanged and
 * passes it, with the two analytics objects, into a new SideMenuWebViewNavigationManagerImpl.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.framework.di.Scoped
import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager
import com.dranenor.mobile4.app.SideMenuWebViewNavigationManagerImpl
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager
import dagger.Module

@Module
class SideMenuModule (
        private val sideMenu: SideMenuView
) {
    /**
     * Returns the instance given to the constructor, so every caller gets the same view.
     */
    @Scoped
    fun provideSideMenu(): SideMenuView {
        return sideMenu
    }

    fun provideNavigationManager(sideMenu: SideMenuView,
                                 sideMenuAnalyticsManager: SideMenuAnalyticsManager,
                                 accountAnalytics: AccountAnalytics): SideMenuWebViewNavigationManager {
        return SideMenuWebViewNavigationManagerImpl(sideMenu, sideMenuAnalyticsManager, accountAnalytics)
    }
}

package com.dranenor.mobile4.screens.main.sidemenu;

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager;
import com.dranenor.mobile4.app.SideMenuWebViewNavigationManagerImpl;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

/**
 * Hands the side-menu pages the drawer that hosts them (the activity's SideMenuFragment, a
 * SideMenuView) and the web-view navigation that pushes pages onto that drawer.
 */
@dagger.Module
public class SideMenuClientModule {

    private final SideMenuView sideMenu;

    public SideMenuClientModule(SideMenuView sideMenu) {
        this.sideMenu = sideMenu;
    }

    public SideMenuView providesSideMenu() {
        return sideMenu;
    }

    public SideMenuWebViewNavigationManager providesSideMenuWebViewNavigationPolicy(SideMenuView sideMenu,
            SideMenuAnalyticsManager sideMenuAnalyticsManager, AccountAnalytics accountAnalytics) {
        return new SideMenuWebViewNavigationManagerImpl(sideMenu, sideMenuAnalyticsManager, accountAnalytics);
    }
}

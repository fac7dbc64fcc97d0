package com.dranenor.mobile4.screens.main.sidemenu.support;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Despite its name, this supplies the SideMenuSupportHandler that SupportModule.provideHandler
 * builds from the side menu view and SideMenuAnalyticsManager.
 */
public final class SupportPresenterFactory implements Factory<SideMenuSupportHandler> {
    private final SupportModule module;

    private final Provider<SideMenuView> sideMenuProvider;

    private final Provider<SideMenuAnalyticsManager> sideMenuAccountProvider;

    private SupportPresenterFactory(SupportModule module, Provider<SideMenuView> sideMenuProvider, Provider<SideMenuAnalyticsManager> sideMenuAccountProvider) {
        this.module = module;
        this.sideMenuProvider = sideMenuProvider;
        this.sideMenuAccountProvider = sideMenuAccountProvider;
    }

    public static SupportPresenterFactory create(SupportModule module, Provider<SideMenuView> sideMenuProvider, Provider<SideMenuAnalyticsManager> sideMenuAccountProvider) {
        return new SupportPresenterFactory(module, sideMenuProvider, sideMenuAccountProvider);
    }

    /**
     * Both providers are resolved on every call, and no instance is kept here.
     */
    @Override
    public SideMenuSupportHandler get() {
        return provide(module, sideMenuProvider.get(), sideMenuAccountProvider.get());
    }

    /**
     * This is the static form for callers that already hold both dependencies. sideMenuAccount is
     * the SideMenuAnalyticsManager value.
     */
    public static SideMenuSupportHandler provide(SupportModule module, SideMenuView sideMenu, SideMenuAnalyticsManager sideMenuAccount) {
        return Preconditions.checkNotNullFromProvides(module.provideHandler(sideMenu, sideMenuAccount));
    }
}

package com.dranenor.mobile4.screens.main.sidemenu.policy

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager
import com.dranenor.speedtest.app.AppVersionManager2
import dagger.Module
import dagger.Provides

@Module
class PolicyModule {

    @Provides
    fun provideInteractor(appVersionManagerRx: AppVersionManager2): PolicyInteractor {
        return PolicyInteractorImpl(appVersionManagerRx)
    }

    @Provides
    fun providePresenter(policyInteractor: PolicyInteractor): PolicyPresenter {
        return PolicyPresenterImpl(policyInteractor)
    }

    @Provides
    fun provideUserIntents(sideMenuNavigationManager: SideMenuWebViewNavigationManager): PolicyUserIntents {
        return PolicyUserIntentsImpl(sideMenuNavigationManager)
    }
}

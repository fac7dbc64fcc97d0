/*
 * Dagger module that builds the policy screen's interactor, presenter and user intents, each
 * wrapping the dependency passed in; the presenter is built from the interactor Dagger resolves.
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager
import com.dranenor.speedtest.app.AppVersionManagerRx
import com.dranenor.speedtest.vpn.VpnFeaturePolicy
import dagger.Module
import dagger.Provides

@Module
class PolicyModule {

    /**
     * There is no scope annotation, so each injection gets a new instance.
     */
    @Provides
    fun provideInteractor(appVersionManagerRx: AppVersionManagerRx, vpnFeaturePolicy: VpnFeaturePolicy): PolicyInteractor {
        return PolicyInteractorImpl(appVersionManagerRx, vpnFeaturePolicy)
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

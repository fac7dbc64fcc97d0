/*
 * Policy page bindings that form a chain. The version source and the VPN policy build the
 * interactor, and the interactor builds the presenter. The side-menu navigation manager builds the
 * row intents.
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager
import com.dranenor.speedtest.app.AppVersionManagerRx
import com.dranenor.speedtest.vpn.VpnFeaturePolicy
import dagger.Module
import dagger.Provides

/**
 * The policy page's bindings, in the form its PolicyFragmentModule_*Factory classes call.
 */
@Module
class PolicyFragmentModule {

    /**
     * No scope annotation, so each request builds a new interactor.
     */
    @Provides
    fun providePolicyInteractor(
        appVersionManagerRx: AppVersionManagerRx,
        vpnFeaturePolicy: VpnFeaturePolicy
    ): PolicyInteractor = PolicyInteractorImpl(appVersionManagerRx, vpnFeaturePolicy)

    @Provides
    fun providesPolicyPresenter(policyInteractor: PolicyInteractor): PolicyPresenter =
        PolicyPresenterImpl(policyInteractor)

    @Provides
    fun providesPolicyUserIntents(sideMenuNavigationManager: SideMenuWebViewNavigationManager): PolicyUserIntents =
        PolicyUserIntentsImpl(sideMenuNavigationManager)
}

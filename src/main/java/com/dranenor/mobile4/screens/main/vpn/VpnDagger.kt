package com.dranenor.mobile4.screens.main.vpn

import com.dranenor.mobile4.app.interactor.NavInteractor
import com.dranenor.speedtest.purchase.PurchaseManager
import com.dranenor.speedtest.purchase.ReceiptSynchronizer
import com.dranenor.speedtest.vpn.VpnAccountManager
import com.dranenor.speedtest.vpn.VpnConnectionManager
import com.dranenor.speedtest.vpn.VpnServerManager
import dagger.Module
import dagger.Provides

/** The VPN tab's injection: [DaggerVpnDagger_FragmentComponent] builds the presenter over the interactor. */
object VpnDagger {

    interface FragmentComponent {
        fun inject(fragment: VpnFragment)
    }

    @Module
    class FragmentModule {
        @Provides
        fun provideVpnInteractor(
            navInteractor: NavInteractor,
            vpnAccountManager: VpnAccountManager,
            vpnConnectionManager: VpnConnectionManager,
            prefs: VpnPrefs,
            vpnController: VpnController,
            vpnErrorMessageManager: VpnErrorMessageManager,
            purchaseManager: PurchaseManager,
            receiptSynchronizer: ReceiptSynchronizer,
            vpnServerManager: VpnServerManager,
            vpnWarningManager: VpnWarningManager
        ): VpnInteractor = VpnInteractorImpl(
            navInteractor, vpnAccountManager, vpnConnectionManager, prefs, vpnController,
            vpnErrorMessageManager, purchaseManager, receiptSynchronizer, vpnServerManager, vpnWarningManager
        )

        @Provides
        fun provideVpnPresenter(interactor: VpnInteractor): VpnPresenter = VpnPresenterImpl(interactor)
    }
}

package com.dranenor.mobile4.screens.main.vpn;

import com.dranenor.mobile4.app.interactor.NavInteractor;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.purchase.ReceiptSynchronizer;
import com.dranenor.speedtest.vpn.VpnAccountManager;
import com.dranenor.speedtest.vpn.VpnConnectionManager;
import com.dranenor.speedtest.vpn.VpnServerManager;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Creates a VpnInteractor from ten dependencies through FragmentModule.provideVpnInteractor.
 * Nothing is held between calls, so every get() fetches all ten again and calls the module again.
 */
public final class VpnDagger_FragmentModule_ProvideVpnInteractorFactory implements c<VpnInteractor> {
  private final VpnDagger.FragmentModule module;

  private final f<NavInteractor> navInteractorProvider;

  private final f<VpnAccountManager> vpnAccountManagerProvider;

  private final f<VpnConnectionManager> vpnConnectionManagerProvider;

  private final f<VpnPrefs> prefsProvider;

  private final f<VpnController> vpnControllerProvider;

  private final f<VpnErrorMessageManager> vpnErrorMessageManagerProvider;

  private final f<PurchaseManager> purchaseManagerProvider;

  private final f<ReceiptSynchronizer> receiptSynchronizerProvider;

  private final f<VpnServerManager> vpnServerManagerProvider;

  private final f<VpnWarningManager> vpnWarningManagerProvider;

  /**
   * Only stores the module and the providers. Constructing this factory triggers no lookup.
   */
  public VpnDagger_FragmentModule_ProvideVpnInteractorFactory(VpnDagger.FragmentModule module,
      f<NavInteractor> navInteractorProvider,
      f<VpnAccountManager> vpnAccountManagerProvider,
      f<VpnConnectionManager> vpnConnectionManagerProvider, f<VpnPrefs> prefsProvider,
      f<VpnController> vpnControllerProvider,
      f<VpnErrorMessageManager> vpnErrorMessageManagerProvider,
      f<PurchaseManager> purchaseManagerProvider,
      f<ReceiptSynchronizer> receiptSynchronizerProvider,
      f<VpnServerManager> vpnServerManagerProvider,
      f<VpnWarningManager> vpnWarningManagerProvider) {
    this.module = module;
    this.navInteractorProvider = navInteractorProvider;
    this.vpnAccountManagerProvider = vpnAccountManagerProvider;
    this.vpnConnectionManagerProvider = vpnConnectionManagerProvider;
    this.prefsProvider = prefsProvider;
    this.vpnControllerProvider = vpnControllerProvider;
    this.vpnErrorMessageManagerProvider = vpnErrorMessageManagerProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.receiptSynchronizerProvider = receiptSynchronizerProvider;
    this.vpnServerManagerProvider = vpnServerManagerProvider;
    this.vpnWarningManagerProvider = vpnWarningManagerProvider;
  }

  /**
   * The providers are resolved left to right in argument order before the module is called. If one
   * throws, the later ones are not fetched and no interactor is made.
   */
  @Override
  public VpnInteractor get() {
    return provideVpnInteractor(module, navInteractorProvider.get(), vpnAccountManagerProvider.get(), vpnConnectionManagerProvider.get(), prefsProvider.get(), vpnControllerProvider.get(), vpnErrorMessageManagerProvider.get(), purchaseManagerProvider.get(), receiptSynchronizerProvider.get(), vpnServerManagerProvider.get(), vpnWarningManagerProvider.get());
  }

  public static VpnDagger_FragmentModule_ProvideVpnInteractorFactory create(
      VpnDagger.FragmentModule module, f<NavInteractor> navInteractorProvider,
      f<VpnAccountManager> vpnAccountManagerProvider,
      f<VpnConnectionManager> vpnConnectionManagerProvider, f<VpnPrefs> prefsProvider,
      f<VpnController> vpnControllerProvider,
      f<VpnErrorMessageManager> vpnErrorMessageManagerProvider,
      f<PurchaseManager> purchaseManagerProvider,
      f<ReceiptSynchronizer> receiptSynchronizerProvider,
      f<VpnServerManager> vpnServerManagerProvider,
      f<VpnWarningManager> vpnWarningManagerProvider) {
    return new VpnDagger_FragmentModule_ProvideVpnInteractorFactory(module, navInteractorProvider, vpnAccountManagerProvider, vpnConnectionManagerProvider, prefsProvider, vpnControllerProvider, vpnErrorMessageManagerProvider, purchaseManagerProvider, receiptSynchronizerProvider, vpnServerManagerProvider, vpnWarningManagerProvider);
  }

  /**
   * Argument order follows the module method's parameter list. The static form lets callers pass
   * instances directly, without providers. The returned interactor goes through e.e.
   */
  public static VpnInteractor provideVpnInteractor(VpnDagger.FragmentModule instance,
      NavInteractor navInteractor, VpnAccountManager vpnAccountManager,
      VpnConnectionManager vpnConnectionManager, VpnPrefs prefs, VpnController vpnController,
      VpnErrorMessageManager vpnErrorMessageManager, PurchaseManager purchaseManager,
      ReceiptSynchronizer receiptSynchronizer, VpnServerManager vpnServerManager,
      VpnWarningManager vpnWarningManager) {
    return e.e(instance.provideVpnInteractor(navInteractor, vpnAccountManager, vpnConnectionManager, prefs, vpnController, vpnErrorMessageManager, purchaseManager, receiptSynchronizer, vpnServerManager, vpnWarningManager));
  }
}

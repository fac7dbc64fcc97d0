/*
 * Constructs a VpnInteractor from ten collaborators. The constructor only stores the module and
 * ten providers, and nothing is fetched until get(). get() resolves every provider in a fixed
 * order and passes the results to the module's provideVpnInteractor through the static helper. The
 * factory keeps no result, so each get() resolves all ten providers again and calls the module
 * again. In the VPN component the factory is wrapped in DoubleCheck, which limits this to a single
 * successful call per component.
 */
package com.dranenor.mobile4.screens.main.vpn;

import com.dranenor.mobile4.app.interactor.NavInteractor;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.purchase.ReceiptSynchronizer;
import com.dranenor.speedtest.vpn.VpnAccountManager;
import com.dranenor.speedtest.vpn.VpnConnectionManager;
import com.dranenor.speedtest.vpn.VpnServerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VpnDagger_FragmentModule_ProvideVpnInteractorFactory implements Factory<VpnInteractor> {
  /**
   * Supplies provideVpnInteractor; the factory never builds the interactor itself.
   */
  private final VpnDagger.FragmentModule module;

  private final Provider<NavInteractor> navInteractorProvider;

  private final Provider<VpnAccountManager> vpnAccountManagerProvider;

  private final Provider<VpnConnectionManager> vpnConnectionManagerProvider;

  /**
   * Named prefsProvider where the other fields carry the full type name; it yields VpnPrefs.
   */
  private final Provider<VpnPrefs> prefsProvider;

  private final Provider<VpnController> vpnControllerProvider;

  private final Provider<VpnErrorMessageManager> vpnErrorMessageManagerProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  /**
   * Typed as ReceiptSynchronizer. In the VPN component it is filled by a provider that calls
   * purchaseEventSource() on the AppComponent.
   */
  private final Provider<ReceiptSynchronizer> receiptSynchronizerProvider;

  private final Provider<VpnServerManager> vpnServerManagerProvider;

  private final Provider<VpnWarningManager> vpnWarningManagerProvider;

  /**
   * The ten providers have distinct types, so a positional mix-up does not compile. They are
   * stored as given with no null checks, so a null provider fails only when get() runs.
   */
  public VpnDagger_FragmentModule_ProvideVpnInteractorFactory(VpnDagger.FragmentModule module,
      Provider<NavInteractor> navInteractorProvider,
      Provider<VpnAccountManager> vpnAccountManagerProvider,
      Provider<VpnConnectionManager> vpnConnectionManagerProvider, Provider<VpnPrefs> prefsProvider,
      Provider<VpnController> vpnControllerProvider,
      Provider<VpnErrorMessageManager> vpnErrorMessageManagerProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<ReceiptSynchronizer> receiptSynchronizerProvider,
      Provider<VpnServerManager> vpnServerManagerProvider,
      Provider<VpnWarningManager> vpnWarningManagerProvider) {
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

  @Override
  public VpnInteractor get() {
    // Java evaluates these arguments left to right, navigation first and warning manager last. If
    // one provider throws, those after it are never asked and the module is not called.
    return provideVpnInteractor(module, navInteractorProvider.get(), vpnAccountManagerProvider.get(), vpnConnectionManagerProvider.get(), prefsProvider.get(), vpnControllerProvider.get(), vpnErrorMessageManagerProvider.get(), purchaseManagerProvider.get(), receiptSynchronizerProvider.get(), vpnServerManagerProvider.get(), vpnWarningManagerProvider.get());
  }

  /**
   * Same as the constructor; the VPN component calls this once and wraps the result in
   * DoubleCheck.
   */
  public static VpnDagger_FragmentModule_ProvideVpnInteractorFactory create(
      VpnDagger.FragmentModule module, Provider<NavInteractor> navInteractorProvider,
      Provider<VpnAccountManager> vpnAccountManagerProvider,
      Provider<VpnConnectionManager> vpnConnectionManagerProvider, Provider<VpnPrefs> prefsProvider,
      Provider<VpnController> vpnControllerProvider,
      Provider<VpnErrorMessageManager> vpnErrorMessageManagerProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<ReceiptSynchronizer> receiptSynchronizerProvider,
      Provider<VpnServerManager> vpnServerManagerProvider,
      Provider<VpnWarningManager> vpnWarningManagerProvider) {
    return new VpnDagger_FragmentModule_ProvideVpnInteractorFactory(module, navInteractorProvider, vpnAccountManagerProvider, vpnConnectionManagerProvider, prefsProvider, vpnControllerProvider, vpnErrorMessageManagerProvider, purchaseManagerProvider, receiptSynchronizerProvider, vpnServerManagerProvider, vpnWarningManagerProvider);
  }

  /**
   * Argument order follows the module method's parameter list. The static form lets callers pass
   * instances directly, without providers. The returned interactor goes through Preconditions.checkNotNullFromProvides.
   */
  public static VpnInteractor provideVpnInteractor(VpnDagger.FragmentModule instance,
      NavInteractor navInteractor, VpnAccountManager vpnAccountManager,
      VpnConnectionManager vpnConnectionManager, VpnPrefs prefs, VpnController vpnController,
      VpnErrorMessageManager vpnErrorMessageManager, PurchaseManager purchaseManager,
      ReceiptSynchronizer receiptSynchronizer, VpnServerManager vpnServerManager,
      VpnWarningManager vpnWarningManager) {
    // For example, a module that returns null here makes get() end in a NullPointerException, and
    // under DoubleCheck nothing is cached, so the next get() tries again.
    return Preconditions.checkNotNullFromProvides(instance.provideVpnInteractor(navInteractor, vpnAccountManager, vpnConnectionManager, prefs, vpnController, vpnErrorMessageManager, purchaseManager, receiptSynchronizer, vpnServerManager, vpnWarningManager));
  }
}

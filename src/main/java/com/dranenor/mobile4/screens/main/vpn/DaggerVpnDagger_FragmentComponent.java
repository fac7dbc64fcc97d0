/*
 * Assembles the object graph for a VpnFragment. The Builder takes an AppComponent, which is
 * required, and an optional VpnDagger.FragmentModule, creating a default module when none is
 * given. build() hands both to FragmentComponentImpl. Its initialize method creates ten small
 * providers that each forward one getter call to the AppComponent, feeds them into the interactor
 * factory, and feeds the interactor into the presenter factory; both factories are wrapped in
 * DoubleCheck. inject() then writes the single cached presenter into the fragment, so data flows
 * from the AppComponent getters to VpnInteractor, then VpnPresenter, then the fragment field.
 */
package com.dranenor.mobile4.screens.main.vpn;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.interactor.NavInteractor;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.purchase.ReceiptSynchronizer;
import com.dranenor.speedtest.vpn.VpnAccountManager;
import com.dranenor.speedtest.vpn.VpnConnectionManager;
import com.dranenor.speedtest.vpn.VpnServerManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerVpnDagger_FragmentComponent {
  /**
   * Private, so this class only serves as a holder for builder() and cannot be instantiated from
   * outside.
   */
  private DaggerVpnDagger_FragmentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private VpnDagger.FragmentModule fragmentModule;

    private Builder() {
    }

    /**
     * The default module is created only when fragmentModule(...) was never called. appComponent
     * has no default, so build() throws an IllegalStateException if it was not set. For example,
     * builder().build() with no other calls creates the module, then fails on the AppComponent
     * check.
     */
    public VpnDagger.FragmentComponent build() {
      if (fragmentModule == null) {
        this.fragmentModule = new VpnDagger.FragmentModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FragmentComponentImpl(fragmentModule, appComponent);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately with a NullPointerException, so the build() check can only fail
      // when this method was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder fragmentModule(VpnDagger.FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }

  private static final class FragmentComponentImpl implements VpnDagger.FragmentComponent {
    private final FragmentComponentImpl fragmentComponentImpl = this;

    /**
     * Each provider field is assigned once in initialize and read by later lines there, so the
     * assignment order matters: a field read before it is set would be passed on as null.
     */
    Provider<NavInteractor> getNavInteractorProvider;

    Provider<VpnAccountManager> getVpnAccountManagerProvider;

    Provider<VpnConnectionManager> getVpnConnectionManagerProvider;

    Provider<VpnPrefs> getVpnPrefsProvider;

    Provider<VpnController> getVpnControllerProvider;

    Provider<VpnErrorMessageManager> getVpnErrorMessageManagerProvider;

    Provider<PurchaseManager> getPurchaseManagerProvider;

    Provider<ReceiptSynchronizer> getReceiptSynchronizerProvider;

    Provider<VpnServerManager> getVpnServerManagerProvider;

    Provider<VpnWarningManager> providesVpnWarningManagerProvider;

    Provider<VpnInteractor> provideVpnInteractorProvider;

    Provider<VpnPresenter> provideVpnPresenterProvider;

    FragmentComponentImpl(VpnDagger.FragmentModule fragmentModuleParam,
        AppComponent appComponentParam) {
      initialize(fragmentModuleParam, appComponentParam);
    }

    private void initialize(final VpnDagger.FragmentModule fragmentModuleParam,
        final AppComponent appComponentParam) {
      // Each of these wrappers calls its AppComponent getter on every get() and caches nothing, so
      // whether results are reused depends on what the AppComponent returns.
      this.getNavInteractorProvider = new GetNavInteractorProvider(appComponentParam);
      this.getVpnAccountManagerProvider = new GetVpnAccountManagerProvider(appComponentParam);
      this.getVpnConnectionManagerProvider = new GetVpnConnectionManagerProvider(appComponentParam);
      this.getVpnPrefsProvider = new GetVpnPrefsProvider(appComponentParam);
      this.getVpnControllerProvider = new GetVpnControllerProvider(appComponentParam);
      this.getVpnErrorMessageManagerProvider = new GetVpnErrorMessageManagerProvider(appComponentParam);
      this.getPurchaseManagerProvider = new GetPurchaseManagerProvider(appComponentParam);
      this.getReceiptSynchronizerProvider = new GetReceiptSynchronizerProvider(appComponentParam);
      this.getVpnServerManagerProvider = new GetVpnServerManagerProvider(appComponentParam);
      this.providesVpnWarningManagerProvider = new ProvidesVpnWarningManagerProvider(appComponentParam);
      // DoubleCheck makes the interactor one per component: the factory and every AppComponent
      // getter behind it run once, on the first get(), and later calls return the same
      // VpnInteractor. This line must come after the ten providers above, since create() stores
      // whatever references they hold at this moment.
      this.provideVpnInteractorProvider = DoubleCheck.provider(VpnDagger_FragmentModule_ProvideVpnInteractorFactory.create(fragmentModuleParam, getNavInteractorProvider, getVpnAccountManagerProvider, getVpnConnectionManagerProvider, getVpnPrefsProvider, getVpnControllerProvider, getVpnErrorMessageManagerProvider, getPurchaseManagerProvider, getReceiptSynchronizerProvider, getVpnServerManagerProvider, providesVpnWarningManagerProvider));
      // Must follow the interactor line for the same reason. With DoubleCheck, every inject() on
      // this component shares one VpnPresenter, built from the one cached interactor.
      this.provideVpnPresenterProvider = DoubleCheck.provider(VpnDagger_FragmentModule_ProvideVpnPresenterFactory.create(fragmentModuleParam, provideVpnInteractorProvider));
    }

    @Override
    public void inject(VpnFragment fragment) {
      // The return value of injectVpnFragment is dropped; only the field write matters.
      injectVpnFragment(fragment);
    }

    private VpnFragment injectVpnFragment(VpnFragment instance) {
      // The first call here triggers the whole chain: presenter, then interactor, then all ten
      // AppComponent getters. Later injects reuse the cached presenter.
      VpnFragment_MembersInjector.injectPresenter(instance, provideVpnPresenterProvider.get());
      return instance;
    }

    private static final class GetNavInteractorProvider implements Provider<NavInteractor> {
      private final AppComponent appComponent;

      GetNavInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NavInteractor get() {
        // A null from the AppComponent getter throws a NullPointerException here, instead of being
        // passed into the interactor factory.
        return Preconditions.checkNotNullFromComponent(appComponent.getNavInteractor());
      }
    }

    private static final class GetVpnAccountManagerProvider implements Provider<VpnAccountManager> {
      private final AppComponent appComponent;

      GetVpnAccountManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VpnAccountManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVpnAccountManager());
      }
    }

    private static final class GetVpnConnectionManagerProvider implements Provider<VpnConnectionManager> {
      private final AppComponent appComponent;

      GetVpnConnectionManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VpnConnectionManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVpnConnectionManager());
      }
    }

    private static final class GetVpnPrefsProvider implements Provider<VpnPrefs> {
      private final AppComponent appComponent;

      GetVpnPrefsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VpnPrefs get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVpnPrefs());
      }
    }

    private static final class GetVpnControllerProvider implements Provider<VpnController> {
      private final AppComponent appComponent;

      GetVpnControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VpnController get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVpnController());
      }
    }

    private static final class GetVpnErrorMessageManagerProvider implements Provider<VpnErrorMessageManager> {
      private final AppComponent appComponent;

      GetVpnErrorMessageManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VpnErrorMessageManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVpnErrorMessageManager());
      }
    }

    private static final class GetPurchaseManagerProvider implements Provider<PurchaseManager> {
      private final AppComponent appComponent;

      GetPurchaseManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PurchaseManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPurchaseManager());
      }
    }

    private static final class GetReceiptSynchronizerProvider implements Provider<ReceiptSynchronizer> {
      private final AppComponent appComponent;

      GetReceiptSynchronizerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ReceiptSynchronizer get() {
        // Backed by purchaseEventSource() on the AppComponent, not by a getter named after
        // ReceiptSynchronizer; this provider's name does not match the method it calls.
        return Preconditions.checkNotNullFromComponent(appComponent.purchaseEventSource());
      }
    }

    private static final class GetVpnServerManagerProvider implements Provider<VpnServerManager> {
      private final AppComponent appComponent;

      GetVpnServerManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VpnServerManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVpnServerManager());
      }
    }

    private static final class ProvidesVpnWarningManagerProvider implements Provider<VpnWarningManager> {
      private final AppComponent appComponent;

      ProvidesVpnWarningManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VpnWarningManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesVpnWarningManager());
      }
    }
  }
}

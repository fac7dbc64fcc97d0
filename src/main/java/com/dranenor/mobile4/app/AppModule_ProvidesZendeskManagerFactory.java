/*
 * Creates the ZendeskManager by handing four dependencies to AppModule.providesZendeskManager: a
 * ZendeskSdk, ZendeskUserPrefs, a VpnAccountManager and a ZendeskSupportManager. Each get() call
 * asks all four providers, in that order, before calling the module. Nothing is stored between
 * calls, so any reuse of the manager or its dependencies depends on the providers passed to the
 * constructor or to create.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.ZendeskUserPrefs;
import com.dranenor.mobile4.app.support.ZendeskManager;
import com.dranenor.mobile4.app.support.ZendeskSdk;
import com.dranenor.mobile4.app.support.ZendeskSupportManager;
import com.dranenor.speedtest.vpn.VpnAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesZendeskManagerFactory implements Factory<ZendeskManager> {
    private final AppModule module;
    /**
     * Raw providers, in the same order as the module method's parameters; get() casts each value,
     * so swapping two of them when calling create still compiles but fails with ClassCastException
     * in get().
     */
    private final Provider zendeskSdkProvider;
    private final Provider zendeskUserPrefsProvider;
    private final Provider vpnAccountManagerProvider;
    private final Provider zendeskSupportManagerProvider;

    public AppModule_ProvidesZendeskManagerFactory(AppModule module, Provider zendeskSdkProvider, Provider zendeskUserPrefsProvider, Provider vpnAccountManagerProvider, Provider zendeskSupportManagerProvider) {
        this.module = module;
        this.zendeskSdkProvider = zendeskSdkProvider;
        this.zendeskUserPrefsProvider = zendeskUserPrefsProvider;
        this.vpnAccountManagerProvider = vpnAccountManagerProvider;
        this.zendeskSupportManagerProvider = zendeskSupportManagerProvider;
    }

    public static AppModule_ProvidesZendeskManagerFactory create(AppModule module, Provider zendeskSdkProvider, Provider zendeskUserPrefsProvider, Provider vpnAccountManagerProvider, Provider zendeskSupportManagerProvider) {
        return new AppModule_ProvidesZendeskManagerFactory(module, zendeskSdkProvider, zendeskUserPrefsProvider, vpnAccountManagerProvider, zendeskSupportManagerProvider);
    }

    @Override
    public ZendeskManager get() {
        return providesZendeskManager(module, (ZendeskSdk) zendeskSdkProvider.get(), (ZendeskUserPrefs) zendeskUserPrefsProvider.get(), (VpnAccountManager) vpnAccountManagerProvider.get(), (ZendeskSupportManager) zendeskSupportManagerProvider.get());
    }

    public static ZendeskManager providesZendeskManager(AppModule instance, ZendeskSdk zendeskSdk, ZendeskUserPrefs zendeskUserPrefs, VpnAccountManager vpnAccountManager, ZendeskSupportManager zendeskSupportManager) {
        // A null ZendeskManager from the module throws NullPointerException here, so callers of
        // this method and of get() never receive null.
        return Preconditions.checkNotNullFromProvides(instance.providesZendeskManager(zendeskSdk, zendeskUserPrefs, vpnAccountManager, zendeskSupportManager));
    }
}

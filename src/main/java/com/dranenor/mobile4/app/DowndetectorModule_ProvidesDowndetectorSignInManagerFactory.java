/*
 * Supplies the DowndetectorSignInManager that the favorites manager factory in this package
 * consumes, built by the module from a DowndetectorSignInManagerDelegate. get resolves the
 * delegate provider and forwards to the static providesDowndetectorSignInManager, which calls the
 * module and rejects null. Together with the sign-in delegate factory, this forms a chain:
 * AccountSignInManager, then delegate, then sign-in manager.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManager;
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManagerDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesDowndetectorSignInManagerFactory implements Factory {
    private final DowndetectorModule module;

    private final Provider downdetectorSignInManagerDelegateProvider;

    public DowndetectorModule_ProvidesDowndetectorSignInManagerFactory(DowndetectorModule module,
            Provider downdetectorSignInManagerDelegateProvider) {
        this.module = module;
        this.downdetectorSignInManagerDelegateProvider = downdetectorSignInManagerDelegateProvider;
    }

    @Override
    public DowndetectorSignInManager get() {
        // The delegate is cast from the raw Provider, so a mis-wired provider fails here with
        // ClassCastException before the module is called.
        return providesDowndetectorSignInManager(module, (DowndetectorSignInManagerDelegate) downdetectorSignInManagerDelegateProvider.get());
    }

    public static DowndetectorModule_ProvidesDowndetectorSignInManagerFactory create(
            DowndetectorModule module, Provider downdetectorSignInManagerDelegateProvider) {
        return new DowndetectorModule_ProvidesDowndetectorSignInManagerFactory(module, downdetectorSignInManagerDelegateProvider);
    }

    public static DowndetectorSignInManager providesDowndetectorSignInManager(
            DowndetectorModule instance,
            DowndetectorSignInManagerDelegate downdetectorSignInManagerDelegate) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorSignInManager(downdetectorSignInManagerDelegate));
    }
}

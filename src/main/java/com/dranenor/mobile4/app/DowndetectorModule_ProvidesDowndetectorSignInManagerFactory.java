package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManager;
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManagerDelegate;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds a DowndetectorSignInManager around a DowndetectorSignInManagerDelegate. Each get() reads
 * the delegate provider and calls the module again, so two calls yield two managers unless the
 * module returns a shared one.
 */
public final class DowndetectorModule_ProvidesDowndetectorSignInManagerFactory implements c {
    private final DowndetectorModule module;

    private final f downdetectorSignInManagerDelegateProvider;

    public DowndetectorModule_ProvidesDowndetectorSignInManagerFactory(DowndetectorModule module,
            f downdetectorSignInManagerDelegateProvider) {
        this.module = module;
        this.downdetectorSignInManagerDelegateProvider = downdetectorSignInManagerDelegateProvider;
    }

    @Override
    public DowndetectorSignInManager get() {
        // A wrongly wired provider fails at this cast with ClassCastException.
        return providesDowndetectorSignInManager(module, (DowndetectorSignInManagerDelegate) downdetectorSignInManagerDelegateProvider.get());
    }

    public static DowndetectorModule_ProvidesDowndetectorSignInManagerFactory create(
            DowndetectorModule module, f downdetectorSignInManagerDelegateProvider) {
        return new DowndetectorModule_ProvidesDowndetectorSignInManagerFactory(module, downdetectorSignInManagerDelegateProvider);
    }

    public static DowndetectorSignInManager providesDowndetectorSignInManager(
            DowndetectorModule instance,
            DowndetectorSignInManagerDelegate downdetectorSignInManagerDelegate) {
        return (DowndetectorSignInManager) e.e(instance.providesDowndetectorSignInManager(downdetectorSignInManagerDelegate));
    }
}

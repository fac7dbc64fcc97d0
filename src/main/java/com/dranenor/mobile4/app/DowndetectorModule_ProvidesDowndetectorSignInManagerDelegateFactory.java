/*
 * Obtains a DowndetectorSignInManagerDelegate from the app's AccountSignInManager through the
 * module's providesDowndetectorSignInManagerDelegate. get reads the account sign-in manager and
 * passes it to the static helper, which rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManagerDelegate;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesDowndetectorSignInManagerDelegateFactory implements Factory {
    private final DowndetectorModule module;

    /**
     * Named signInManagerProvider, but it yields an AccountSignInManager, not the
     * DowndetectorSignInManager that the sign-in manager factory returns.
     */
    private final Provider signInManagerProvider;

    public DowndetectorModule_ProvidesDowndetectorSignInManagerDelegateFactory(
            DowndetectorModule module, Provider signInManagerProvider) {
        this.module = module;
        this.signInManagerProvider = signInManagerProvider;
    }

    @Override
    public DowndetectorSignInManagerDelegate get() {
        return providesDowndetectorSignInManagerDelegate(module, (AccountSignInManager) signInManagerProvider.get());
    }

    public static DowndetectorModule_ProvidesDowndetectorSignInManagerDelegateFactory create(
            DowndetectorModule module, Provider signInManagerProvider) {
        return new DowndetectorModule_ProvidesDowndetectorSignInManagerDelegateFactory(module, signInManagerProvider);
    }

    public static DowndetectorSignInManagerDelegate providesDowndetectorSignInManagerDelegate(
            DowndetectorModule instance, AccountSignInManager signInManager) {
        // The delegate returned here is the input type of the sign-in manager factory in this
        // package.
        return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorSignInManagerDelegate(signInManager));
    }
}

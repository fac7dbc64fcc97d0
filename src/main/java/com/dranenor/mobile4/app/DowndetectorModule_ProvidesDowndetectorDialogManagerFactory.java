/*
 * Builds a DowndetectorDialogManager by asking the DowndetectorModule for one, feeding that module
 * method four values taken from injected providers: flags, a push-permission delegate, the
 * favorites manager and an AndroidDisposableScope. Callers either construct the factory or use
 * create, then call get. get resolves every provider and passes the results to the static
 * providesDowndetectorDialogManager, which is the single path to the module and rejects a null
 * result. No built object is stored here, so each get call asks the module afresh.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorPushPermissionDelegate;
import com.dranenor.downdetectorcore.extras.AndroidDisposableScope;
import com.dranenor.downdetectorcore.extras.DowndetectorFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesDowndetectorDialogManagerFactory implements Factory {
    /**
     * Module whose providesDowndetectorDialogManager method does the actual construction; it is
     * passed as instance to the static helper on every call.
     */
    private final DowndetectorModule module;

    private final Provider downdetectorFlagsProvider;

    private final Provider downdetectorPushPermissionDelegateProvider;

    private final Provider downdetectorFavoritesManagerProvider;

    private final Provider scopeProvider;

    public DowndetectorModule_ProvidesDowndetectorDialogManagerFactory(DowndetectorModule module,
            Provider downdetectorFlagsProvider,
            Provider downdetectorPushPermissionDelegateProvider,
            Provider downdetectorFavoritesManagerProvider, Provider scopeProvider) {
        this.module = module;
        this.downdetectorFlagsProvider = downdetectorFlagsProvider;
        this.downdetectorPushPermissionDelegateProvider = downdetectorPushPermissionDelegateProvider;
        this.downdetectorFavoritesManagerProvider = downdetectorFavoritesManagerProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public DowndetectorDialogManager get() {
        // Java evaluates arguments left to right, so the flags provider is read first and the
        // scope provider last; if one throws, the later ones are never read. The casts assume each
        // raw Provider yields its named type, otherwise a ClassCastException is thrown here.
        return providesDowndetectorDialogManager(module, (DowndetectorFlags) downdetectorFlagsProvider.get(), (DowndetectorPushPermissionDelegate) downdetectorPushPermissionDelegateProvider.get(), (DowndetectorFavoritesManager) downdetectorFavoritesManagerProvider.get(), (AndroidDisposableScope) scopeProvider.get());
    }

    public static DowndetectorModule_ProvidesDowndetectorDialogManagerFactory create(
            DowndetectorModule module, Provider downdetectorFlagsProvider,
            Provider downdetectorPushPermissionDelegateProvider,
            Provider downdetectorFavoritesManagerProvider, Provider scopeProvider) {
        return new DowndetectorModule_ProvidesDowndetectorDialogManagerFactory(module, downdetectorFlagsProvider, downdetectorPushPermissionDelegateProvider, downdetectorFavoritesManagerProvider, scopeProvider);
    }

    public static DowndetectorDialogManager providesDowndetectorDialogManager(
            DowndetectorModule instance, DowndetectorFlags downdetectorFlags,
            DowndetectorPushPermissionDelegate downdetectorPushPermissionDelegate,
            DowndetectorFavoritesManager downdetectorFavoritesManager,
            AndroidDisposableScope scope) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers of get never receive null.
        return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorDialogManager(downdetectorFlags, downdetectorPushPermissionDelegate, downdetectorFavoritesManager, scope));
    }
}

/*
 * Turns a PermissionsInteractor into a PermissionPresenterContract by calling
 * AppModule.providePermissionView on every get.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.interactor.PermissionsInteractor;
import com.dranenor.mobile4.views.permission.PermissionPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class PermissionViewFactory implements Factory<PermissionPresenterContract> {
    private final AppModule module;

    /**
     * Supplies the interactor passed to the module. It is not read until get runs.
     */
    private final Provider<PermissionsInteractor> interactorProvider;

    private PermissionViewFactory(AppModule module,
            Provider<PermissionsInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    public static PermissionViewFactory create(AppModule module,
            Provider<PermissionsInteractor> interactorProvider) {
        return new PermissionViewFactory(module, interactorProvider);
    }

    public static PermissionPresenterContract providePermissionView(AppModule module,
            PermissionsInteractor interactor) {
        // A null presenter from the module throws a NullPointerException here, so injected
        // presenters are non-null.
        return Preconditions.checkNotNullFromProvides(module.providePermissionView(interactor));
    }

    @Override
    public PermissionPresenterContract get() {
        // The interactor is fetched from interactorProvider each time, so each get yields whatever
        // the module returns for that interactor.
        return providePermissionView(module, interactorProvider.get());
    }
}

package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.interactor.PermissionInteractor;
import com.dranenor.mobile4.views.permission.PermissionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the PermissionView from AppModule.providePermissionView, built around the
 * PermissionInteractor from interactorProvider.
 */
@SuppressWarnings("unchecked")
public final class PermissionViewFactory implements Factory<PermissionView> {
    private final AppModule module;

    private final Provider<PermissionInteractor> interactorProvider;

    private PermissionViewFactory(AppModule module,
            Provider<PermissionInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    public static PermissionViewFactory create(AppModule module,
            Provider<PermissionInteractor> interactorProvider) {
        return new PermissionViewFactory(module, interactorProvider);
    }

    public static PermissionView providePermissionView(AppModule module,
            PermissionInteractor interactor) {
        return Preconditions.checkNotNullFromProvides(module.providePermissionView(interactor));
    }

    /**
     * The interactor is fetched from its provider on each call; nothing is kept here.
     */
    @Override
    public PermissionView get() {
        return providePermissionView(module, interactorProvider.get());
    }
}

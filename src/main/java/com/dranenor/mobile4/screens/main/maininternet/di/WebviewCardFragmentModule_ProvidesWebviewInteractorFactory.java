/*
 * Supplies a WebviewInteractor by pulling a WebviewManager from its provider and passing it to the
 * module, rejecting a null result. The presenter factory in this package takes a
 * Provider<WebviewInteractor>, so an interactor made here can become the presenter's input.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.webview.WebviewInteractor;
import com.dranenor.commoncardsframework.webview.WebviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebviewCardFragmentModule_ProvidesWebviewInteractorFactory implements Factory<WebviewInteractor> {
    private final Provider<WebviewManager> managerProvider;

    private final WebviewCardFragmentModule module;

    public WebviewCardFragmentModule_ProvidesWebviewInteractorFactory(WebviewCardFragmentModule module,
                                                                      Provider<WebviewManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public WebviewInteractor get() {
        // The manager is fetched only when an interactor is requested, and fetched again on every
        // request, because nothing here caches.
        return providesWebviewInteractor(module, managerProvider.get());
    }

    public static WebviewCardFragmentModule_ProvidesWebviewInteractorFactory create(WebviewCardFragmentModule module,
                                                                                    Provider<WebviewManager> managerProvider) {
        return new WebviewCardFragmentModule_ProvidesWebviewInteractorFactory(module, managerProvider);
    }

    /**
     * Turns a null interactor from the module into a NullPointerException with the message below
     * instead of passing it on.
     */
    public static WebviewInteractor providesWebviewInteractor(WebviewCardFragmentModule instance, WebviewManager manager) {
        return Preconditions.checkNotNull(instance.providesWebviewInteractor(manager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

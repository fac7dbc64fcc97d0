/*
 * Supplies a WebViewCardAnimationCoordinator by taking a Context from the injected provider and
 * passing it to the module's provideWebViewCardAnimationCoordinator method. Neither get nor the
 * static helper caches the result, so each get call asks the module again; whether one instance is
 * reused depends on the module or on whatever wraps this factory.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import android.content.Context;

import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.WebViewCardAnimationCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebviewCardFragmentModule_ProvideWebViewCardAnimationCoordinatorFactory implements Factory<WebViewCardAnimationCoordinator> {
    private final Provider<Context> contextProvider;

    private final WebviewCardFragmentModule module;

    public WebviewCardFragmentModule_ProvideWebViewCardAnimationCoordinatorFactory(WebviewCardFragmentModule module,
                                                                                   Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public WebViewCardAnimationCoordinator get() {
        // The Context is fetched when get runs, not when the factory is built, so every call sees
        // what the provider returns at that moment.
        return provideWebViewCardAnimationCoordinator(module, contextProvider.get());
    }

    public static WebviewCardFragmentModule_ProvideWebViewCardAnimationCoordinatorFactory create(WebviewCardFragmentModule module,
                                                                                                Provider<Context> contextProvider) {
        return new WebviewCardFragmentModule_ProvideWebViewCardAnimationCoordinatorFactory(module, contextProvider);
    }

    /**
     * Static, so a caller that already holds a module and a Context can build the coordinator
     * without a factory instance. A null from the module becomes a NullPointerException with the
     * message below rather than a null result.
     */
    public static WebViewCardAnimationCoordinator provideWebViewCardAnimationCoordinator(WebviewCardFragmentModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideWebViewCardAnimationCoordinator(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

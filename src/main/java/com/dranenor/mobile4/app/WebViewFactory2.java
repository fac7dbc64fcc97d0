/*
 * Supplies WebviewCardConfig by passing the FirebaseRemoteConfigManager from ting to
 * CardsModule.provideWebviewCardConfig. get() and the static provideWebView share this one route.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.webview.WebviewCardConfig;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Uses CardsModule to build WebviewCardConfig from the FirebaseRemoteConfigManager that
 * ting supplies.
 */
public final class WebViewFactory2 implements Factory<WebviewCardConfig> {
    private final CardsModule module;

    private final Provider ting;

    private WebViewFactory2(CardsModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public WebviewCardConfig get() {
        // The module is called on every get(). A provider of another type throws
        // ClassCastException.
        return provideWebView(module, (FirebaseRemoteConfigManager) ting.get());
    }

    public static WebViewFactory2 create(CardsModule module, Provider ting) {
        return new WebViewFactory2(module, ting);
    }

    /**
     * A null result from the module throws NullPointerException.
     */
    public static WebviewCardConfig provideWebView(CardsModule module, FirebaseRemoteConfigManager firebaseRemoteConfigManager) {
        return Preconditions.checkNotNullFromProvides(module.provideWebviewCardConfig(firebaseRemoteConfigManager));
    }
}

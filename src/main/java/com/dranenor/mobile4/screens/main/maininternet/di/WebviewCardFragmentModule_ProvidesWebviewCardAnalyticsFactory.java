/*
 * Supplies WebviewCardAnalytics by pulling a WebviewUserIntent, a CardsScrollMonitor and a
 * DispatcherProvider from their providers and handing all three to the module. The three are
 * fetched in that order on every get call, and the module's result is checked for null before it
 * is returned. The WebviewUserIntent input is the type that the user-intent factory in this
 * package produces.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.webview.WebviewUserIntent;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.WebviewCardAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebviewCardFragmentModule_ProvidesWebviewCardAnalyticsFactory implements Factory<WebviewCardAnalytics> {
    private final Provider<CardsScrollMonitor> cardsScrollMonitorProvider;

    private final Provider<DispatcherProvider> dispatcherProvider;

    private final WebviewCardFragmentModule module;

    private final Provider<WebviewUserIntent> userIntentProvider;

    /**
     * The constructor only stores the module and the three providers. No dependency is resolved
     * until get runs, so building this factory creates none of the objects it will later pass on.
     */
    public WebviewCardFragmentModule_ProvidesWebviewCardAnalyticsFactory(WebviewCardFragmentModule module,
                                                                         Provider<WebviewUserIntent> userIntentProvider,
                                                                         Provider<CardsScrollMonitor> cardsScrollMonitorProvider,
                                                                         Provider<DispatcherProvider> dispatcherProvider) {
        this.module = module;
        this.userIntentProvider = userIntentProvider;
        this.cardsScrollMonitorProvider = cardsScrollMonitorProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public WebviewCardAnalytics get() {
        // The arguments follow the module method's parameter order: user intent, scroll monitor,
        // dispatcher provider. Each get resolves all three again, so a provider that does not
        // memoize hands over new objects every time.
        return providesWebviewCardAnalytics(module, userIntentProvider.get(), cardsScrollMonitorProvider.get(), dispatcherProvider.get());
    }

    public static WebviewCardFragmentModule_ProvidesWebviewCardAnalyticsFactory create(WebviewCardFragmentModule module,
                                                                                       Provider<WebviewUserIntent> userIntentProvider,
                                                                                       Provider<CardsScrollMonitor> cardsScrollMonitorProvider,
                                                                                       Provider<DispatcherProvider> dispatcherProvider) {
        return new WebviewCardFragmentModule_ProvidesWebviewCardAnalyticsFactory(module, userIntentProvider, cardsScrollMonitorProvider, dispatcherProvider);
    }

    /**
     * Static counterpart of get, for callers that already hold the three objects. A null from the
     * module raises a NullPointerException with the message below.
     */
    public static WebviewCardAnalytics providesWebviewCardAnalytics(WebviewCardFragmentModule instance,
                                                                    WebviewUserIntent userIntent,
                                                                    CardsScrollMonitor cardsScrollMonitor,
                                                                    DispatcherProvider dispatcherProvider) {
        return Preconditions.checkNotNull(instance.providesWebviewCardAnalytics(userIntent, cardsScrollMonitor, dispatcherProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

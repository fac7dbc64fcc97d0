/*
 * Dagger factory for the top-outage card's CardAnalytics. Each get() resolves a TopOutagesAdapter,
 * a TopOutagePresenter, the CardsManager, a CardsScrollMonitor and a DispatcherProvider, in that
 * order, and passes them with the TopOutageModule to the module's provideTopOutageAnalytic. The
 * static provideTopOutageAnalytic holds the module call and the null check, so it can also be used
 * with objects that are already resolved. Unlike in AnalyticCompareFactory, CardsManager comes
 * before the scroll monitor here, in the constructor, create(), get() and the module call alike.
 * Because the provider types differ, a swapped pair fails to compile.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.commoncardsframework.topOutage.TopOutagesAdapter;
import com.dranenor.commoncardsframework.topOutage.TopOutagePresenter;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardAnalytics;

@SuppressWarnings("unused")
public final class TopOutageAnalyticFactory implements dagger.internal.Factory<CardAnalytics> {
    private final TopOutageModule module;

    private final dagger.internal.Provider<TopOutagesAdapter> topOutageEventProvider;

    /**
     * If this comes from TopOutageResultFactory, each get() here also resolves a
     * TopOutageInteractor. Through TopOutageStateFactory, that in turn resolves a
     * SpeedTestController and a TopOutageStore.
     */
    private final dagger.internal.Provider<TopOutagePresenter> topOutageResultProvider;

    private final dagger.internal.Provider<CardsManager> mainViewProvider;

    private final dagger.internal.Provider<CardsScrollMonitor> cardProvider;

    private final dagger.internal.Provider<DispatcherProvider> appDataProvider;

    private TopOutageAnalyticFactory(TopOutageModule module, dagger.internal.Provider<TopOutagesAdapter> topOutageEventProvider,
                                     dagger.internal.Provider<TopOutagePresenter> topOutageResultProvider,
                                     dagger.internal.Provider<CardsManager> mainViewProvider,
                                     dagger.internal.Provider<CardsScrollMonitor> cardProvider,
                                     dagger.internal.Provider<DispatcherProvider> appDataProvider) {
        this.module = module;
        this.topOutageEventProvider = topOutageEventProvider;
        this.topOutageResultProvider = topOutageResultProvider;
        this.mainViewProvider = mainViewProvider;
        this.cardProvider = cardProvider;
        this.appDataProvider = appDataProvider;
    }

    @Override
    public CardAnalytics get() {
        // A throwing provider stops the chain: later providers are not asked and the module is not
        // called.
        return provideTopOutageAnalytic(module, topOutageEventProvider.get(), topOutageResultProvider.get(),
                mainViewProvider.get(), cardProvider.get(), appDataProvider.get());
    }

    public static TopOutageAnalyticFactory create(TopOutageModule module,
                                                  dagger.internal.Provider<TopOutagesAdapter> topOutageEventProvider,
                                                  dagger.internal.Provider<TopOutagePresenter> topOutageResultProvider,
                                                  dagger.internal.Provider<CardsManager> mainViewProvider,
                                                  dagger.internal.Provider<CardsScrollMonitor> cardProvider,
                                                  dagger.internal.Provider<DispatcherProvider> appDataProvider) {
        return new TopOutageAnalyticFactory(module, topOutageEventProvider, topOutageResultProvider, mainViewProvider,
                cardProvider, appDataProvider);
    }

    public static CardAnalytics provideTopOutageAnalytic(TopOutageModule instance, TopOutagesAdapter event,
                                                         TopOutagePresenter result, CardsManager mainView,
                                                         CardsScrollMonitor visibilityListener,
                                                         DispatcherProvider dispatcherProvider) {
        // Returns the module's CardAnalytics as is, or throws NullPointerException if it is null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTopOutageAnalytic(event, result, mainView, visibilityListener, dispatcherProvider));
    }
}

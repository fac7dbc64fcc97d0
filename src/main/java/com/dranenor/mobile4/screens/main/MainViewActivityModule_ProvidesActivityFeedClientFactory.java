/*
 * Builds an ActivityFeedClient by pulling a UserPromptFeed and a PromptViewFactory from its
 * providers, passing them to the module method and null-checking the result with
 * Preconditions.checkNotNullFromProvides. The static method does the same work for callers that
 * already hold both values. Each get() asks both providers again and calls the module again, so
 * sharing one client comes from a wrapper around this factory.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.speedtest.app.userprompt.ActivityFeedClient;
import com.dranenor.speedtest.app.userprompt.UserPromptFeed;
import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainViewActivityModule_ProvidesActivityFeedClientFactory implements Factory {
    private final Provider feedProvider;
    private final MainViewActivityModule module;
    private final Provider viewFactoryProvider;

    /**
     * The order is module, feed, then view factory. Both providers are raw, so swapping them
     * compiles and only fails at the casts in get().
     */
    public MainViewActivityModule_ProvidesActivityFeedClientFactory(MainViewActivityModule mainViewActivityModule, Provider feedProvider, Provider viewFactoryProvider) {
        this.module = mainViewActivityModule;
        this.feedProvider = feedProvider;
        this.viewFactoryProvider = viewFactoryProvider;
    }

    public static MainViewActivityModule_ProvidesActivityFeedClientFactory create(MainViewActivityModule mainViewActivityModule, Provider feedProvider, Provider viewFactoryProvider) {
        return new MainViewActivityModule_ProvidesActivityFeedClientFactory(mainViewActivityModule, feedProvider, viewFactoryProvider);
    }

    public static ActivityFeedClient providesActivityFeedClient(MainViewActivityModule mainViewActivityModule, UserPromptFeed userPromptFeed, PromptViewFactory promptViewFactory) {
        return Preconditions.checkNotNullFromProvides(mainViewActivityModule.providesActivityFeedClient(userPromptFeed, promptViewFactory));
    }

    /**
     * The feed is fetched before the view factory; an exception from either provider stops the
     * client from being built.
     */
    @Override
    public ActivityFeedClient get() {
        return providesActivityFeedClient(this.module, (UserPromptFeed) this.feedProvider.get(), (PromptViewFactory) this.viewFactoryProvider.get());
    }
}

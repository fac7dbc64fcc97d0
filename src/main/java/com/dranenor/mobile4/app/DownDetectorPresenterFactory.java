/*
 * Builds DowndetectorInitializable by calling AppModule.provideDowndetectorScreen with five
 * dependencies, each read from its own raw provider on every get(). The position of each provider
 * in create() decides which cast it meets. ting is the DowndetectorPushNavigator, ting2 the
 * TopOutagesBridge, ting3 the DDSubscriptionReporter, ting4 the DowndetectorFeaturePublisher and
 * ting5 the DowndetectorDisplayLayoutBridge.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionReporter;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorInitializable;
import com.dranenor.mobile4.screens.main.downdetector.navigation.DowndetectorDisplayLayoutBridge;
import com.dranenor.mobile4.screens.main.downdetector.pro.DowndetectorFeaturePublisher;
import com.dranenor.mobile4.screens.main.maininternet.cards.TopOutagesBridge;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorPushNavigator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class DownDetectorPresenterFactory implements Factory<DowndetectorInitializable> {
    private final AppModule module;

    private final Provider ting;

    private final Provider ting2;

    private final Provider ting3;

    private final Provider ting4;

    private final Provider ting5;

    /**
     * The constructor is private, so instances come only through create().
     */
    private DownDetectorPresenterFactory(AppModule module, Provider ting, Provider ting2, Provider ting3, Provider ting4, Provider ting5) {
        this.module = module;
        this.ting = ting;
        this.ting2 = ting2;
        this.ting3 = ting3;
        this.ting4 = ting4;
        this.ting5 = ting5;
    }

    @Override
    public DowndetectorInitializable get() {
        // Providers are read left to right, starting with ting, so if one throws, the later ones
        // are never asked. A provider of the wrong type fails with ClassCastException here, not at
        // create().
        return provideDownDetectorPresenter(module, (DowndetectorPushNavigator) ting.get(), (TopOutagesBridge) ting2.get(), (DDSubscriptionReporter) ting3.get(), (DowndetectorFeaturePublisher) ting4.get(), (DowndetectorDisplayLayoutBridge) ting5.get());
    }

    public static DownDetectorPresenterFactory create(AppModule module, Provider ting, Provider ting2, Provider ting3, Provider ting4, Provider ting5) {
        return new DownDetectorPresenterFactory(module, ting, ting2, ting3, ting4, ting5);
    }

    /**
     * Takes dependencies that are already built and passes them on in the same order. A null
     * result from the module becomes NullPointerException.
     */
    public static DowndetectorInitializable provideDownDetectorPresenter(AppModule module, DowndetectorPushNavigator downdetectorPushNavigator, TopOutagesBridge topOutagesBridge, DDSubscriptionReporter dDSubscriptionReporter, DowndetectorFeaturePublisher downdetectorFeaturePublisher, DowndetectorDisplayLayoutBridge downdetectorDisplayLayoutBridge) {
        return Preconditions.checkNotNullFromProvides(module.provideDowndetectorScreen(downdetectorPushNavigator, topOutagesBridge, dDSubscriptionReporter, downdetectorFeaturePublisher, downdetectorDisplayLayoutBridge));
    }
}

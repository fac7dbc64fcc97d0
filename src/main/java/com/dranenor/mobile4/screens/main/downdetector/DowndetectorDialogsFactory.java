/*
 * Holds a module and four providers. Each get() fetches one value from every provider and hands
 * them to the module's dialog-building method. Creating the factory only stores these inputs, and
 * nothing is fetched until get() runs.
 */
package com.dranenor.mobile4.screens.main.downdetector;

import android.content.Context;

import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogAnalytics;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogs;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorPresenter2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces DowndetectorDialogs through module.provideDialogs (generated form, written by hand for
 * DowndetectorComponent).
 */
public final class DowndetectorDialogsFactory implements Factory<DowndetectorDialogs> {
    private final DowndetectorModule module;
    private final Provider<HomeScreenManager> homeScreenProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DowndetectorDialogAnalytics> analyticsProvider;
    private final Provider<DowndetectorPresenter2> presenterProvider;

    /**
     * Private, so create is the only way to build one. It stores the five inputs without null
     * checks.
     */
    private DowndetectorDialogsFactory(DowndetectorModule module, Provider<HomeScreenManager> homeScreenProvider, Provider<Context> contextProvider, Provider<DowndetectorDialogAnalytics> analyticsProvider, Provider<DowndetectorPresenter2> presenterProvider) {
        this.module = module;
        this.homeScreenProvider = homeScreenProvider;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Every call fetches from all four providers again, left to right as Java evaluates arguments
     * (home screen, context, analytics, presenter), and then calls the module again. Nothing is
     * cached here.
     */
    public DowndetectorDialogs get() {
        return provideDialogs(this.module, this.homeScreenProvider.get(), this.contextProvider.get(), this.analyticsProvider.get(), this.presenterProvider.get());
    }

    public static DowndetectorDialogsFactory create(DowndetectorModule module, Provider<HomeScreenManager> homeScreenProvider, Provider<Context> contextProvider, Provider<DowndetectorDialogAnalytics> analyticsProvider, Provider<DowndetectorPresenter2> presenterProvider) {
        return new DowndetectorDialogsFactory(module, homeScreenProvider, contextProvider, analyticsProvider, presenterProvider);
    }

    /**
     * Static, so a caller that already holds the four instances can build dialogs without
     * providers. If the module returns null, checkNotNullFromProvides throws a
     * NullPointerException instead of passing null on.
     */
    public static DowndetectorDialogs provideDialogs(DowndetectorModule module, HomeScreenManager homeScreenManager, Context context, DowndetectorDialogAnalytics analytics, DowndetectorPresenter2 presenter) {
        return Preconditions.checkNotNullFromProvides(module.provideDialogs(homeScreenManager, context, analytics, presenter));
    }
}

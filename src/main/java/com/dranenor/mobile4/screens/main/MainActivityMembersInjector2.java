/*
 * Fills four fields of a MainActivity: user preferences, a deep-link BehaviorSubject, the app
 * initialization manager and the Downdetector push performance monitor. create() only stores the
 * four providers, and nothing is resolved until injectMembers runs. That method calls get() on
 * each provider once per injection and hands the value to the matching static inject method. Each
 * static method assigns a single field, so callers can also use one directly to set one dependency
 * without any provider.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.mobile4.app.AppInitializationManager;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushPerformanceMonitor;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivityMembersInjector2 implements MembersInjector<MainActivity> {
    private final Provider<UserPrefs> dataProvider;
    private final Provider<io.reactivex.subjects.BehaviorSubject> subjectProvider;
    private final Provider<AppInitializationManager> appProvider;
    private final Provider<DowndetectorPushPerformanceMonitor> downdetectorProvider;

    /**
     * Private, so instances come only from create().
     */
    private MainActivityMembersInjector2(Provider<UserPrefs> dataProvider, Provider<io.reactivex.subjects.BehaviorSubject> subjectProvider, Provider<AppInitializationManager> appProvider, Provider<DowndetectorPushPerformanceMonitor> downdetectorProvider) {
        this.dataProvider = dataProvider;
        this.subjectProvider = subjectProvider;
        this.appProvider = appProvider;
        this.downdetectorProvider = downdetectorProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<UserPrefs> dataProvider, Provider<io.reactivex.subjects.BehaviorSubject> subjectProvider, Provider<AppInitializationManager> appProvider, Provider<DowndetectorPushPerformanceMonitor> downdetectorProvider) {
        return new MainActivityMembersInjector2(dataProvider, subjectProvider, appProvider, downdetectorProvider);
    }

    public static void injectApp(MainActivity instance, AppInitializationManager app) {
        instance.mAppInitializationManager = app;
    }

    public static void injectSubject(MainActivity instance, io.reactivex.subjects.BehaviorSubject subject) {
        instance.mDeepLinkBehaviorSubject = subject;
    }

    public static void injectDowndetector(MainActivity instance, DowndetectorPushPerformanceMonitor downdetector) {
        instance.mDowndetectorPushPerformanceMonitor = downdetector;
    }

    public static void injectData(MainActivity instance, UserPrefs data) {
        instance.mUserPrefs = data;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Order is preferences, subject, initialization manager, monitor; each value is assigned
        // as the provider returns it, with no null check here.
        injectData(instance, this.dataProvider.get());
        injectSubject(instance, this.subjectProvider.get());
        injectApp(instance, this.appProvider.get());
        injectDowndetector(instance, this.downdetectorProvider.get());
    }
}

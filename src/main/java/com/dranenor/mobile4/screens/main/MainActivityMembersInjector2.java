package com.dranenor.mobile4.screens.main;

import com.dranenor.mobile4.app.AppComponent2;
import com.dranenor.mobile4.app.data.AppStateStore;
import com.dranenor.mobile4.screens.main.downdetector.FullTraceController;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills MainActivity's four injected fields. Each provider is read at injection time, on every
 * injectMembers call.
 */
public final class MainActivityMembersInjector2 implements MembersInjector<MainActivity> {
    private final Provider<AppStateStore> dataProvider;
    private final Provider<io.reactivex.subjects.a> subjectProvider;
    private final Provider<AppComponent2> appProvider;
    private final Provider<FullTraceController> downdetectorProvider;

    private MainActivityMembersInjector2(Provider<AppStateStore> dataProvider, Provider<io.reactivex.subjects.a> subjectProvider, Provider<AppComponent2> appProvider, Provider<FullTraceController> downdetectorProvider) {
        this.dataProvider = dataProvider;
        this.subjectProvider = subjectProvider;
        this.appProvider = appProvider;
        this.downdetectorProvider = downdetectorProvider;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static MembersInjector<MainActivity> create(Provider<AppStateStore> dataProvider, Provider<io.reactivex.subjects.a> subjectProvider, Provider<AppComponent2> appProvider, Provider<FullTraceController> downdetectorProvider) {
        return new MainActivityMembersInjector2(dataProvider, subjectProvider, appProvider, downdetectorProvider);
    }

    /**
     * These static setters let a single field be set directly, without going through the
     * providers.
     */
    public static void injectApp(MainActivity instance, AppComponent2 app) {
        instance.app = app;
    }

    public static void injectSubject(MainActivity instance, io.reactivex.subjects.a subject) {
        instance.subject = subject;
    }

    public static void injectDowndetector(MainActivity instance, FullTraceController downdetector) {
        instance.downdetector = downdetector;
    }

    public static void injectData(MainActivity instance, AppStateStore data) {
        instance.data = data;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Fields are set in this order: data, subject, app, downdetector.
        injectData(instance, (AppStateStore)this.dataProvider.get());
        injectSubject(instance, (io.reactivex.subjects.a)this.subjectProvider.get());
        injectApp(instance, (AppComponent2)this.appProvider.get());
        injectDowndetector(instance, (FullTraceController)this.downdetectorProvider.get());
    }
}

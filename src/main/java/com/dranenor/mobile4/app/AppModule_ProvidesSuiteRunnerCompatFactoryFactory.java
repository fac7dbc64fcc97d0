package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.SuiteRunnerCompatFactory;

import dagger.internal.c;
import dagger.internal.e;

/**
 * Holds only the module. Each get() calls it anew, because no result is cached in this class.
 */
public final class AppModule_ProvidesSuiteRunnerCompatFactoryFactory implements c<SuiteRunnerCompatFactory> {
    private final AppModule module;

    public AppModule_ProvidesSuiteRunnerCompatFactoryFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static AppModule_ProvidesSuiteRunnerCompatFactoryFactory create(AppModule appModule) {
        return new AppModule_ProvidesSuiteRunnerCompatFactoryFactory(appModule);
    }

    public static SuiteRunnerCompatFactory providesSuiteRunnerCompatFactory(AppModule appModule) {
        return (SuiteRunnerCompatFactory) e.e(appModule.providesSuiteRunnerCompatFactory());
    }

    /**
     * Any caching of the runner factory must happen in the module or in the caller.
     */
    @Override
    public SuiteRunnerCompatFactory get() {
        return providesSuiteRunnerCompatFactory(this.module);
    }
}

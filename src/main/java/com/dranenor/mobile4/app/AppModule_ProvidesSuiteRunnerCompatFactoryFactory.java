/*
 * Supplies a SuiteRunnerCompatFactory by calling the AppModule, which needs no arguments, on every
 * get(). A null result is rejected before it is returned.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.SuiteRunnerCompatFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSuiteRunnerCompatFactoryFactory implements Factory<SuiteRunnerCompatFactory> {
    private final AppModule module;

    public AppModule_ProvidesSuiteRunnerCompatFactoryFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static AppModule_ProvidesSuiteRunnerCompatFactoryFactory create(AppModule appModule) {
        return new AppModule_ProvidesSuiteRunnerCompatFactoryFactory(appModule);
    }

    public static SuiteRunnerCompatFactory providesSuiteRunnerCompatFactory(AppModule appModule) {
        // A null from the module triggers a NullPointerException from checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(appModule.providesSuiteRunnerCompatFactory());
    }

    @Override
    public SuiteRunnerCompatFactory get() {
        // Each call goes back to the module, because this class keeps no instance of its own.
        return providesSuiteRunnerCompatFactory(this.module);
    }
}

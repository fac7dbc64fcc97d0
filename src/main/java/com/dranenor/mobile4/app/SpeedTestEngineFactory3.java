/*
 * Wires ResultReporter into the graph: get() resolves the SubmitterFactory provider and passes it,
 * with the stored AppModule, to the static provideEngine, which calls
 * AppModule.provideServerListCallback.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ResultSubmitter;
import com.dranenor.speedtestengine.ResultReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ResultReporter from AppModule, built from a ResultSubmitter.SubmitterFactory.
 * Despite its name, engineConfigProvider yields that submitter factory.
 */
public final class SpeedTestEngineFactory3 implements Factory<ResultReporter> {
    private final Provider<ResultSubmitter.SubmitterFactory> engineConfigProvider;
    private final AppModule module;

    private SpeedTestEngineFactory3(AppModule appModule, Provider<ResultSubmitter.SubmitterFactory> engineConfigProvider) {
        this.module = appModule;
        this.engineConfigProvider = engineConfigProvider;
    }

    public static SpeedTestEngineFactory3 create(AppModule appModule, Provider<ResultSubmitter.SubmitterFactory> engineConfigProvider) {
        return new SpeedTestEngineFactory3(appModule, engineConfigProvider);
    }

    public static ResultReporter provideEngine(AppModule appModule, ResultSubmitter.SubmitterFactory submitterFactory) {
        // The module method that builds the ResultReporter is provideServerListCallback; a null
        // return becomes a NullPointerException through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(appModule.provideServerListCallback(submitterFactory));
    }

    @Override
    public ResultReporter get() {
        // The provider is resolved and the module asked again on every call.
        return provideEngine(this.module, this.engineConfigProvider.get());
    }
}

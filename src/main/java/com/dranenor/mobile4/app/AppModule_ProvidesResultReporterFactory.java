/*
 * Supplies a ResultReporter by passing a ResultReporterImpl.IntegrationHelper to
 * AppModule.providesResultReporter. The helper type is what the integration helper factory in this
 * package produces. The helper is taken from its Provider on every get(), and a null result
 * becomes a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ResultReporter;
import com.dranenor.speedtestengine.ResultReporterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesResultReporterFactory implements Factory<ResultReporter> {
    private final Provider<ResultReporterImpl.IntegrationHelper> integrationHelperProvider;
    private final AppModule module;

    /**
     * Only the reference is stored. The helper Provider is not touched until get() runs.
     */
    public AppModule_ProvidesResultReporterFactory(AppModule appModule, Provider<ResultReporterImpl.IntegrationHelper> integrationHelperProvider) {
        this.module = appModule;
        this.integrationHelperProvider = integrationHelperProvider;
    }

    public static AppModule_ProvidesResultReporterFactory create(AppModule appModule, Provider<ResultReporterImpl.IntegrationHelper> integrationHelperProvider) {
        return new AppModule_ProvidesResultReporterFactory(appModule, integrationHelperProvider);
    }

    public static ResultReporter providesResultReporter(AppModule appModule, ResultReporterImpl.IntegrationHelper integrationHelper) {
        // A caller holding an IntegrationHelper can build a reporter directly through this method
        // and still gets the non-null check.
        return Preconditions.checkNotNullFromProvides(appModule.providesResultReporter(integrationHelper));
    }

    @Override
    public ResultReporter get() {
        // A new helper is requested on each call, so any reuse of the helper depends on how its
        // Provider is bound.
        return providesResultReporter(this.module, this.integrationHelperProvider.get());
    }
}

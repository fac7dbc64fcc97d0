/*
 * Dagger factory for CrashConsentController. Each get() fetches a ConsentManager and a
 * CrashlyticsDevMetricsLogger from its two providers and passes them, in that order, to
 * AppModule.provideCrashConsentController.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.CrashConsentController;
import com.dranenor.tools.logging.android.CrashlyticsDevMetricsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CrashlyticsMetricsFactory implements Factory<CrashConsentController> {
    private final AppModule module;
    private final Provider<ConsentManager> appProvider;
    private final Provider<CrashlyticsDevMetricsLogger> loggerProvider;

    private CrashlyticsMetricsFactory(AppModule module, Provider<ConsentManager> provider2, Provider<CrashlyticsDevMetricsLogger> provider3) {
        this.module = module;
        this.appProvider = provider2;
        this.loggerProvider = provider3;
    }

    public static CrashlyticsMetricsFactory create(AppModule module, Provider<ConsentManager> provider2, Provider<CrashlyticsDevMetricsLogger> provider3) {
        return new CrashlyticsMetricsFactory(module, provider2, provider3);
    }

    /**
     * The module receives the ConsentManager first and the logger second. checkNotNullFromProvides
     * throws NullPointerException if the module returns null.
     */
    public static CrashConsentController provideMetrics(AppModule output, ConsentManager basicAppNameProvider, CrashlyticsDevMetricsLogger object) {
        return Preconditions.checkNotNullFromProvides(output.provideCrashConsentController(basicAppNameProvider, object));
    }

    @Override
    public CrashConsentController get() {
        // Both providers are invoked on every call, left to right, and nothing here keeps the
        // returned controller.
        return CrashlyticsMetricsFactory.provideMetrics(this.module, this.appProvider.get(), this.loggerProvider.get());
    }
}

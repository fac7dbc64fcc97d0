/*
 * Wraps, in a Factory, the AppModule binding that is built from a ConsentManager. Each get call
 * fetches the ConsentManager from the stored provider and passes it to the static method. That
 * method invokes the module and throws NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.ConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesComScoreFactory implements Factory {
    private final AppModule module;

    private final Provider consentManagerProvider;

    public AppModule_ProvidesComScoreFactory(AppModule module, Provider consentManagerProvider) {
        this.module = module;
        this.consentManagerProvider = consentManagerProvider;
    }

    @Override
    public ComScore get() {
        // The raw provider's value is cast to ConsentManager here; a provider bound to another
        // type fails at this point with ClassCastException.
        return providesComScore(module, (ConsentManager) consentManagerProvider.get());
    }

    public static AppModule_ProvidesComScoreFactory create(AppModule module, Provider consentManagerProvider) {
        return new AppModule_ProvidesComScoreFactory(module, consentManagerProvider);
    }

    /**
     * Callers that already hold a ConsentManager can call this directly and bypass the provider.
     */
    public static ComScore providesComScore(AppModule instance, ConsentManager consentManager) {
        return Preconditions.checkNotNullFromProvides(instance.providesComScore(consentManager));
    }

}

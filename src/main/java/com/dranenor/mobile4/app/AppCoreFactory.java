/*
 * Builds the ConsentManager binding for Dagger by passing the ConsentManagerImpl from appProvider
 * to AppModule.provideUserIdSource. Each get call asks appProvider again and calls the module
 * again, and nothing is cached here.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.privacy.ConsentManagerImpl;
import com.dranenor.speedtest.app.ConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class AppCoreFactory implements Factory<ConsentManager> {
    private final AppModule module;

    private final Provider<ConsentManagerImpl> appProvider;

    private AppCoreFactory(AppModule module, Provider<ConsentManagerImpl> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static AppCoreFactory create(AppModule module,
            Provider<ConsentManagerImpl> appProvider) {
        return new AppCoreFactory(module, appProvider);
    }

    public static ConsentManager provideAppCore(AppModule module, ConsentManagerImpl app) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a ConsentManager from here is never null.
        return Preconditions.checkNotNullFromProvides(module.provideUserIdSource(app));
    }

    @Override
    public ConsentManager get() {
        return provideAppCore(module, appProvider.get());
    }
}

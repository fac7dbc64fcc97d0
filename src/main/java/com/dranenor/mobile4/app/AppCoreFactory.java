package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.SubscriptionSource;
import com.dranenor.speedtest.app.UserIdSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the UserIdSource from AppModule.provideUserIdSource, fed by the SubscriptionSource from
 * appProvider.
 */
@SuppressWarnings("unchecked")
public final class AppCoreFactory implements Factory<UserIdSource> {
    private final AppModule module;

    private final Provider<SubscriptionSource> appProvider;

    private AppCoreFactory(AppModule module, Provider<SubscriptionSource> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static AppCoreFactory create(AppModule module,
            Provider<SubscriptionSource> appProvider) {
        return new AppCoreFactory(module, appProvider);
    }

    public static UserIdSource provideAppCore(AppModule module, SubscriptionSource app) {
        return Preconditions.checkNotNullFromProvides(module.provideUserIdSource(app));
    }

    /**
     * appProvider is resolved on every call.
     */
    @Override
    public UserIdSource get() {
        return provideAppCore(module, appProvider.get());
    }
}

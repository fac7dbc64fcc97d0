/*
 * Supplies a CarrierProvider built by AppModule.provideConsumerMaps from a Context, a
 * PermissionChecker and a ConfigurationHandler. create only stores the providers. get() resolves
 * all three in parameter order and passes them to the static provideConsumerMaps, which rejects a
 * null result with NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtest.consumermapssdk.core.CarrierProvider;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConsumerMapsProviderFactory implements Factory<CarrierProvider> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    /**
     * Supplies PermissionChecker (singular), not the PermissionsChecker type that
     * PermissionsReportProviderFactory injects.
     */
    private final Provider<PermissionChecker> permissionsProvider;
    /**
     * Supplies the ConfigurationHandler, the type SpeedTestConfigProviderFactory produces.
     */
    private final Provider<ConfigurationHandler> configProvider;

    private ConsumerMapsProviderFactory(AppModule module, Provider<Context> contextProvider, Provider<PermissionChecker> permissionsProvider, Provider<ConfigurationHandler> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.permissionsProvider = permissionsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public CarrierProvider get() {
        // The three providers are resolved left to right on every call, so any provider with side
        // effects runs each time.
        return provideConsumerMaps(module, contextProvider.get(), permissionsProvider.get(), configProvider.get());
    }

    public static ConsumerMapsProviderFactory create(AppModule module, Provider<Context> contextProvider, Provider<PermissionChecker> permissionsProvider, Provider<ConfigurationHandler> configProvider) {
        return new ConsumerMapsProviderFactory(module, contextProvider, permissionsProvider, configProvider);
    }

    public static CarrierProvider provideConsumerMaps(AppModule instance, Context context, PermissionChecker permissionChecker, ConfigurationHandler configurationHandler) {
        return Preconditions.checkNotNullFromProvides(instance.provideConsumerMaps(context, permissionChecker, configurationHandler));
    }
}

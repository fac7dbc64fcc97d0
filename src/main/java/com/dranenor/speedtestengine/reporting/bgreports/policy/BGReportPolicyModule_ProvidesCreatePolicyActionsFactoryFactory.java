/*
 * Supplies a CreatePolicyActionsFactory built by BGReportPolicyModule from a report data store and
 * a LocationEndpoint. Each of these is resolved from its provider when get() is called, and a null
 * from the module method is rejected with an exception.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BGReportPolicyModule_ProvidesCreatePolicyActionsFactoryFactory implements Factory<CreatePolicyActionsFactory> {
    private final BGReportPolicyModule module;

    private final Provider<BGReportDataStore> dataStoreProvider;

    /**
     * Yields the LocationEndpoint that is passed to the module method as its second argument.
     */
    private final Provider<LocationEndpoint> locationRequestFactoryProvider;

    public BGReportPolicyModule_ProvidesCreatePolicyActionsFactoryFactory(
            BGReportPolicyModule module, Provider<BGReportDataStore> dataStoreProvider,
            Provider<LocationEndpoint> locationRequestFactoryProvider) {
        this.module = module;
        this.dataStoreProvider = dataStoreProvider;
        this.locationRequestFactoryProvider = locationRequestFactoryProvider;
    }

    @Override
    public CreatePolicyActionsFactory get() {
        // Resolves the data store first, then the endpoint, on every call; no result is cached
        // here.
        return providesCreatePolicyActionsFactory(
                module, dataStoreProvider.get(), locationRequestFactoryProvider.get());
    }

    public static BGReportPolicyModule_ProvidesCreatePolicyActionsFactoryFactory create(
            BGReportPolicyModule module, Provider<BGReportDataStore> dataStoreProvider,
            Provider<LocationEndpoint> locationRequestFactoryProvider) {
        return new BGReportPolicyModule_ProvidesCreatePolicyActionsFactoryFactory(
                module, dataStoreProvider, locationRequestFactoryProvider);
    }

    /**
     * Lets callers supply the dependencies directly; the not-null check on the module's result
     * still applies.
     */
    public static CreatePolicyActionsFactory providesCreatePolicyActionsFactory(
            BGReportPolicyModule instance, BGReportDataStore dataStore,
            LocationEndpoint locationRequestFactory) {
        return Preconditions.checkNotNullFromProvides(
                instance.providesCreatePolicyActionsFactory(dataStore, locationRequestFactory));
    }
}

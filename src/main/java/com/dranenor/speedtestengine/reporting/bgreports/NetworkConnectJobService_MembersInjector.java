/*
 * Injects the dependencies of a NetworkConnectJobService by writing straight into its fields. The
 * app initialization manager is resolved once per injectMembers call and stored as an instance.
 * The other four dependencies are stored as the providers themselves, so the service decides when,
 * and how often, to resolve them. The static inject methods let each field be set on its own, and
 * injectMembers runs all five in a fixed order.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import com.dranenor.mobile4.app.AppInitializationManager;

import dagger.internal.Provider;

public final class NetworkConnectJobService_MembersInjector implements dagger.MembersInjector<NetworkConnectJobService> {
    /**
     * This is the only typed provider. The other four are raw, so what they yield is fixed by the
     * fields they are written to.
     */
    private final Provider<AppInitializationManager> mAppInitializationManagerProvider;

    private final Provider mConfigRefetchSentinelProvider;

    private final Provider mConfigurationManagerProvider;

    private final Provider mReportQueueProcessorProvider;

    private final Provider mBGReportManagerProvider;

    /**
     * Keeps the five providers without calling any of them, so nothing is resolved until
     * injectMembers runs.
     */
    public NetworkConnectJobService_MembersInjector(
            Provider<AppInitializationManager> mAppInitializationManagerProvider,
            Provider mConfigRefetchSentinelProvider,
            Provider mConfigurationManagerProvider,
            Provider mReportQueueProcessorProvider,
            Provider mBGReportManagerProvider) {
        this.mAppInitializationManagerProvider = mAppInitializationManagerProvider;
        this.mConfigRefetchSentinelProvider = mConfigRefetchSentinelProvider;
        this.mConfigurationManagerProvider = mConfigurationManagerProvider;
        this.mReportQueueProcessorProvider = mReportQueueProcessorProvider;
        this.mBGReportManagerProvider = mBGReportManagerProvider;
    }

    /**
     * Static entry point with the same arguments and effect as the constructor.
     */
    public static dagger.MembersInjector<NetworkConnectJobService> create(
            Provider<AppInitializationManager> mAppInitializationManagerProvider,
            Provider mConfigRefetchSentinelProvider,
            Provider mConfigurationManagerProvider,
            Provider mReportQueueProcessorProvider,
            Provider mBGReportManagerProvider) {
        return new NetworkConnectJobService_MembersInjector(
                mAppInitializationManagerProvider,
                mConfigRefetchSentinelProvider,
                mConfigurationManagerProvider,
                mReportQueueProcessorProvider,
                mBGReportManagerProvider);
    }

    @Override
    public void injectMembers(NetworkConnectJobService instance) {
        // get() is called here on every injection, so each injected service receives whatever
        // instance the provider hands out at that moment.
        injectMAppInitializationManager(instance, mAppInitializationManagerProvider.get());
        // Unlike the first dependency, this one and the next three hand over the provider object
        // unresolved, and it is accepted where a javax.inject.Provider is expected.
        injectMConfigRefetchSentinelProvider(instance, mConfigRefetchSentinelProvider);
        injectMConfigurationManagerProvider(instance, mConfigurationManagerProvider);
        injectMReportQueueProcessorProvider(instance, mReportQueueProcessorProvider);
        injectMBGReportManagerProvider(instance, mBGReportManagerProvider);
    }

    public static void injectMAppInitializationManager(
            NetworkConnectJobService instance, AppInitializationManager mAppInitializationManager) {
        // This is a plain field assignment, so the field must be visible from this package, and it
        // is overwritten on each injection.
        instance.mAppInitializationManager = mAppInitializationManager;
    }

    public static void injectMConfigRefetchSentinelProvider(
            NetworkConnectJobService instance,
            javax.inject.Provider mConfigRefetchSentinelProvider) {
        instance.mConfigRefetchSentinelProvider = mConfigRefetchSentinelProvider;
    }

    public static void injectMConfigurationManagerProvider(
            NetworkConnectJobService instance,
            javax.inject.Provider mConfigurationManagerProvider) {
        instance.mConfigurationManagerProvider = mConfigurationManagerProvider;
    }

    public static void injectMReportQueueProcessorProvider(
            NetworkConnectJobService instance,
            javax.inject.Provider mReportQueueProcessorProvider) {
        instance.mReportQueueProcessorProvider = mReportQueueProcessorProvider;
    }

    public static void injectMBGReportManagerProvider(
            NetworkConnectJobService instance,
            javax.inject.Provider mBGReportManagerProvider) {
        instance.mBGReportManagerProvider = mBGReportManagerProvider;
    }
}

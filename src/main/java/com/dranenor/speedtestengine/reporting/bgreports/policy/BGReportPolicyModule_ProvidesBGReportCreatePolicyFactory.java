/*
 * Supplies a BGReportCreatePolicy by resolving a clock and a CreatePolicyActionsFactory and
 * handing them to BGReportPolicyModule's provider method. The module call is wrapped so that a
 * null result is rejected with an exception instead of being handed on.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BGReportPolicyModule_ProvidesBGReportCreatePolicyFactory implements Factory<BGReportCreatePolicy> {
    private final BGReportPolicyModule module;

    private final Provider<Clock> clockProvider;

    private final Provider<CreatePolicyActionsFactory> policyActionsFactoryProvider;

    /**
     * Stores the module and both providers without resolving them.
     */
    public BGReportPolicyModule_ProvidesBGReportCreatePolicyFactory(
            BGReportPolicyModule module, Provider<Clock> clockProvider,
            Provider<CreatePolicyActionsFactory> policyActionsFactoryProvider) {
        this.module = module;
        this.clockProvider = clockProvider;
        this.policyActionsFactoryProvider = policyActionsFactoryProvider;
    }

    @Override
    public BGReportCreatePolicy get() {
        // Both providers are resolved on every get() call, so each call asks the module anew and
        // nothing is cached here.
        return providesBGReportCreatePolicy(
                module, clockProvider.get(), policyActionsFactoryProvider.get());
    }

    public static BGReportPolicyModule_ProvidesBGReportCreatePolicyFactory create(
            BGReportPolicyModule module, Provider<Clock> clockProvider,
            Provider<CreatePolicyActionsFactory> policyActionsFactoryProvider) {
        return new BGReportPolicyModule_ProvidesBGReportCreatePolicyFactory(
                module, clockProvider, policyActionsFactoryProvider);
    }

    /**
     * A static path that skips the providers. It needs a non-null module instance and throws if
     * that module returns null.
     */
    public static BGReportCreatePolicy providesBGReportCreatePolicy(BGReportPolicyModule instance,
            Clock clock, CreatePolicyActionsFactory policyActionsFactory) {
        return Preconditions.checkNotNullFromProvides(
                instance.providesBGReportCreatePolicy(clock, policyActionsFactory));
    }
}

/*
 * Wraps one VpnModule method as an injectable Scheduler source. create records the module and the
 * SchedulerFactory Provider, and get() routes both through the static provideRxScheduler.
 */
package com.dranenor.mobile4.app;

import com.dranenor.framework.rx.SchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.reactivex.Scheduler;

/**
 * Dagger factory whose value comes from VpnModule.provideSerialScheduler, given the SchedulerFactory.
 */
public final class RxSchedulerFactory implements Factory<Scheduler> {
    private final VpnModule module;
    /**
     * Provides the SchedulerFactory passed to providesSerialSchedulerVpn.
     */
    private final Provider<SchedulerFactory> rxSourceProvider;

    private RxSchedulerFactory(VpnModule module, Provider<SchedulerFactory> rxSourceProvider) {
        this.module = module;
        this.rxSourceProvider = rxSourceProvider;
    }

    /**
     * The SchedulerFactory is resolved and the module called on every get().
     */
    @Override public Scheduler get() {
        return provideRxScheduler(module, rxSourceProvider.get());
    }

    public static RxSchedulerFactory create(VpnModule module,
                                            Provider<SchedulerFactory> rxSourceProvider) {
        return new RxSchedulerFactory(module, rxSourceProvider);
    }

    /**
     * A null Scheduler from the module raises a NullPointerException instead of being returned.
     */
    public static Scheduler provideRxScheduler(VpnModule instance, SchedulerFactory rxSource) {
        return Preconditions.checkNotNullFromProvides(instance.providesSerialSchedulerVpn(rxSource));
    }
}

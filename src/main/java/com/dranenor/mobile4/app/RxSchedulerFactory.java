package com.dranenor.mobile4.app;

import com.dranenor.framework.rx.RxSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.reactivex.A;

/**
 * Dagger factory whose value comes from VpnModule.provideSerialScheduler, given the RxSource.
 */
public final class RxSchedulerFactory implements Factory<A> {
    private final VpnModule module;
    private final Provider<RxSource> rxSourceProvider;

    private RxSchedulerFactory(VpnModule module, Provider<RxSource> rxSourceProvider) {
        this.module = module;
        this.rxSourceProvider = rxSourceProvider;
    }

    /**
     * The RxSource is resolved and the module called on every get().
     */
    @Override public A get() {
        return provideRxScheduler(module, rxSourceProvider.get());
    }

    public static RxSchedulerFactory create(VpnModule module,
                                            Provider<RxSource> rxSourceProvider) {
        return new RxSchedulerFactory(module, rxSourceProvider);
    }

    /**
     * A null module result throws NullPointerException.
     */
    public static A provideRxScheduler(VpnModule instance, RxSource rxSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideSerialScheduler(rxSource));
    }
}

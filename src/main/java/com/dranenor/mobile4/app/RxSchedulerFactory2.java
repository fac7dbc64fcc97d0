/*
 * Supplies SchedulerFactory from AppModule.providesSchedulerFactory, which takes no arguments, so
 * the factory holds only the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.framework.rx.SchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxSchedulerFactory2 implements Factory<SchedulerFactory> {
    private final AppModule module;

    private RxSchedulerFactory2(AppModule module) {
        this.module = module;
    }

    @Override
    public SchedulerFactory get() {
        return provideRxScheduler(module);
    }

    public static RxSchedulerFactory2 create(AppModule module) {
        return new RxSchedulerFactory2(module);
    }

    /**
     * Called on each get(). A null result from the module throws NullPointerException.
     */
    public static SchedulerFactory provideRxScheduler(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.providesSchedulerFactory());
    }
}

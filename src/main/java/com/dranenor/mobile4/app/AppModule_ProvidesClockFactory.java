/*
 * Exposes AppModule's Clock as a Factory with no dependencies. get calls the module through the
 * static method on every request, and a null result raises NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.utils.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesClockFactory implements Factory {
    private final AppModule module;

    public AppModule_ProvidesClockFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Clock get() {
        return providesClock(module);
    }

    public static AppModule_ProvidesClockFactory create(AppModule module) {
        return new AppModule_ProvidesClockFactory(module);
    }

    public static Clock providesClock(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesClock());
    }

}

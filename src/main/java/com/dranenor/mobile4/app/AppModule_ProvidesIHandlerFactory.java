/*
 * Wraps AppModule.providesIHandler as a Dagger factory that needs no other dependency; each get()
 * calls the module method again and fails with NullPointerException if it returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.framework.IHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesIHandlerFactory implements Factory {
    /**
     * This is the only state the factory keeps, so get() can call back into the same module
     * instance.
     */
    private final AppModule module;

    public AppModule_ProvidesIHandlerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesIHandlerFactory create(AppModule module) {
        return new AppModule_ProvidesIHandlerFactory(module);
    }

    public static IHandler providesIHandler(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesIHandler());
    }

    @Override
    public IHandler get() {
        return providesIHandler(module);
    }
}

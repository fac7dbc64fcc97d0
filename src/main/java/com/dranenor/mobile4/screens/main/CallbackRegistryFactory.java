/*
 * Dagger-style factory for the lifecycle listener registry. get forwards to the static
 * provideInstance. That method asks MainModule.provideCallbackRegistry, which builds a new
 * LifecycleListeners on every call, and rejects a null result.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.framework.Lifecycle;
import com.dranenor.framework.LifecycleListeners;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallbackRegistryFactory implements Factory {
    private final MainModule module;

    private CallbackRegistryFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public LifecycleListeners<Lifecycle> get() {
        return provideInstance(module);
    }

    public static CallbackRegistryFactory create(MainModule module) {
        return new CallbackRegistryFactory(module);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null. Because
     * the module builds a fresh registry each time, two get calls yield two separate registries.
     */
    public static LifecycleListeners<Lifecycle> provideInstance(MainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideCallbackRegistry());
    }
}

package com.dranenor.framework;

import android.content.Context;

/**
 * Looks services up by key in the service registry of a context's application.
 */
public final class ServiceLocator {

    private final FrameworkEvents registry;

    public ServiceLocator(FrameworkEvents registry) {
        this.registry = registry;
    }

    public static ServiceLocator from(Context context) {
        return new ServiceLocator(ServiceRegistryHolder.from(context));
    }

    public static ServiceLocator get(Context context) {
        return from(context);
    }

    /** The service registered under {@code key}, or null. */
    public Object get(String key) {
        return registry.getService(key);
    }

    public Object lookup(String key) {
        return get(key);
    }
}

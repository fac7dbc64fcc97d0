package com.dranenor.framework;

import android.content.Context;

/**
 * Finds the app's service registry from any context: the application implements
 * {@link ServiceRegistryProvider}.
 */
public final class ServiceRegistryHolder {

    /** Implemented by the application that holds the service registry. */
    public interface ServiceRegistryProvider {
        FrameworkEvents getServiceRegistry();
    }

    private ServiceRegistryHolder() {
    }

    /** The registry of the application {@code context} belongs to. */
    public static FrameworkEvents from(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof ServiceRegistryProvider)) {
            throw new IllegalStateException("The application holds no service registry: " + app);
        }
        return ((ServiceRegistryProvider) app).getServiceRegistry();
    }
}

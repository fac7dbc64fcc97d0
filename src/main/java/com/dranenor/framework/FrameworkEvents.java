package com.dranenor.framework;

/**
 * The app's service registry: services looked up by their registry key
 * (for example "serviceRegistry.FontManager").
 */
public interface FrameworkEvents {
    /** The service registered under {@code serviceName}, or null when there is none. */
    <T> T getService(String serviceName);
}

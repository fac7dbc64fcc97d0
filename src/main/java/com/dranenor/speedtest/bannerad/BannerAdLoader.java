package com.dranenor.speedtest.bannerad;

import com.dranenor.framework.ConfigurationListener;

/**
 * Whether a banner ad may load now (the app graph provides it as its banner ad manager); listeners
 * are told, with it, each time that is marked.
 */
public interface BannerAdLoader
{
    boolean isAvailable();

    /** Starts following the engine's test events. */
    void start();

    void addListener(ConfigurationListener<BannerAdLoader> listener);

    boolean removeListener(ConfigurationListener<BannerAdLoader> listener);
}

package com.dranenor.speedtest.app;

import com.dranenor.framework.ConfigurationListener;

/**
 * Whether the engine's native libraries are loaded (NativeLibraryLoader); listeners are told once
 * loading ends, with this state, loaded or not.
 */
public interface NativeLibState {
    boolean isLoaded();

    void addListener(ConfigurationListener<NativeLibState> listener);
}

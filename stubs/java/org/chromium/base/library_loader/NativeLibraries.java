package org.chromium.base.library_loader;

/**
 * Stand-in for Chromium's generated NativeLibraries: the list of native libraries the app loads at
 * start. The native speed test suite is replaced by Java code in stubs/ (sharedsuite.internal), so
 * there is no library to load and the list is empty.
 */
public final class NativeLibraries {
    public static final String[] LIBRARIES = {};

    private NativeLibraries() {
    }
}

package org.chromium.base.library_loader;

import android.content.Context;

/**
 * Stand-in for Chromium's LibraryLoaderHelper, the fallback that unpacks a library from the APK
 * when System.loadLibrary fails. There is no native library in this build (NativeLibraries lists
 * none), so there is nothing to unpack: the fallback reports failure and has no files to delete.
 */
public final class LibraryLoaderHelper {
    private LibraryLoaderHelper() {
    }

    public static boolean tryLoadLibraryUsingWorkaround(Context context, String library) {
        return false;
    }

    public static void deleteWorkaroundLibrariesSynchronously(Context context) {
    }
}

package com.dranenor.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers under the names these callers use; see {@link Closeables}.
 */
public final class IOUtils {

    private IOUtils() {
    }

    public static void safeClose(Closeable closeable) {
        Closeables.closeQuietly(closeable);
    }

    public static long transferStream(InputStream in, OutputStream out) throws IOException {
        return Closeables.copy(in, out);
    }
}

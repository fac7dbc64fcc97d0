package com.dranenor.zwanooutils;

import java.io.InputStream;

/**
 * Receives the raw response body of an {@link HttpAsyncTask} on the background thread; it must be
 * read before the call returns, because the connection is shut down right after.
 */
public interface HttpAsyncTaskStreamDelegate {

    void onHttpAsyncTaskStreamReady(HttpAsyncTask task, InputStream body);
}

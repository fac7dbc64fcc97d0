package com.dranenor.zwanooutils;

/**
 * Told how an {@link HttpAsyncTask} ended, on the thread its onPostExecute runs on: success (with
 * the body read as text) or failure (with the caught exception), then always complete.
 */
public interface HttpAsyncTaskDelegate {

    void onHttpAsyncTaskSuccess(HttpAsyncTask task, String response);

    void onHttpAsyncTaskFail(HttpAsyncTask task, Throwable caughtThrowable);

    void onHttpAsyncTaskComplete(HttpAsyncTask task);
}

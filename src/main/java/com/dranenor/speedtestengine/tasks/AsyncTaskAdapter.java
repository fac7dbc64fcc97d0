/*
 * Wraps an Android AsyncTask so its lifecycle hooks go to a callback that can be swapped, and
 * starts it on a given executor through a reflectively found executeOnExecutor method. execute
 * resolves that method once into a static field shared by every adapter, then invokes it on the
 * single inner Worker. Each Worker hook reads the volatile callback at call time and does nothing
 * when it is null. cancel, isCancelled and publishProgress delegate to that same Worker.
 */
package com.dranenor.speedtestengine.tasks;

import android.os.AsyncTask;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class AsyncTaskAdapter<Params, Progress, Result> {
  /**
   * Shared by all adapters; volatile so a lookup on one thread is seen on others, and racing first
   * lookups just store the same method.
   */
  private static volatile Method mExecuteMethod;
  private static final String API11_EXECUTE = "executeOnExecutor";
  private static final String PRE_API11_EXECUTE = "execute";

  private final ExecutorService mExecutorService;
  private final Worker mWorker;
  private volatile AsyncTaskAdapterCallback<Params, Progress, Result> mCallback;

  /**
   * With no callback set, doInBackground returns null and the other hooks do nothing.
   */
  private class Worker extends AsyncTask<Params, Progress, Result> {
    @Override
    protected Result doInBackground(Params... params) {
      if (getCallback() != null) {
        return getCallback().doInBackground(params);
      } else {
        return null;
      }
    }

    @Override
    protected void onCancelled() {
      if (getCallback() != null) {
        getCallback().onCancelled();
      }
    }

    @Override
    protected void onPostExecute(Result result) {
      if (getCallback() != null) {
        getCallback().onPostExecute(result);
      }
    }

    @Override
    protected void onPreExecute() {
      if (getCallback() != null) {
        getCallback().onPreExecute();
      }
    }

    @Override
    protected void onProgressUpdate(Progress... values) {
      if (getCallback() != null) {
        getCallback().onProgressUpdate(values);
      }
    }

    /**
     * AsyncTask.publishProgress is protected, so this exposes it to the adapter.
     */
    public void publishProgressPublic(Progress... values) {
      this.publishProgress(values);
    }
  }

  public AsyncTaskAdapter(ExecutorService executorService) {
    mExecutorService = executorService;
    mWorker = new Worker();
  }

  public boolean cancel(boolean mayInterruptIfRunning) {
    return mWorker.cancel(mayInterruptIfRunning);
  }

  public void execute(Params... params) {
    ensureExecuteMethod();

    Object[] exparams;
    boolean isPreApi11 = false;

    if (mExecuteMethod.getName().equals(PRE_API11_EXECUTE)) {
      exparams = new Object[]{params};
      isPreApi11 = true;
    } else {
      // executeOnExecutor takes the executor plus the varargs as one Object[], so params is passed
      // whole as the second argument.
      exparams = new Object[]{mExecutorService, params};
    }

    try {
      // An exception thrown by the start itself, such as executing the same Worker twice, arrives
      // wrapped as InvocationTargetException.
      mExecuteMethod.invoke(mWorker, exparams);
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Failed to execute. Is pre 11: " + isPreApi11, e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException("Failed to execute. Is pre 11: " + isPreApi11, e);
    }
  }

  public boolean isCancelled() {
    return mWorker.isCancelled();
  }

  public void publishProgress(Progress... values) {
    mWorker.publishProgressPublic(values);
  }

  public void setCallback(AsyncTaskAdapterCallback<Params, Progress, Result> callback) {
    mCallback = callback;
  }

  private void ensureExecuteMethod() {
    if (mExecuteMethod != null) {
      return;
    }

    try {
      mExecuteMethod =
          mWorker.getClass()
              .getMethod(API11_EXECUTE, new Class<?>[]{Executor.class, Object[].class});
    } catch (NoSuchMethodException e) {
      // Nothing is cached on failure, so each later execute repeats the lookup.
      throw new RuntimeException("No execute method found", e);
    }
  }

  private AsyncTaskAdapterCallback<Params, Progress, Result> getCallback() {
    return mCallback;
  }
}

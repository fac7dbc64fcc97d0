/*
 * Loads the app's native libraries once on a background thread and tells registered listeners when
 * the attempt has finished. loadLibraries starts a LoadTask whose AsyncTask runs a LoaderAlgorithm
 * off the main thread. The algorithm first tries a standard System.loadLibrary pass and, if
 * linking fails, a second pass through LibraryLoaderHelper. On completion the task calls back into
 * onLoadComplete, which records the outcome under the object's lock and hands queued listeners to
 * the main executor. Listeners that ask after completion are also notified asynchronously; they
 * must check isLoadSuccess, because the notice is sent on failure too.
 */
package com.dranenor.speedtest.app;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.framework.EventListener;
import com.dranenor.framework.concurrent.ExecutorFactory;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.tools.logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.chromium.base.library_loader.LibraryLoaderHelper;
import org.chromium.base.library_loader.NativeLibraries;

/**
 * Asynchronously loads the native libraries and notifies when done
 * (the older generation of the built NativeLibraryLoaderImpl)
 */
public class NativeLibraryLoader2 implements NativeLibraryLoader {

    static final String TAG = "NativeLibraryLoader";
    private final Context context;
    private final SettingsDb settings;
    /**
     * Set by the first loadLibraries call, so later calls start no second task.
     */
    private boolean initialized = false;
    /**
     * Means the attempt has finished, not that it succeeded; loadSucceeded carries the outcome.
     */
    private boolean loaded = false;
    private boolean loadSucceeded = false;
    /**
     * Null until the first listener is queued, and null again once onLoadComplete takes the list,
     * so each queued listener is notified once.
     */
    private ArrayList<EventListener<NativeLibraryLoader>> pendingListeners;
    /**
     * Held as a field so that every LoadTask reports back to this loader through
     * forwardLoadComplete.
     */
    private final ConfigurationListener<LoadTask> loadCallback = new ConfigurationListener<LoadTask>() {
        @Override
        public void onConfigured(LoadTask arg) {
            forwardLoadComplete(NativeLibraryLoader2.this, arg);
        }
    };

    /**
     * This only does the loading, it doesn't notify any configured listeners
     */
    protected static class LoadTask {

        private final LoaderAlgorithm algorithm;
        private final ConfigurationListener<LoadTask> callback;
        protected boolean loaded = false;

        public LoadTask(LoaderAlgorithm algorithm, ConfigurationListener<LoadTask> callback) {
            this.algorithm = algorithm;
            this.callback = callback;
        }

        private final AsyncTask<Void, Void, Boolean> asyncLoad = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    // Any Exception from the load becomes a false result, so onPostExecute still
                    // runs and listeners still learn that loading has finished.
                    return runLoad();
                } catch (Exception e) {
                    // Unexpected exception loading library
                    Log.w(TAG, "Failed loading libraries", e);
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean success) {
                // A null result and a false result both count as not loaded.
                if (success != null && success == true) {
                    loaded = true;
                } else {
                    loaded = false;
                }
                // Runs on the main thread after the background work, so the callback sees the
                // final loaded value.
                callback.onConfigured(LoadTask.this);
            }
        };

        private boolean runLoad() {
            return loadLibraries();
        }

        private boolean loadLibraries() {
            return algorithm.loadLibraries();
        }

        public void start() {
            // An AsyncTask instance can execute only once, so start must be called at most once
            // per LoadTask.
            asyncLoad.execute();
        }

        public boolean isLoaded() {
            return loaded;
        }

    }

    protected static class LoaderAlgorithm {

        static final String ERROR_KEY = "libraryLoadError";
        static final String DETECTED_STATE = "detected";
        static final String FIXED_STATE = "fixed";
        static final String WORKAROUND_FAIL_STATE = "workaroundFail";
        public static final String WORKAROUND_VERSION_KEY = "LoaderAlgo.workaroundAppVersion:String";
        private final Context context;
        private final SettingsDb settings;

        LoaderAlgorithm(Context context, SettingsDb settings) {
            this.context = context;
            this.settings = settings;
        }

        private void storeVersion(AppVersion appVersion) {
            settings.putString(WORKAROUND_VERSION_KEY, appVersion.getVersion());
        }

        private String getStoredVersion() {
            return settings.getString(WORKAROUND_VERSION_KEY, null);
        }

        /**
         * A missing stored version counts as changed, so the first fallback after install applies
         * the workaround.
         */
        private boolean isVersionChanged(AppVersion currentVersion) {
            String storedVersion = getStoredVersion();
            if (storedVersion == null) {
                return true;
            }
            return !currentVersion.getVersion().equals(storedVersion);
        }

        private boolean applyWorkaroundIfNeeded(AppVersion currentVersion) {
            if (!isVersionChanged(currentVersion)) {
                return false;
            }
            // We don't need to store the version yet, it is stored when loading succeeds in the
            // tryWorkaroundLoad() method.

            applyWorkaround();

            return true;
        }

        /**
         * Non-private helpers like this one can be overridden in a subclass to replace version
         * lookup, file deletion and loading.
         */
        AppVersion currentVersion() {
            return new AppVersionManager(context).getCurrentVersion();
        }

        void applyWorkaround() {
            LibraryLoaderHelper.deleteWorkaroundLibrariesSynchronously(context);
        }

        boolean tryLoad(String lib) {
            return LibraryLoaderHelper.tryLoadLibraryUsingWorkaround(context, lib);
        }

        void loadLibrary(String lib) {
            System.loadLibrary(lib);
        }

        // Loading strategy:
        //
        //     1. Try loading the libraries the standard way
        //     2. If that fails, apply the workaround when the app version changed since it was
        //        last stored, then load the libraries through the workaround
        //     3. Store the new version if the workaround was applied and loading succeeded

        public boolean loadLibraries() {
            // First, let's try regular loading. If that works, then we're good!
            if (tryStandardLoad()) {
                return true;
            }

            // Apparently not, so try the workaround.
            return tryWorkaroundLoad();
        }

        private boolean tryStandardLoad() {
            // The pass stops at the first UnsatisfiedLinkError; libraries loaded before it stay
            // loaded and are tried again in the fallback pass.
            try {
                // Load the library files one at a time
                for (String lib : NativeLibraries.LIBRARIES) {
                    loadLibrary(lib);
                }
                return true;
            } catch (UnsatisfiedLinkError ule) {

                // Only UnsatisfiedLinkError leads to the fallback; other Exceptions propagate out
                // of loadLibraries to doInBackground.
                Log.w(TAG, "Failed to load libraries from standard location");
                Logger.logMessage(TAG, LogUtils.joinObjects(":", ERROR_KEY, DETECTED_STATE));
                return false;
            }
        }

        private boolean tryWorkaroundLoad() {

            // Check if app version changed and, if so, apply the workaround
            // If version changed, then we need to later store the new version
            AppVersion appVersion = currentVersion();
            // True only when the workaround files were deleted here, and it decides below whether
            // to record the version.
            boolean versionChanged = applyWorkaroundIfNeeded(appVersion);

            // Try again to load the libraries with the workaround
            try {
                for (String lib : NativeLibraries.LIBRARIES) {
                    // A false return for any library ends the pass with false, and the remaining
                    // libraries are not attempted.
                    if (!tryLoad(lib)) {
                        Logger.logFailure(TAG, LogUtils.joinObjects(":", ERROR_KEY, WORKAROUND_FAIL_STATE));
                        return false;
                    }
                }
            } catch (Throwable t) {
                // Unexpected throwables are also logged as a workaround failure, then rethrown so
                // the caller sees the original error.
                Logger.logFailure(TAG, LogUtils.joinObjects(":", ERROR_KEY, WORKAROUND_FAIL_STATE));
                throw t;
            }

            Logger.logMessage(TAG, LogUtils.joinObjects(":", ERROR_KEY, FIXED_STATE));

            // Now, let's store the new app version if the workaround was applied
            if (versionChanged) {
                // Because the version is recorded only after every library has loaded, a failed
                // workaround leaves it unrecorded, and the next fallback deletes the workaround
                // files again.
                storeVersion(appVersion);
            }

            return true;
        }
    }

    public NativeLibraryLoader2(Context context, SettingsDb settings) {
        this.context = context;
        this.settings = settings;
    }

    static void forwardLoadComplete(NativeLibraryLoader2 caller, LoadTask task) {
        caller.onLoadComplete(task);
    }

    /**
     * Each listener receives this loader as its event argument.
     */
    private void notifyListeners(List<EventListener<NativeLibraryLoader>> listeners) {
        for (EventListener l : listeners) {
            //noinspection unchecked
            l.onEvent(NativeLibraryLoader2.this);
        }
    }

    private void notifyListenersAsync(List<EventListener<NativeLibraryLoader>> listeners) {
        ExecutorFactory.mainExecutor().execute(() -> notifyListeners(listeners));
    }

    private void onLoadComplete(LoadTask task) {
        ArrayList<EventListener<NativeLibraryLoader>> pendingListeners;
        // The queue is read and cleared inside the lock and notified outside it, so a listener
        // added concurrently is either in this list or sees loaded as true.
        synchronized (NativeLibraryLoader2.this) {
            loaded = true;
            loadSucceeded = task.isLoaded();
            pendingListeners = this.pendingListeners;
            this.pendingListeners = null;
        }
        if (pendingListeners != null) {
            notifyListenersAsync(pendingListeners);
        }
    }

    @Override
    public void loadLibraries() {
        synchronized (this) {
            if (initialized) {
                return;
            }
            initialized = true;
        }
        createLoadTask(loadCallback).start();
    }

    @Override
    public void requestLoadedNotice(EventListener<NativeLibraryLoader> cb) {
        boolean notifyImmediately = false;
        // The check and the enqueue share the lock with onLoadComplete, so no listener can be
        // added after the queue is taken and then missed.
        synchronized (this) {
            if (loaded) {
                notifyImmediately = true;
            } else {
                if (pendingListeners == null) {
                    pendingListeners = new ArrayList<>();
                }
                pendingListeners.add(cb);
            }
        }
        if (notifyImmediately) {
            // Even when loading has already finished, the notice is posted to the main executor
            // instead of being called on the caller's stack.
            notifyListenersAsync(Arrays.asList(cb));
        }
    }

    @Override
    public synchronized boolean isLoadSuccess() {
        return loadSucceeded;
    }

    LoaderAlgorithm createAlgorithm() {
        return new LoaderAlgorithm(context, settings);
    }

    /**
     * Package-private factory, so a subclass can supply its own LoadTask or algorithm.
     */
    LoadTask createLoadTask(ConfigurationListener<LoadTask> loadCallback) {
        LoaderAlgorithm algo = createAlgorithm();
        return new LoadTask(algo, loadCallback);
    }
}

/*
 * Loads the app's native libraries once, off the main thread, and tells waiting callers when
 * loading has finished. loadLibraries starts a single NLLWorker, whose AsyncTask runs LoaderAlgo.
 * LoaderAlgo first calls System.loadLibrary for each entry of NativeLibraries.LIBRARIES and, if
 * that throws UnsatisfiedLinkError, falls back to the Chromium LibraryLoaderHelper workaround. The
 * worker reports through mWorkerListener, which records the result under the instance lock and
 * passes the waiting callbacks to the main-thread executor. Callbacks registered after completion
 * are also delivered on the main thread, so clients see one threading behavior either way.
 */
package com.dranenor.speedtest.app;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dranenor.framework.EventListener;
import com.dranenor.framework.concurrent.O2Executors;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.tools.logging.O2DevMetrics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.chromium.base.library_loader.LibraryLoaderHelper;
import org.chromium.base.library_loader.NativeLibraries;

public class NativeLibraryLoaderImpl implements NativeLibraryLoader {
    static final String TAG = "NativeLibraryLoader";

    protected static class LoaderAlgo {
        /**
         * Settings key holding the app version for which the workaround libraries were last
         * recorded. It is compared with the running version to decide whether those libraries are
         * stale.
         */
        public static final String KEY_PREF_WORKAROUND_APP_VERSION = "LoaderAlgo.workaroundAppVersion:String";

        /**
         * Each metric message is MSG_PREFIX joined to one of the labels by ':'. This gives three
         * outcomes: system load failed, workaround succeeded, and workaround failed.
         */
        static final String MSG_PREFIX = "libraryLoadError";
        static final String GA_LABEL_DETECTED = "detected";
        static final String GA_LABEL_WORKAROUND_OK = "fixed";
        static final String GA_LABEL_WORKAROUND_FAIL = "workaroundFail";

        private final Context mContext;
        private final SettingsDb mSettings;

        LoaderAlgo(Context context, SettingsDb settings) {
            super();
            mContext = context;
            mSettings = settings;
        }

        /**
         * Thin package-visible wrappers like this one let subclasses replace the System and
         * LibraryLoaderHelper calls.
         */
        void system_load(String library) {
            System.loadLibrary(library);
        }

        private boolean loadSystemLibs() {
            // Stops at the first library that fails. Libraries already loaded stay loaded, and the
            // workaround then walks the full list again from the start.
            try {
                for (String library : NativeLibraries.LIBRARIES) {
                    system_load(library);
                }
            } catch (UnsatisfiedLinkError e) {
                Log.w(TAG, "Failed to load libraries from standard location");
                O2DevMetrics.info(
                        TAG,
                        LogUtils.joinObjects(
                                ":",
                                MSG_PREFIX,
                                GA_LABEL_DETECTED));
                return false;
            }

            return true;
        }

        /**
         * The version string from AppVersionManager's extended version is what gets stored in
         * settings and compared against.
         */
        AppVersion getCurrentAppVersion() {
            final AppVersionManager versionManager = new AppVersionManager(mContext);
            return new AppVersion(versionManager.getAppVersionExtended().getVersion());
        }

        private String getLastWorkaroundVersion() {
            return mSettings.getSettingString(KEY_PREF_WORKAROUND_APP_VERSION, null);
        }

        void libraryLoaderHelper_deleteWorkaroundLibrariesSynchronously() {
            LibraryLoaderHelper.deleteWorkaroundLibrariesSynchronously(mContext);
        }

        boolean libraryLoaderHelper_tryLoadLibraryUsingWorkaround(String library) {
            return LibraryLoaderHelper.tryLoadLibraryUsingWorkaround(mContext, library);
        }

        /**
         * Deletes the workaround libraries if they were recorded for another app version
         * or none was recorded.
         *
         * @param currentVersion
         * @return true if the workaround libraries were deleted
         */
        private boolean cleanupStaleWorkaroundLibs(AppVersion currentVersion) {
            if (!isWorkaroundVersionStale(currentVersion)) {
                return false;
            }
            libraryLoaderHelper_deleteWorkaroundLibrariesSynchronously();
            return true;
        }

        /**
         * Example: a stored "5.1" with a current "5.2" is stale. No stored value also counts as
         * stale, so the first use of the workaround always deletes before loading.
         */
        private boolean isWorkaroundVersionStale(AppVersion currentVersion) {
            final String lastWorkaroundVersion = getLastWorkaroundVersion();
            if (lastWorkaroundVersion == null) {
                return true;
            }
            return !currentVersion.getVersion().equals(lastWorkaroundVersion);
        }

        private void recordWorkaroundAppVersion(AppVersion version) {
            mSettings.setSettingString(
                    KEY_PREF_WORKAROUND_APP_VERSION, version.getVersion());
        }

        /**
         * Try to load the libraries using the workaround.
         *
         * @return true on success, false otherwise
         */
        private boolean loadWorkaroundLibs() {
            // Cleanup runs before any load, so libraries left by another version are removed
            // before the helper loads. Its result also decides whether the version is recorded
            // afterwards.
            final AppVersion currentVersion = getCurrentAppVersion();
            final boolean workaroundShouldBeRemovedAndRecreated = (
                    cleanupStaleWorkaroundLibs(currentVersion));

            boolean loaded = true;
            // The loop stops at the first library the helper reports as not loaded, and later ones
            // are not tried.
            try {
                for (String library : NativeLibraries.LIBRARIES) {
                    if (!libraryLoaderHelper_tryLoadLibraryUsingWorkaround(library)) {
                        loaded = false;
                        break;
                    }
                }
            } catch (Throwable e) {
                O2DevMetrics.watch(
                        TAG,
                        LogUtils.joinObjects(
                                ":",
                                MSG_PREFIX,
                                GA_LABEL_WORKAROUND_FAIL));
                throw e;
            }

            if (!loaded) {
                O2DevMetrics.watch(
                        TAG,
                        LogUtils.joinObjects(
                                ":",
                                MSG_PREFIX,
                                GA_LABEL_WORKAROUND_FAIL));
                return false;
            }

            O2DevMetrics.info(
                    TAG,
                    LogUtils.joinObjects(
                            ":",
                            MSG_PREFIX,
                            GA_LABEL_WORKAROUND_OK));

            // The version is written only after a successful load that followed a cleanup. Trace:
            // with 5.1 stored and 5.2 running, cleanup deletes, all libraries load, and 5.2 is
            // recorded; on the next start with 5.2, nothing is deleted or written. After a failed
            // load nothing is recorded, so the next attempt deletes again.
            if (workaroundShouldBeRemovedAndRecreated) {
                recordWorkaroundAppVersion(currentVersion);
            }

            return true;
        }

        /**
         * Returns true if either path loaded every library; the workaround is tried only after the
         * standard load failed.
         */
        public boolean loadLibraries() {
            if (loadSystemLibs()) {
                return true;
            } else {
                return loadWorkaroundLibs();
            }
        }
    }

    /**
     * Runs one LoaderAlgo pass on an AsyncTask and reports to its listener. An AsyncTask instance
     * can be executed only once, so each worker serves a single load.
     */
    protected static class NLLWorker {
        /**
         * Written in onPostExecute, which AsyncTask runs on the main thread, and read by the
         * listener called right after.
         */
        protected boolean mIsSuccess = false;
        private final AsyncTask<Void, Void, Boolean> mAsyncTask =
                new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        // An Exception is logged and turned into a FALSE result, so the listener
                        // is still called.
                        try {
                            return doInBackgroundUnsafe();
                        } catch (Exception e) {
                            Log.w(TAG, "Failed loading libraries", e);
                        }

                        return Boolean.FALSE;
                    }

                    @Override
                    protected void onPostExecute(Boolean success) {
                        // A null or false result marks failure; only TRUE marks success.
                        if ((success != null)
                                && (success == Boolean.TRUE)) {
                            mIsSuccess = true;
                        } else {
                            mIsSuccess = false;
                        }
                        // The listener is called after mIsSuccess is set, so isSuccess is already
                        // valid inside the callback.
                        mListener.onEvent(NLLWorker.this);
                    }
                };
        private final LoaderAlgo mLoaderAlgo;
        private final EventListener<NLLWorker> mListener;

        public NLLWorker(LoaderAlgo loaderAlgo, EventListener<NLLWorker> listener) {
            mLoaderAlgo = loaderAlgo;
            mListener = listener;
        }

        public boolean isSuccess() {
            return mIsSuccess;
        }

        private boolean doInBackgroundUnsafe() {
            return mLoaderAlgo.loadLibraries();
        }

        public void execute() {
            mAsyncTask.execute();
        }
    }

    /**
     * Callbacks waiting for completion. The list is created lazily and set back to null once
     * handed off, so each queued callback is notified once.
     */
    private ArrayList<EventListener<NativeLibraryLoader>> mClientCallbacks;
    private final EventListener<NLLWorker> mWorkerListener = new EventListener<NLLWorker>() {
        @Override
        public void onEvent(NLLWorker worker) {
            onLoadComplete(worker);
        }
    };
    private final Context mContext;
    private final SettingsDb mSettings;
    /**
     * All three flags are guarded by the instance lock. Initiated blocks repeat loads, complete
     * decides whether new callbacks wait or fire at once, and success holds the worker's result,
     * which stays false until completion.
     */
    private boolean mIsLoadInitiated = false;
    private boolean mIsLoadComplete = false;
    private boolean mIsLoadSuccess = false;

    public NativeLibraryLoaderImpl(Context context, SettingsDb settings) {
        super();
        mContext = context;
        mSettings = settings;
    }

    /**
     * These factories are package-visible, so subclasses can supply their own algorithm or worker.
     */
    LoaderAlgo createLoaderAlgo() {
        return new LoaderAlgo(mContext, mSettings);
    }

    NLLWorker createWorker(EventListener<NLLWorker> listener) {
        final LoaderAlgo algo = createLoaderAlgo();
        return new NLLWorker(algo, listener);
    }

    @Override
    public synchronized boolean isLoadSuccess() {
        return mIsLoadSuccess;
    }

    @Override
    public void loadLibraries() {
        // Only the flag check-and-set is locked. The first caller creates and starts the worker
        // and later calls return at once; nothing resets the flag, so loading is attempted at most
        // once per instance.
        synchronized (this) {
            if (mIsLoadInitiated) {
                return;
            }
            mIsLoadInitiated = true;
        }

        NLLWorker worker = createWorker(mWorkerListener);
        worker.execute();
    }

    private void onLoadComplete(NLLWorker worker) {
        ArrayList<EventListener<NativeLibraryLoader>> callbacks = null;
        // Completion and the callback hand-off happen under one lock. A racing requestLoadedNotice
        // therefore either lands in the captured list or sees mIsLoadComplete as true, and is
        // never missed.
        synchronized (this) {
            mIsLoadComplete = true;
            mIsLoadSuccess = worker.isSuccess();
            callbacks = mClientCallbacks;
            mClientCallbacks = null;
        }
        if (callbacks != null) {
            notifyCompleteOnMainThread(callbacks);
        }
    }

    private void notifyCompleteOnMainThread(
            final List<EventListener<NativeLibraryLoader>> listeners) {
        // Listeners run in list order on the main thread, and each receives this loader so it can
        // query isLoadSuccess.
        O2Executors.mainThreadExecutor().execute(() -> {
            for (EventListener<NativeLibraryLoader> l : listeners) {
                l.onEvent(this);
            }
        });
    }

    @Override
    public void requestLoadedNotice(EventListener<NativeLibraryLoader> callback) {
        boolean immediate = false;

        // The callback is either queued for onLoadComplete or, if loading already finished, posted
        // right away. Before loadLibraries is called, callbacks simply wait in the queue.
        synchronized (this) {
            immediate = mIsLoadComplete;
            if (!immediate) {
                if (mClientCallbacks == null) {
                    mClientCallbacks = new ArrayList<>();
                }
                mClientCallbacks.add(callback);
            }
        }
        if (immediate) {
            // Call the client back on the UI thread, for consistency of implementation.
            notifyCompleteOnMainThread(Arrays.asList(callback));
        }
    }
}

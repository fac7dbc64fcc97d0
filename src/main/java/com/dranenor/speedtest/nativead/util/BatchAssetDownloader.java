/*
 * Downloads a set of URLs in parallel on a supplied executor and collects each result's bytes
 * keyed by URL. Callers add URLs, optionally set a completion listener, then call start once; each
 * task reports back through taskListener, which posts the result onto callbackScheduler so that
 * onDownloadFinished updates state there. The listener fires at most once: either when the last
 * pending task succeeds, or as soon as any task yields null data, in which case the whole batch
 * fails and the asset map becomes null. The finished map is then taken with takeDownloadedAssets,
 * which leaves null behind.
 */
package com.dranenor.speedtest.nativead.util;

import android.util.Log;

import com.dranenor.framework.AppScheduler;
import com.dranenor.framework.EventListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * This downloader is used to download multiple assets in parallel.
 */
public class BatchAssetDownloader {

    private final static String TAG = "BatchAssetDownloader";

    /**
     * Once set, started blocks further addUrl and start calls; finished makes every later task
     * report a no-op.
     */
    private boolean started = false;
    private boolean finished = false;
    /**
     * A set, so a URL added twice still gets one task and one map entry.
     */
    private final HashSet<String> requestedUrls = new HashSet<>();
    /**
     * Holds only tasks still running, keyed by URL; it becoming empty is what signals a successful
     * batch.
     */
    private final HashMap<String, AssetDownloadTask> pendingTasks = new HashMap<>();
    /**
     * Becomes null after a failure or after takeDownloadedAssets.
     */
    private HashMap<String, byte[]> downloadedAssets = new HashMap<>();

    private EventListener<BatchAssetDownloader> doneListener;

    private final ExecutorService executor;
    private final AppScheduler callbackScheduler;

    /**
     * Tasks report here, and each report is re-posted to callbackScheduler, so all reads and
     * writes of the maps and flags happen in onDownloadFinished on that scheduler.
     */
    private final EventListener<AssetDownloadTask> taskListener = new EventListener<AssetDownloadTask>() {
        @Override
        public void onEvent(AssetDownloadTask task) {
            callbackScheduler.post(new TaskCompletion(task));
        }
    };

    private class TaskCompletion implements Runnable {
        private final AssetDownloadTask task;

        private TaskCompletion(AssetDownloadTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            onDownloadFinished(this.task);
        }
    }

    private void onDownloadFinished(AssetDownloadTask task) {

        // Ignores reports that arrive after a failure or after completion.
        if (finished) {
            return;
        }

        // Removing through the values view deletes the map entry; a task that is not pending, such
        // as one reported twice, returns false and is ignored.
        if (!pendingTasks.values().remove(task)) {
            Log.e(TAG, "Unknown download task");
            return;
        }

        byte[] bytes = task.getData();
        // One missing result fails the batch: with three URLs, a null from the first ends
        // everything even if the other two later succeed.
        if (bytes == null) {
            failAll();
            return;
        }
        downloadedAssets.put(task.getUrl(), bytes);

        // Reached only by the last success; with three URLs the third removal empties the map and
        // fires the listener.
        if (pendingTasks.isEmpty()) {
            finished = true;
            // The listener is cleared before it is called, so it runs at most once.
            EventListener<BatchAssetDownloader> listener = doneListener;
            doneListener = null;
            if (listener != null) {
                listener.onEvent(this);
            }
        }
    }

    private void failAll() {
        finished = true;
        // A null map is how callers of getDownloadedAssets and takeDownloadedAssets see that the
        // batch failed.
        downloadedAssets = null;
        pendingTasks.clear();
        EventListener<BatchAssetDownloader> listener = doneListener;
        doneListener = null;
        if (listener != null) {
            listener.onEvent(this);
        }
    }

    public BatchAssetDownloader(ExecutorService executor, AppScheduler callbackScheduler) {
        this.executor = executor;
        this.callbackScheduler = callbackScheduler;
    }

    public void addUrl(String url) {
        if (started) {
            throw new IllegalStateException("Already executed");
        }
        requestedUrls.add(url);
    }

    /**
     * Subclasses can override this to supply their own task for each URL.
     */
    protected AssetDownloadTask createTask(String url) {
        return new AssetDownloadTask(url);
    }

    public void start() {

        if (started) {
            throw new IllegalStateException("Already executed");
        }

        // With no URLs added, no task runs and the completion listener is never called.
        started = true; // don't allow further changes
        for (String url : requestedUrls) {
            AssetDownloadTask task = createTask(url);
            pendingTasks.put(url, task);
        }

        // Every task is entered in pendingTasks before any is executed, so an early completion
        // cannot find the map empty while URLs are still to be added.
        for (AssetDownloadTask task : pendingTasks.values()) {
            task.setListener(taskListener);
            executor.execute(task);
        }
    }

    /**
     * Returns the live map without clearing it; null after failure or after a take.
     */
    protected HashMap<String, byte[]> getDownloadedAssets() {
        return downloadedAssets;
    }

    /**
     * Must be set before the batch finishes, since completion only calls a listener present at
     * that moment.
     */
    public void setCompletionListener(EventListener<BatchAssetDownloader> listener) {
        this.doneListener = listener;
    }

    /**
     * Hands over the map once; a second call returns null.
     */
    public Map<String, byte[]> takeDownloadedAssets() {
        HashMap<String, byte[]> assets = downloadedAssets;
        this.downloadedAssets = null;
        return assets;
    }
}

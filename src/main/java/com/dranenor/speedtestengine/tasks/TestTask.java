/*
 * Runs one network test as a group of background workers and reports its lifecycle to a
 * TaskListener: start, progress results, notices, and at most one completion or error. start
 * creates the workers through createTasks and executes each one with the test URL. Workers send
 * progress back to runTask and remove themselves when they complete or are cancelled. When the
 * last worker is removed, finish builds the result with createResult and delivers it. After finish
 * the error and running state are frozen, so anything reported later is ignored.
 */
package com.dranenor.speedtestengine.tasks;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.dranenor.error.ErrorType;
import com.dranenor.error.SpeedTestError;
import com.dranenor.error.Stage;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtestengine.BaseEstimator;
import com.dranenor.speedtestengine.SpeedTestEngine;
import com.dranenor.speedtestengine.TaskListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public abstract class TestTask {
    /**
     * Defaults to 10000 ms. Subclasses read it for the overall timer and for per-worker network
     * timeouts.
     */
    private int timeoutMillis = 10000;
    private boolean running = true;
    private SpeedTestError errorCode;
    private TaskListener listener;
    private URL url;
    protected List<TestWorker> tasks;
    /**
     * Volatile because background worker code reads it through fail and setError.
     */
    private volatile boolean finished;
    private final ExecutorService executor;
    private final SuiteConfig suite;

    public abstract class TestWorker extends AsyncTaskAdapter<URL, Void, BaseEstimator> implements AsyncTaskAdapterCallback<URL, Void, BaseEstimator> {
        private int index;
        private BaseEstimator result;
        private boolean finished;
        private long startTime;

        public TestWorker(ExecutorService executor, int index, BaseEstimator result) {
            super(executor);
            this.finished = false;
            this.startTime = 0L;
            this.index = index;
            this.result = result;
        }

        @Override
        public void onCancelled() {
            // Any cancelled worker marks the whole test as failed with TEST_CANCELLED unless the
            // test has already finished. The worker then drops itself from the list the same way a
            // completed worker does.
            SpeedTestError error = SpeedTestError.builder()
                    .setStage(Stage.STANDBY)
                    .setType(ErrorType.TEST_CANCELLED)
                    .build();

            TestTask.this.fail(error);
            TestTask.this.removeTask(this);
        }

        @Override
        public void onPreExecute() {
        }

        protected URL addCacheBuster(URL url) {
            Uri original = Uri.parse(url.toExternalForm());
            String millis = String.valueOf(SystemClock.elapsedRealtime());
            Uri.Builder builder = original.buildUpon()
                    .appendQueryParameter("x", millis);
            try {
                url = new URL(builder.build().toString());
            } catch (MalformedURLException e) {
                Log.e(this.getTag(), "Failed to create url, falling back on original", e);
            }

            return url;
        }

        protected abstract String getTag();

        @Override
        public void execute(URL... url) {
            // Registers this worker as its own callback before running it.
            this.setCallback(this);
            super.execute(url);
        }

        public boolean isFinished() {
            return this.finished;
        }

        public BaseEstimator getResult() {
            return this.result;
        }

        public long getStartTime() {
            return this.startTime;
        }

        public int getIndex() {
            return this.index;
        }

        @Override
        public void onPostExecute(BaseEstimator estimator) {
            // Completion is reported only through removal, and the last removal triggers finish.
            TestTask.this.removeTask(this);
        }

        @Override
        public void onProgressUpdate(Void... values) {
            TestTask.this.runTask(this);
        }

        protected void setFinished(boolean finished) {
            this.finished = finished;
        }

        protected void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

    public TestTask(ExecutorService executor, SuiteConfig suite, TaskListener listener) {
        this.errorCode = SpeedTestError.NONE;
        this.listener = null;
        this.url = null;
        // An empty placeholder until start replaces it with a mutable list.
        this.tasks = Collections.EMPTY_LIST;
        this.finished = false;
        this.executor = executor;
        this.suite = suite;
        this.listener = listener;
    }

    protected static String readHeaders(URLConnection connection) {
        try {
            // Calling getHeaderFields makes the connection send its request if it has not done so
            // yet.
            Map<String, List<String>> headerFields = connection.getHeaderFields();
            Iterator it = headerFields.keySet().iterator();
            StringBuilder reportBuilder = new StringBuilder();

            while(it.hasNext()) {
                String key = (String)it.next();
                List<String> values = (List)headerFields.get(key);

                StringBuilder lineBuilder = new StringBuilder();
                for (String value : values) {
                    // The HTTP status line has a null key, so it is written without a prefix. A
                    // key K with values a and b becomes "K: aK: b" on a single line.
                    if (key != null) {
                        lineBuilder.append(key + ": ");
                    }

                    lineBuilder.append(value);
                    lineBuilder.append("");
                }

                String header = lineBuilder.toString();
                reportBuilder.append(header + "\n");
            }

            return reportBuilder.toString();
        } catch (Exception e) {
            SpeedTestEngine.getInstance().getDelegates().logError("TestTask", "Error reporting Http headers", e);
            return null;
        }
    }

    private void startAll() {
        // With no workers, finish runs at once so the listener still receives a completion or an
        // error.
        if (this.tasks.size() > 0) {
            for (TestWorker task : this.tasks) {
                task.execute(new URL[]{this.url});
            }

        } else {
            this.finish();
        }
    }

    public void setAllTasksAborted(boolean aborted) {
        // Copied because cancelling a worker can remove it from the live list during the loop.
        List<TestWorker> tasks = new ArrayList<>(this.getTasks());

        for (TestWorker task : tasks) {
            task.cancel(aborted);
        }

    }

    protected void fail(SpeedTestError error) {
        if (!this.finished) {
            this.running = false;
            this.setError(error);
        }

    }

    protected SuiteConfig getSuite() {
        return this.suite;
    }

    public SpeedTestError getError() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorCode.getType().getEnglishText();
    }

    protected ExecutorService getExecutor() {
        return this.executor;
    }

    public boolean isRunning() {
        return this.running;
    }

    public List<TestWorker> getTasks() {
        return this.tasks;
    }

    public int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    protected void publishMessage(String message) {
        this.listener.onTaskNotice(message);
    }

    protected abstract void runTask(TestWorker task);

    protected void setError(SpeedTestError error) {
        // Uses the same guard as fail, so a late worker cannot change a result that has already
        // been delivered.
        if (!this.finished) {
            this.errorCode = error;
        }

    }

    public void setTimeoutMillis(int value) {
        this.timeoutMillis = value;
    }

    protected abstract PingResult createResult();

    protected abstract List<TestWorker> createTasks();

    protected void resume() {
        if (!this.finished) {
            this.running = true;
        }

    }

    protected void removeTask(TestWorker task) {
        this.tasks.remove(task);
        // Removing the last worker ends the test.
        if (this.tasks.size() == 0) {
            this.finish();
        }

    }

    protected void onTestFinished() {
    }

    protected void finish() {
        if (!this.finished) {
            // Set first so that any repeated call returns immediately.
            this.finished = true;
            this.tasks.clear();
            PingResult result = this.createResult();
            // Any recorded error, including one from a cancelled worker, turns the outcome into
            // onTaskError.
            if (this.errorCode == SpeedTestError.NONE) {
                this.listener.onTaskComplete(result);
            } else {
                this.listener.onTaskError(this.errorCode);
            }

        }
    }

    public void start(URL url) {
        this.listener.onTaskStart();
        this.url = url;
        // Copied into an ArrayList so removing and clearing work whatever kind of list createTasks
        // returns.
        this.tasks = new ArrayList<>(this.createTasks());
        this.startAll();
    }

    protected void publishResult(PingResult result) {
        this.listener.onTaskProgress(result);
    }
}

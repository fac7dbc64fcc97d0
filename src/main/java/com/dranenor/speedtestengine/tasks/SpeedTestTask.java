/*
 * Runs a fixed number of parallel workers against one URL and funnels their progress into a single
 * ResultSink. Each worker's progress update becomes a sample on the sink, and the result of that
 * sample is published. The sink's final result becomes the test result on finish. A timer posted
 * at start ends the whole test if the workers have not finished within the timeout.
 */
package com.dranenor.speedtestengine.tasks;

import com.dranenor.framework.AppScheduler;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtestengine.SpeedEstimator;
import com.dranenor.speedtestengine.TaskListener;

import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SpeedTestTask extends TestTask {
    protected static final String TAG = "SpeedTestTask";
    private final AtomicReference<String> pendingMessage = new AtomicReference<>();
    protected final int taskCount;
    private final AppScheduler scheduler;
    protected ResultSink resultProcessor;
    private Runnable timeoutRunnable;

    public SpeedTestTask(ExecutorService executor, AppScheduler scheduler, SuiteConfig suite, TaskListener listener, int taskCount) {
        super(executor, suite, listener);
        this.taskCount = taskCount;
        this.scheduler = scheduler;
        // The subclass override runs here, so taskCount must be assigned first because the
        // download override reads it.
        this.resultProcessor = this.createResultHandler(suite);
    }

    protected abstract ResultSink createResultHandler(SuiteConfig suite);

    public abstract int getMaxBytesPerConnection();

    @Override
    protected PingResult createResult() {
        return this.resultProcessor.onComplete();
    }

    @Override
    protected List<TestWorker> createTasks() {
        List<TestWorker> result = new LinkedList<>();

        for (int i = 0; i < this.taskCount; ++i) {
            // Every worker receives the same sink.
            result.add(this.createTask(i, this.resultProcessor));
        }

        return result;
    }

    protected abstract TaskRun createTask(int index, ResultSink resultSink);

    @Override
    protected void runTask(TestWorker task) {
        // Ignores updates from workers that were already removed or that arrive after finish
        // cleared the list.
        if (this.tasks.contains(task)) {
            SpeedEstimator estimator = (SpeedEstimator)task.getResult();
            PingResult result = this.resultProcessor.addSample(task.getIndex(), estimator.getCurrentValue(), estimator.sumValues(), this.pendingMessage);
            // The sink may leave a notice in pendingMessage. Taking it and clearing it in one step
            // publishes each notice only once.
            String message = this.pendingMessage.getAndSet(null);
            if (message != null) {
                this.publishMessage(message);
            }

            this.publishResult(result);
        }
    }

    private void finishTasks() {
        // The list is copied because finish clears it and cancelling a worker removes that worker.
        // Finishing before cancelling means the cancellation errors the workers report are
        // ignored, since fail and setError do nothing after finish.
        List<TestWorker> copyOfTasks = new LinkedList<>(this.tasks);
        this.finish();

        for (TestWorker task : copyOfTasks) {
            task.cancel(true);
        }
    }

    @Override
    protected void finish() {
        this.timeoutRunnable = null;
        super.finish();
    }

    @Override
    public void start(URL url) {
        // The sink starts before the workers are launched because they query it as soon as they
        // run.
        this.resultProcessor.start();
        super.start(url);
        this.timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Only the currently registered runnable acts. finish sets the field to null, so a
                // timer that fires after normal completion does nothing.
                if (this == SpeedTestTask.this.timeoutRunnable) {
                    SpeedTestTask.this.finishTasks();
                }
            }
        };
        // The delay comes from getTimeoutMillis, which is 10000 ms unless changed.
        this.scheduler.postDelayed(this.timeoutRunnable, this.getTimeoutMillis());
    }

    protected abstract class TaskRun extends TestWorker {
        public TaskRun(ExecutorService executor, SuiteConfig suite, int index, ResultSink resultSink, SpeedEstimator estimator) {
            super(executor, index, estimator);
            // createTasks passes the existing sink, so this assignment keeps the same object when
            // called from there.
            SpeedTestTask.this.resultProcessor = resultSink;
        }
    }
}

/*
 * Measures download throughput by having several workers repeatedly fetch the same URL and count
 * the bytes they read, until the shared result sink reports completion or the worker is cancelled.
 * The outer task builds a ChartType sink from the suite's download limits and gives each worker
 * its own SpeedEstimator. Workers feed cumulative byte counts into that estimator and publish
 * progress, which the base class turns into samples on the sink. Failures are recorded on the
 * outer task through setError, and doInBackground decides at the end whether to call resume or
 * fail.
 */
package com.dranenor.speedtestengine.tasks;

import android.os.SystemClock;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.dranenor.error.ErrorType;
import com.dranenor.error.SpeedTestError;
import com.dranenor.framework.AppScheduler;
import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtestengine.BaseEstimator;
import com.dranenor.speedtestengine.SpeedEstimator;
import com.dranenor.speedtestengine.SpeedTestEngine;
import com.dranenor.speedtestengine.TaskListener;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;

public class DownloadTestTask extends SpeedTestTask {
    protected static final String TAG = "DownloadTestTask";
    protected static final com.dranenor.error.Stage downloadErrorDomain = com.dranenor.error.Stage.DOWNLOAD;

    public DownloadTestTask(ExecutorService executor, AppScheduler scheduler, SuiteConfig suite, TaskListener listener, int taskCount) {
        super(executor, scheduler, suite, listener, taskCount);
    }

    @Override
    protected ResultSink createResultHandler(SuiteConfig suite) {
        // Called from the SpeedTestTask constructor after taskCount and the suite are already set,
        // so both can be read here.
        return new ChartType(this.getMaxBytesPerConnection(), suite.getDownloadMaxDurationSeconds(), suite.getDownloadMinDurationSeconds(), this.taskCount, suite.isUseMonotonicClock());
    }

    @Override
    public int getMaxBytesPerConnection() {
        return this.getSuite().getDownloadMaxBytesPerConnection();
    }

    @Override
    protected TaskRun createTask(int index, ResultSink resultSink) {
        // Each worker gets its own estimator, while all workers share the one sink.
        SpeedEstimator estimator = new SpeedEstimator(2);
        return new DownloadTestTask.DownloadTask(this.getExecutor(), this.getSuite(), index, resultSink, estimator);
    }

    protected class DownloadTask extends TaskRun {
        /**
         * The constructor overwrites this with the outer task's timeout, which is 10000 ms unless
         * changed. It serves as both the connect timeout and the read timeout.
         */
        private int timeoutMillis = 10000;
        /**
         * Cumulative over every downloadFile call of this worker rather than per connection, so
         * the estimator always receives the running total.
         */
        private int mTotalBytesRead = 0;

        public DownloadTask(ExecutorService executor, SuiteConfig suite, int index, ResultSink resultSink, SpeedEstimator estimator) {
            super(executor, suite, index, resultSink, estimator);
            this.timeoutMillis = DownloadTestTask.this.getTimeoutMillis();
        }

        @Override
        protected String getTag() {
            return "DownloadTestTask";
        }

        @Override
        public BaseEstimator doInBackground(URL... params) {
            SpeedEstimator estimator = (SpeedEstimator)this.getResult();

            try {
                // Clears the error on the outer task, which all workers share, unless that task
                // has already finished.
                DownloadTestTask.this.setError(SpeedTestError.NONE);
                this.setStartTime(SystemClock.uptimeMillis());

                // Downloads the same URL again and again until the worker is cancelled or the sink
                // says enough data has been gathered. downloadFile records its failures through
                // setError instead of throwing, so this loop keeps going after a failed
                // connection.
                while (!this.isCancelled() && !DownloadTestTask.this.resultProcessor.isComplete()) {
                    URL url = params[0];
                    if (DownloadTestTask.this.getSuite().isCacheBustingEnabled()) {
                        // A fresh query value on each pass keeps caches from serving the repeated
                        // request.
                        url = this.addCacheBuster(url);
                    }

                    this.downloadFile(url, estimator);
                }
            } catch (Exception e) {
                SpeedTestEngine.getInstance().getDelegates().logError(DownloadTestTask.TAG, "Failed", e);
                SpeedTestError error = SpeedTestError.builder().setStage(DownloadTestTask.downloadErrorDomain).setType(ErrorType.TEST_RUN).setException(e).build();
                DownloadTestTask.this.setError(error);
            }

            // The outcome depends on the shared error, so a failure recorded by any worker also
            // marks this one unsuccessful.
            if (DownloadTestTask.this.getError() == SpeedTestError.NONE) {
                estimator.setSuccessful(true);
                DownloadTestTask.this.resume();
            } else {
                estimator.setSuccessful(false);
                DownloadTestTask.this.fail(DownloadTestTask.this.getError());
            }

            this.setFinished(true);
            return estimator;
        }

        protected void downloadFile(URL file, SpeedEstimator estimator) {
            String httpResponse = null;
            BufferedInputStream dataInput = null;

            try {
                int bufferSize = 262144;
                byte[] buffer = new byte[bufferSize];
                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(file.openConnection());
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setDoOutput(false);
                connection.setConnectTimeout(this.timeoutMillis);
                connection.setReadTimeout(this.timeoutMillis);
                // Asks for an uncompressed body so the counted bytes match what was transferred.
                connection.setRequestProperty("Accept-Encoding", "identity");
                // The estimator is reset and started only before this worker has counted any byte,
                // so later connections extend the same measurement. If a first connection read
                // nothing, this runs again on the next one.
                if (this.mTotalBytesRead == 0) {
                    estimator.reset();
                    estimator.markStart();
                    this.publishProgress(new Void[0]);
                }

                // Reading the headers makes the connection send its request. The captured text is
                // kept so that a later error can carry the server's response.
                httpResponse = readHeaders(connection);
                dataInput = new BufferedInputStream(connection.getInputStream(), bufferSize);
                boolean eof = false;
                long lastProgressTime = SystemClock.elapsedRealtime();
                long progressInterval = 150L;

                // The per-connection byte limit only decides whether reading happens at all. A
                // value of zero or less skips the loop, but a positive value does not cap the
                // bytes read.
                while(!eof && !this.isCancelled() && !DownloadTestTask.this.resultProcessor.isComplete() && DownloadTestTask.this.getMaxBytesPerConnection() > 0) {
                    int bytesRead = dataInput.read(buffer);
                    if (bytesRead == -1) {
                        eof = true;
                    } else {
                        this.mTotalBytesRead += bytesRead;
                    }

                    long currTime = SystemClock.elapsedRealtime();
                    // Throttle progress reports; empty reads wait at least 200 ms
                    if ((bytesRead != 0 || lastProgressTime <= 0L || currTime >= lastProgressTime + 200L) && currTime > lastProgressTime + progressInterval) {
                        // The first report needs more than 150 ms since reading began, and later
                        // ones more than 30 ms, so data arriving 40 ms after the last report
                        // triggers another. The end-of-stream value -1 counts as a nonzero read.
                        this.setFinished(DownloadTestTask.this.resultProcessor.isComplete());
                        estimator.estimate(DownloadTestTask.this.resultProcessor.getProgress());
                        // The estimator receives the cumulative byte total, not the size of this
                        // read.
                        estimator.addValue(this.mTotalBytesRead);
                        this.publishProgress(new Void[0]);
                        progressInterval = 30L;
                        lastProgressTime = currTime;
                    }
                }

                SpeedTestEngine.getInstance().getDelegates().log(DownloadTestTask.TAG, "mTotalBytesRead: " + this.mTotalBytesRead);
                dataInput.close();
            } catch (IOException e) {
                SpeedTestEngine.getInstance().getDelegates().logError(DownloadTestTask.TAG, "Download test IO failed", e);
                SpeedTestError error = SpeedTestError.builder().setStage(DownloadTestTask.downloadErrorDomain).setType(ErrorType.TEST_RUN_IO).setException(e).setHttpResponse(httpResponse).build();
                DownloadTestTask.this.setError(error);
            } catch (Exception e) {
                SpeedTestEngine.getInstance().getDelegates().logError(DownloadTestTask.TAG, "Download test failed", e);
                SpeedTestError error = SpeedTestError.builder().setStage(DownloadTestTask.downloadErrorDomain).setType(ErrorType.TEST_RUN).setException(e).setHttpResponse(httpResponse).build();
                DownloadTestTask.this.setError(error);
            } finally {
                // Closes the stream on every path, including after a failure mid-read.
                if (dataInput != null) {
                    try {
                        dataInput.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }


    }
}

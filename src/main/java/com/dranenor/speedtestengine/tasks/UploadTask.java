/*
 * Measures upload throughput over raw TCP sockets. Each worker sends HTTP POST requests with a
 * fixed-size form body built from a repeated text payload, and feeds its running byte count to a
 * SpeedEstimator while it writes. The outer task supplies the configuration: bytes per connection,
 * body size and durations. createResultHandler builds the UploadResult sink that decides when the
 * duration is reached, and createTask pairs each estimator id with a new UploadWorker. A worker's
 * doInBackground calls runUpload repeatedly. runUpload connects, writes header and body, reads the
 * HTTP response, and reconnects unless the server answered with keep-alive. Errors are stored on
 * the outer task through setError, and doInBackground turns the final error state into resume() or
 * fail().
 */
package com.dranenor.speedtestengine.tasks;

import android.os.SystemClock;

import com.dranenor.error.ErrorType;
import com.dranenor.error.SpeedTestError;
import com.dranenor.error.Stage;
import com.dranenor.framework.AppScheduler;
import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtestengine.BaseEstimator;
import com.dranenor.speedtestengine.TaskListener;
import com.dranenor.speedtestengine.SpeedEstimator;
import com.dranenor.speedtestengine.SpeedTestEngine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/**
 * Workers are inner classes, so they read this task's suite, resultProcessor, error state and
 * loggingEnabled field directly through UploadTask.this.
 */
public class UploadTask extends SpeedTestTask {

    /**
     * Used as the tag of every debug and error log written by the task and its workers, and
     * returned by the worker's getTag.
     */
    protected static final String TAG = "UploadTestTask";
    /**
     * Set as the stage of each SpeedTestError built in this file, so upload failures carry
     * Stage.UPLOAD.
     */
    protected static final Stage ERROR_TYPE = Stage.UPLOAD;
    /**
     * Verbose logging (response lines, per-report byte counts) is written only when this constant
     * and loggingEnabled are both true.
     */
    private static final boolean LOGV = true;
    /**
     * Size in bytes of each POST body, including the five "test=" bytes at the end of the header.
     * It is sent as Content-Length, so runUpload's byte counting must stop at exactly this value
     * before the response is read.
     */
    private static final int BUFFER_SIZE = 2000000;
    /**
     * Shared by all workers of this task; each UploadWorker constructor overwrites it from the
     * engine, so the value set by the last worker built applies to all.
     */
    private boolean loggingEnabled = true;

    public UploadTask(ExecutorService executorService, AppScheduler appScheduler, SuiteConfig testSuite,
                      TaskListener resultProcessor, int estimatorSampleRate) {
        super(executorService, appScheduler, testSuite, resultProcessor, estimatorSampleRate);
    }

    @Override
    protected ResultSink createResultHandler(SuiteConfig testSuite) {
        // The result sink gets the per-connection byte limit and the upload duration bounds from
        // the suite, plus taskCount from the parent class; its isDurationReached and getProgress
        // later drive the workers' loops and estimates.
        return new UploadResult(
                getMaxBytesPerConnection(),
                testSuite.getUploadMaxDurationSeconds(),
                testSuite.getUploadMinDurationSeconds(),
                taskCount,
                testSuite.isUseMonotonicClock());
    }

    @Override
    public int getMaxBytesPerConnection() {
        // Read from the suite on each call; runUpload uses it as the bound on bytes written in one
        // call before it returns to doInBackground.
        return getSuite().getUploadMaxBytesPerConnection();
    }

    /**
     * Overridable hook: runUpload takes the body size from here, and the same value is both the
     * Content-Length and the point where a request counts as complete.
     */
    protected int getBufferSize() {
        return BUFFER_SIZE;
    }

    @Override
    protected TaskRun createTask(int estimatorId, ResultSink results) {
        // Each worker gets its own estimator; the argument 3 is passed as it stands.
        SpeedEstimator estimator = new SpeedEstimator(3);
        // The estimator id is reused as the worker's threadId, which only appears in log lines.
        return new UploadWorker(getExecutor(), getSuite(), estimatorId, results, estimator);
    }

    /**
     * Owns at most one socket at a time together with its output stream and reader. The byte
     * counter and reset flag live on the worker, so they persist across the repeated runUpload
     * calls made by doInBackground.
     */
    protected class UploadWorker extends SpeedTestTask.TaskRun {

        private int threadId;
        private int reportIntervalMs = 10000;
        /**
         * socket, outputStream and reader are replaced together on each reconnect in runUpload and
         * closed together by resetSocketAndStreams.
         */
        private Socket socket = null;
        private OutputStream outputStream = null;
        private BufferedReader reader = null;
        /**
         * Cumulative body bytes written by this worker across all connections and runUpload calls;
         * zero marks the very first run, and this total, not a per-interval delta, is what is
         * given to the estimator.
         */
        private int bytesSent = 0;
        /**
         * True after resetSocketAndStreams has torn the connection down, until runUpload clears it
         * after opening a new socket; it also tells the IOException handler whether the failure
         * happened on a connection that had already been reset.
         */
        private boolean socketReset = false;

        public UploadWorker(ExecutorService executorService, SuiteConfig testSuite, int estimatorId, ResultSink results,
                            SpeedEstimator estimator) {
            super(executorService, testSuite, estimatorId, results, estimator);
            this.threadId = estimatorId;
            // Writes the outer task's field, not a worker field, so every worker of the task sees
            // the latest value.
            loggingEnabled = SpeedTestEngine.getInstance().isEnabled();
            reportIntervalMs = UploadTask.this.getTimeoutMillis();
        }

        private boolean isConnected() {
            // The flag is checked before the socket because Socket.isConnected keeps returning
            // true after close, and a closed socket is not set to null here, so only the flag
            // reports a torn-down connection.
            if (socketReset || (socket == null)) {
                return false;
            }
            return socket.isConnected();
        }

        private void resetSocketAndStreams() {
            try {
                // The guard makes repeated calls no-ops until runUpload clears the flag after
                // reconnecting; doInBackground calls this after every runUpload, which does
                // nothing if runUpload has already reset.
                if (!socketReset) {
                    if (loggingEnabled) {
                        SpeedTestEngine.getInstance().getDelegates().debug(TAG, "resetSocketAndStreams");
                    }
                    // The flag is set before any close, so isConnected reports false even if one
                    // of the closes below throws and the rest are skipped.
                    socketReset = true;

                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (reader != null) {
                        reader.close();
                    }
                    // The socket reference is cleared only when it was still open; an already
                    // closed socket stays referenced, and the flag alone marks it unusable.
                    if ((socket != null) && (!socket.isClosed())) {
                        socket.close();
                        socket = null;
                    }
                }
            } catch (Exception e) {
            }
        }

        /**
         * Must run on a freshly opened socket before its streams are taken. It uses the engine's
         * getStatus value as the send buffer size unless that value is -1, which means no
         * suggestion.
         */
        private void configureSendBuffer() throws SocketException {
            int suggestedBufferSize = SpeedTestEngine.getInstance().getStatus();
            if (suggestedBufferSize != -1) {
                socket.setSendBufferSize(suggestedBufferSize);
                if (loggingEnabled) {
                    SpeedTestEngine.getInstance().getDelegates().debug(TAG, "using calculate send buffer size" + suggestedBufferSize);
                }
            } else  // no suggested size: double the current one, capped
            {
                // Without a suggestion the current size is doubled but capped at 409600, e.g.
                // 65536 becomes 131072, 262144 becomes 409600, and 409600 stays 409600.
                int oldBufferSize = socket.getSendBufferSize();
                int newBufferSize = Math.min(409600, oldBufferSize * 2);
                socket.setSendBufferSize(newBufferSize);
                if (loggingEnabled) {
                    SpeedTestEngine.getInstance().getDelegates().debug(TAG, "old buffer size: " + oldBufferSize + "  new buffer size: " + newBufferSize);
                }
            }
        }

        /**
         * Reads up to length characters, not bytes, through the reader's charset. It returns early
         * with what it has if the stream ends, and returns an empty string for zero or negative
         * length.
         */
        private String readBody(BufferedReader in, int length) throws IOException {
            StringBuilder out = new StringBuilder();
            if (length <= 0) {
                return out.toString();
            }
            // The buffer is at most 8192 chars, so a length of 20000 is read in several passes of
            // up to 8192 until 20000 chars arrive or the stream ends.
            char[] buffer = new char[Math.min(length, 8192)];
            int remaining = length;
            while (remaining > 0) {
                int read = in.read(buffer, 0, Math.min(remaining, buffer.length));
                if (read < 0) {
                    break;
                }
                out.append(buffer, 0, read);
                remaining -= read;
            }
            return out.toString();
        }

        /**
         * The request line carries url.getPath() only, so any query part of the URL is not sent.
         * The Host line gets ":port" only for an explicit port other than 80, e.g. port 8080 gives
         * "Host: h:8080" and no port gives "Host: h". The header ends with the body's first bytes
         * "test=".
         */
        private String buildRequestHeader(URL url, int bufferSize, String path) {
            return String.format(Locale.US, "POST %s HTTP/1.1\r\nHost: %s%s\r\nUser-Agent: AndroidSpeedtest\r\n" +
                            "Content-Length: %d\r\nContent-Type: application/x-www-form-urlencoded\r\n\r\ntest=",
                    path,
                    url.getHost(),
                    (url.getPort() != 80 && url.getPort() != -1) ? String.format(Locale.US, ":%d", url.getPort()) : "",
                    bufferSize);
        }

        /**
         * Sends POST requests until the task finishes, the duration is reached, or
         * bytesToSendPerConnection bytes have gone out in this call. Between requests it reads
         * each response and reconnects when the server does not keep the connection alive.
         * Failures are recorded through setError rather than thrown.
         */
        protected void runUpload(URL url, SpeedEstimator estimator) {
            String httpResponse = null;

            try {
                // The suite's per-connection limit bounds the whole call; the body size comes from
                // the overridable getBufferSize.
                int bytesToSendPerConnection = UploadTask.this.getMaxBytesPerConnection();
                int packetSize = UploadTask.this.getBufferSize();

                // Request Header
                String host = url.getHost();
                int port = url.getPort();
                // URL.getPort returns -1 when the URL names no port; the scheme is not consulted,
                // so such a URL always connects to port 80.
                if (port < 0) {
                    port = 80;
                }
                // The same header, with Content-Length equal to packetSize, is reused for every
                // request in this call.
                String header = buildRequestHeader(url, packetSize, url.getPath());
                if (loggingEnabled) {
                    SpeedTestEngine.getInstance().getDelegates().debug(TAG, "Upload header:\n" + header);
                }
                byte[] headerBytes = header.getBytes("UTF8");

                // Payload
                final byte[] sendBytes = ("abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789" +
                        "abcdefghijklmnopqrstuvwxyz0123456789").getBytes("UTF8");

                // Each body write sends at most this many bytes of the payload, always starting
                // from its first byte.
                int sendLength = sendBytes.length;
                // Local to this call and never cleared on reconnect, so it counts bytes across all
                // connections opened in this call and bounds the outer loop.
                int bytesThisConnection = 0;
                // Holds bytes written during the warm-up window of the first run; they are
                // subtracted from bytesSent before each estimator update, so they do not count
                // toward the speed.
                int oldBytes = 0;
                // Bytes since the last estimator update; used only in log output.
                int bytesSinceReport = 0;

                boolean isFirstRun = false;
                // startReport anchors the 100 ms warm-up window; lastReport anchors the 30 ms
                // spacing between estimator updates.
                long startReport = SystemClock.uptimeMillis();
                long lastReport = startReport;
                long currentTime;

                // Only the worker's first call starts the estimator; later calls, after a return
                // to doInBackground, keep adding to the same measurement.
                if (bytesSent == 0) {
                    estimator.reset();
                    estimator.begin();
                    isFirstRun = true;
                    publishProgress();
                }
                // The outer loop sends one request per pass; with keep-alive several requests
                // share a socket, otherwise each pass after the first reconnects.
                while (!isFinished()
                        && !UploadTask.this.resultProcessor.isDurationReached()
                        && (bytesThisConnection < bytesToSendPerConnection)) {
                    // Need to reconnect
                    if (!isConnected()) {
                        // The reset runs first so that the old streams are closed. The flag must
                        // then be cleared, or isConnected would stay false and the next reset
                        // would be skipped.
                        resetSocketAndStreams();
                        socketReset = false;
                        socket = new Socket(host, port);
                        {
                            // The send buffer is adjusted before the streams are taken from the
                            // socket.
                            configureSendBuffer();
                        }

                        outputStream = socket.getOutputStream();
                        reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                        // Cleared on each new connection; on the first connection nothing has been
                        // sent yet, so it is already zero.
                        oldBytes = 0;
                    }
                    // If the new socket does not report connected, the call ends without an error,
                    // and doInBackground's loop may call again.
                    if (!isConnected()) {
                        return;
                    }
                    //Start POST request
                    SpeedTestEngine.getInstance().getDelegates().debug(TAG, threadId + " " + "Sending new request header");
                    // The header is written and flushed on its own before any body bytes.
                    outputStream.write(headerBytes);
                    outputStream.flush();
                    // only the "test=" prefix of the header counts as body
                    bytesThisConnection += 5;
                    // The five bytes are added to all three counters, so Content-Length and the
                    // counters agree from the start of the body.
                    bytesSent += 5;
                    bytesSinceReport += 5;

                    //Send packets
                    int bytesSentThisPacket = 5;
                    // The body loop starts at 5 because "test=" came with the header, and it ends
                    // when packetSize body bytes are written. It can also end early on finish,
                    // duration or a lost connection, which leaves the request incomplete.
                    while (!isFinished()
                            && !UploadTask.this.resultProcessor.isDurationReached()
                            && ((bytesSentThisPacket < packetSize))
                            && isConnected()) {
                        // The last write is trimmed so the body ends exactly at packetSize; e.g.
                        // with 1000 body bytes left and a longer payload, only 1000 bytes are
                        // written.
                        int toSend = Math.min(packetSize - bytesSentThisPacket, sendLength);
                        outputStream.write(sendBytes, 0, toSend);
                        outputStream.flush();

                        // Time is taken after the flush, so it includes the time the write spent
                        // blocked in the socket.
                        currentTime = SystemClock.uptimeMillis();
                        bytesSentThisPacket += toSend;
                        bytesThisConnection += toSend;
                        bytesSent += toSend;
                        bytesSinceReport += toSend;
                        // lastReport stays at startReport during warm-up, so the first write after
                        // 100 ms always triggers an update; e.g. writes at 40 and 90 ms go to
                        // oldBytes, and a write at 120 ms reports bytesSent minus those bytes.
                        if (isFirstRun && (currentTime - startReport < 100)) {
                            // bytes sent in the first 100 ms of the first run are left out of the estimate
                            oldBytes += toSend;
                        } else if (currentTime > lastReport + 30)
                        {
                            // SPEED CALCULATION UPDATE
                            setFinished(UploadTask.this.resultProcessor.isDurationReached());

                            // Before this, setFinished copies the duration state so that both
                            // loops stop at the next check. The value added is the cumulative
                            // total minus warm-up bytes, not the bytes of this interval, and the
                            // estimate is weighted by the sink's progress.
                            estimator.addValue(bytesSent - oldBytes);
                            estimator.estimate(UploadTask.this.resultProcessor.getProgress());

                            if (LOGV && loggingEnabled) {
                                // The counters are equal only when no update has happened yet in
                                // this call, which is logged as the first report.
                                if (bytesSinceReport == bytesThisConnection) {
                                    SpeedTestEngine.getInstance().getDelegates().debug(TAG, threadId + " " + oldBytes + " SKIPPED");
                                }
                                SpeedTestEngine.getInstance().getDelegates().debug(TAG, threadId + " " + bytesThisConnection + " " + bytesSinceReport + "  " + (currentTime - lastReport));
                            }

                            // Progress is published only at these spaced updates, plus once at the
                            // start of the first run.
                            publishProgress();

                            // Restarting the 30 ms interval here means at most one update per 30
                            // ms, however small the writes are.
                            lastReport = currentTime;
                            bytesSinceReport = 0;
                        }
                    }

                    // Read the response only once the whole body has been sent
                    if (bytesSentThisPacket == packetSize) {
                        // The response is read only after a complete body; an early exit from the
                        // body loop skips it. The header lines collected here go into any later
                        // error report.
                        httpResponse = "";
                        int bodyBytes = 0;
                        boolean chunkedResponse = false;
                        String line;
                        // The connection is closed after the response unless a "connection:
                        // keep-alive" header line is seen.
                        boolean closeConnection = true;
                        // Headers are read until a blank line or the end of the stream; readLine
                        // strips the CRLF.
                        while ((line = reader.readLine()) != null) {
                            httpResponse += line + "\n";
                            String lowercase;
                            if (line.trim().length() == 0)
                                break;
                            // The header name is matched case-insensitively and must be followed
                            // by exactly one space; 16 is the length of that prefix. An unparsable
                            // value leaves bodyBytes at 0.
                            if (line.toLowerCase().startsWith("content-length: ")) {
                                try {
                                    bodyBytes = Integer.parseInt(line.substring(16).trim());
                                } catch (NumberFormatException nfe) {
                                }
                            } else if ((lowercase = line.toLowerCase().trim()).equals("transfer-encoding: chunked"))
                                chunkedResponse = true;
                            else if (lowercase.equals("connection: keep-alive"))
                                closeConnection = false;

                            if (LOGV && loggingEnabled)
                                SpeedTestEngine.getInstance().getDelegates().debug(TAG, "HTTP Response: " + line);

                        }
                        // A positive Content-Length takes priority over chunked encoding; the body
                        // is only logged, never used.
                        if (bodyBytes > 0) {
                            String body = readBody(reader, bodyBytes);
                            if (LOGV && loggingEnabled) {
                                SpeedTestEngine.getInstance().getDelegates().debug(TAG, "HTTP Response Body is " + bodyBytes + " bytes");
                                SpeedTestEngine.getInstance().getDelegates().debug(TAG, "HTTP Response: " + body);
                            }
                        } else if (chunkedResponse) {
                            // a malformed chunk size line keeps the previous length
                            int chunkLength = bodyBytes;
                            // Each pass reads a hex size line, that many chars, then the line
                            // ending after the chunk. A zero-size chunk ends the loop, and the
                            // line read after it consumes the blank line that ends the body.
                            StringBuffer text = new StringBuffer();
                            String header2;
                            while ((header2 = reader.readLine()) != null) {
                                try {
                                    // chunkLength starts from bodyBytes, which is at most zero on
                                    // this branch, so a malformed first size line reads nothing.
                                    chunkLength = Integer.parseInt(header2.trim(), 16);
                                } catch (NumberFormatException e) {
                                }
                                text.append(readBody(reader, chunkLength));
                                reader.readLine();
                                if (chunkLength == 0)
                                    break;
                            }
                            if (LOGV && loggingEnabled) {
                                SpeedTestEngine.getInstance().getDelegates().debug(TAG, "HTTP Response Body is chunked");
                                SpeedTestEngine.getInstance().getDelegates().debug(TAG, "HTTP Response: " + text);
                            }
                        }
                        // After a close the next outer pass reconnects; with keep-alive the next
                        // request goes out on the same socket.
                        if (closeConnection) resetSocketAndStreams();
                    }
                }
            } catch (IOException e) {
                // Every IO failure is logged, including ones on a connection that was already
                // reset.
                SpeedTestEngine.getInstance().getDelegates().e(TAG, String.format("Upload test IO failed: %s  threadId=%d",
                        socketReset ? ("reset") : ("not-reset"), threadId), e);
                // A failure after the connection was already reset is logged but not stored as an
                // error; any other IO failure becomes a TEST_RUN_IO error that carries the
                // response headers read so far.
                if (!socketReset) {
                    SpeedTestError err = SpeedTestError.builder()
                            .setStage(ERROR_TYPE)
                            .setType(ErrorType.TEST_RUN_IO)
                            .setException(e)
                            .setHttpResponse(httpResponse)
                            .build();
                    // The error is stored on the outer task; the last error set by any worker is
                    // what doInBackground checks at the end.
                    UploadTask.this.setError(err);
                }
                // Closes the failed connection so that a later runUpload call starts with a fresh
                // socket.
                resetSocketAndStreams();
            } catch (Exception e) {
                // Any other exception is always stored, as TEST_RUN; this path does not reset the
                // socket itself, and doInBackground's reset after the call does it.
                SpeedTestEngine.getInstance().getDelegates().e(TAG, String.format("Upload test failed: %s  threadId=%d",
                        socketReset ? ("reset") : ("not-reset"), threadId), e);

                SpeedTestError err = SpeedTestError.builder()
                        .setStage(ERROR_TYPE)
                        .setType(ErrorType.TEST_RUN)
                        .setException(e)
                        .setHttpResponse(httpResponse)
                        .build();
                UploadTask.this.setError(err);
            }
        }

        @Override
        protected String getTag() {
            return TAG;
        }

        @Override
        public BaseEstimator doInBackground(URL... urls) {
            SpeedEstimator estimator = (SpeedEstimator)getResult();
            URL currentURL = urls[0];

            // With the suite's cache buster enabled, the URL is rewritten once, and every request
            // in this run uses the rewritten URL.
            if (UploadTask.this.getSuite().isCacheBusterEnabled()) {
                currentURL = addCacheBuster(currentURL);
            }

            try {
                // The error state is cleared before sending, so only errors from this run decide
                // success below.
                UploadTask.this.setError(SpeedTestError.NONE);
                setStartTime(SystemClock.uptimeMillis());
                // runUpload records failures instead of throwing them, so an error does not end
                // this loop. It keeps calling, each time on a fresh connection, until the task is
                // finished or the duration is reached.
                while (!isFinished() && (!UploadTask.this.resultProcessor.isDurationReached())) {
                    runUpload(currentURL, estimator);
                    resetSocketAndStreams();
                }
            } catch (Exception e) {
                SpeedTestEngine.getInstance().getDelegates().e(TAG, e.getMessage());
                SpeedTestError err = SpeedTestError.builder()
                        .setStage(ERROR_TYPE)
                        .setType(ErrorType.TEST_RUN)
                        .setException(e)
                        .build();
                UploadTask.this.setError(err);
            }

            // Success depends only on whether the stored error still matches SpeedTestError.NONE
            // by type; the estimator's success flag mirrors that result.
            if (SpeedTestError.NONE.matchesType(UploadTask.this.getError())) {
                estimator.setSuccess(true);
                // On success the outer task is resumed; on failure it is failed with the stored
                // error.
                UploadTask.this.resume();
            } else {
                estimator.setSuccess(false);
                UploadTask.this.fail(UploadTask.this.getError());
            }
            // Marking the worker finished last means the outer task is told about success or
            // failure before the finished flag is set.
            setFinished(true);
            return estimator;
        }
    }
}

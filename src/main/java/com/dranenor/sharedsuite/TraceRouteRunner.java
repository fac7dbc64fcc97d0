/*
 * Wraps a native trace route in a Java runner. The constructor builds a TraceRoute for one host
 * with hop limits, a monotonic suite clock and a thread factory, then installs an inner listener
 * on it. Native callbacks reach InternalTraceListener, which converts their arguments and posts
 * each one to the caller's TraceRouteListener through the given executor. begin starts the trace
 * and cancel stops it and detaches the listener. create substitutes a listener that does nothing
 * when the caller passes null.
 */
package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.ITraceListener;
import com.dranenor.sharedsuite.internal.NameResolver;
import com.dranenor.sharedsuite.internal.SocketFactory;
import com.dranenor.sharedsuite.internal.SuiteClock;
import com.dranenor.sharedsuite.internal.SystemClock;
import com.dranenor.sharedsuite.internal.ThreadFactory;
import com.dranenor.sharedsuite.internal.ThroughputClockType;
import com.dranenor.sharedsuite.internal.TraceHop;
import com.dranenor.sharedsuite.internal.TraceRoute;

import java.util.concurrent.Executor;

/**
 * A trace route test runner
 */
public class TraceRouteRunner {
    private final String mHost;
    private final ITraceListener mInternalTraceListener;
    private final TraceRoute mTraceRoute;

    /**
     * Package-private; callers go through create, which guarantees listener is non-null before it
     * is wrapped here.
     */
    TraceRouteRunner(final String host, int maxHops, int maxUnknownHops, final TraceRouteListener listener, Executor callbackExecutor) {
        mHost = host;
        mInternalTraceListener = new InternalTraceListener(listener, callbackExecutor);

        final SuiteClock suiteClock = new SuiteClock(ThroughputClockType.Clock_Monotonic, new SystemClock());
        final ThreadFactory threadFactory = new ThreadFactory();
        final NameResolver nameResolver = new NameResolver();
        final TraceRoute traceRoute = TraceRoute.create(host, maxHops, maxUnknownHops,
                new SocketFactory().createNameResolver(), suiteClock, threadFactory);
        // A failed native creation aborts construction with IllegalStateException, so mTraceRoute
        // is never null in a constructed runner and the other methods use it without checks.
        if (traceRoute == null) {
            throw new IllegalStateException("Could not create TraceRoute");
        }
        mTraceRoute = traceRoute;

        // The listener is attached only after the trace route exists and before begin can be
        // called, so the first onBegin callback is not missed.
        mTraceRoute.setListener(mInternalTraceListener);
    }

    public static TraceRouteRunner create(final String host, int maxHops, int maxUnknownHops, TraceRouteListener listener, Executor callbackExecutor) {
        // Replacing null with empty implementations lets InternalTraceListener call mListener
        // unconditionally on every event.
        if (listener == null) {
            listener = new TraceRouteListener() {
                @Override
                public void onBegin(String host, String ip) {

                }

                @Override
                public void onComplete(long elapsed) {

                }

                @Override
                public void onError(long elapsed, SuiteError2 error) {

                }

                @Override
                public void onTraceHopCreated(VideoStageParams traceRouteHop) {

                }
            };
        }
        return new TraceRouteRunner(host, maxHops, maxUnknownHops, listener, callbackExecutor);
    }

    /**
     * Start the test
     */
    public void begin() {
        mTraceRoute.begin();
    }

    /**
     * Request cancellation of the running test
     */
    public void cancel() {
        mTraceRoute.cancel();
        // After requesting cancellation the inner listener is detached from the native trace
        // route.
        mTraceRoute.setListener(null);
    }

    /**
     * The elapsed time of the trace route
     * @return the time elapsed at this point in micros
     */
    public long elapsedTimeMicros() {
        // Reads the value from the native trace route on each call, so it reflects the time
        // elapsed up to this call.
        return mTraceRoute.getElapsedTimeMicros();
    }

    public String host() {
        return mHost;
    }

    /**
     * Implementing a callback class to be installed on {@link TraceRoute}
     * to respond to native callback methods.
     */
    private static class InternalTraceListener extends ITraceListener {

        private final TraceRouteListener mListener;
        private final Executor mExecutor;

        public InternalTraceListener(TraceRouteListener listener, Executor callbackExecutor) {
            mListener = listener;
            mExecutor = callbackExecutor;
        }

        @Override
        public void onBegin(String host, String ip) {
            // The callback runs on the executor rather than on the calling thread, and a null host
            // or ip reaches onBegin as "" instead of null.
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    String h = host;
                    String i = ip;
                    if (h == null) {
                        h = "";
                    }
                    if (i == null) {
                        i = "";
                    }
                    mListener.onBegin(h, i);
                }
            });
        }

        @Override
        public void onComplete(final long elapsed) {
            // elapsed is final so the posted Runnable captures the value as it was at callback
            // time.
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    mListener.onComplete(elapsed);
                }
            });
        }

        @Override
        public void onError(final long elapsed, com.dranenor.sharedsuite.internal.Error error) {
            /* Convert the native error on the calling thread, before posting to the executor */
            final SuiteError2 suiteError = SuiteError2.fromInternalError(error);
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    mListener.onError(elapsed, suiteError);
                }
            });

        }

        @Override
        public void onTraceHopCreated(TraceHop traceHop) {
            // The native hop is converted before posting; when the conversion yields null, no
            // callback is posted and the listener never hears of that hop.
            final TraceRouteHop hop = TraceRouteHop.create(traceHop);
            if (hop != null) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onTraceHopCreated(hop);
                    }
                });
            }

        }
    }
}
